/*
 * Checks the online classes page for a teacher, a parent and the admin against StubServer's seed.
 * Before each test, the default time zone is set to midday. today waits until the page's first
 * list holds at least three rows. positionOf maps a schedule id to its adapter position through
 * OnlineClassesAdapter.getItemData, and attendance reads the Store's classAttendance records for
 * one schedule. Taps on a row's Join button are judged by the dialog shown, the attendance written
 * and the ACTION_VIEW intent that opens the class's link.
 */
package com.solvirix.scientificstudy.classroom

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.frag.OnlineClassFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import stubserver.StubServer
import java.util.TimeZone

/**
 * The online classes page: today's, tomorrow's and scheduled classes of the picked class, and joining by role
 * with the 15-minute rule. The seed's classes 101 and 102 start 10 and 40 minutes after the server's start.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineClassTest {

    /**
     * Holds the default zone from before the test. stopServer restores it, because
     * TimeZone.setDefault affects the whole JVM.
     */
    private lateinit var timeZone: TimeZone

    @Before
    fun startServer() {
        // 101 and 102 must both fall today.
        timeZone = middayTimeZone()
        // StubServer starts after the zone change, so its seed times use the same zone as the app.
        StubServer.start()
    }

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
        TimeZone.setDefault(timeZone)
    }

    private fun OnlineClassFragment.today(): RecyclerView = list().also { l -> settle { (l.adapter?.itemCount ?: 0) >= 3 } }

    private fun RecyclerView.positionOf(id: Int): Int {
        val adapter = adapter as OnlineClassesAdapter
        // Throws if no row has the id, which fails the test at that point.
        return (0 until adapter.itemCount).first { adapter.getItemData(it).id == id }
    }

    /**
     * Store.where gives a JSON array, so the tests call size() on it and index into it.
     */
    private fun attendance(scheduleId: Int) = Store.where("classAttendance", "scheduleId", scheduleId)

    @Test
    fun teacherStartsOnlyFromFifteenMinutesBeforeAndIsMarkedPresent() {
        val main = openClassroomAs("teacher")
        val list = main.page<OnlineClassFragment>().today()
        assertTrue(list.texts(R.id.txtDis).contains("Revision of fractions"))

        list.rowView(list.positionOf(102), R.id.btnJoin).performClick()
        assertEquals("You can start/Join online class 15 minutes before scheduled time", latestDialogMessage())
        // Class 102 starts about 40 minutes ahead, outside the 15-minute window. Only the dialog
        // shows, and no attendance is recorded.
        assertEquals(0, attendance(102).size())

        val start = list.rowView(list.positionOf(101), R.id.btnJoin) as TextView
        // Class 101 is 10 minutes ahead, inside the window, and for its teacher the button reads
        // Start.
        assertEquals("Start", start.text.toString())
        start.performClick()
        settle { attendance(101).size() > 0 }
        // The attendance record names teacher 1.
        assertEquals(1, attendance(101)[0].asJsonObject["teacherId"].asInt)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://meet.example.org/6a-maths-revision", opened.dataString)
    }

    @Test
    fun parentJoinsHisChildsClassAndIsMarkedPresent() {
        // The parent's class data carries studentId 1, and the attendance record below repeats
        // that id.
        val main = openClassroomAs("parent", sixA(studentId = 1))
        val list = main.page<OnlineClassFragment>().today()
        val row = list.positionOf(101)
        // A parent gets neither the row menu nor the notify button.
        assertEquals(View.GONE, list.rowView(row, R.id.imgMore).visibility)
        assertEquals(View.GONE, list.rowView(row, R.id.btnNotify).visibility)

        list.rowView(row, R.id.btnJoin).performClick()
        settle { attendance(101).size() > 0 }
        assertEquals(1, attendance(101)[0].asJsonObject["studentId"].asInt)
        assertEquals("https://meet.example.org/6a-maths-revision", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun adminJoinsAnotherUsersClassWithoutAttendance() {
        val main = openClassroomAs("admin")
        val list = main.page<OnlineClassFragment>().today()
        val row = list.positionOf(101)
        assertEquals(View.VISIBLE, list.rowView(row, R.id.imgMore).visibility)
        // The admin sees the row menu, but the button reads Join rather than Start.
        assertEquals("Join", (list.rowView(row, R.id.btnJoin) as TextView).text.toString())

        list.rowView(row, R.id.btnJoin).performClick()
        // settle gives any request time to reach the Store before the test checks that nothing was
        // written.
        settle()
        assertEquals("https://meet.example.org/6a-maths-revision", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(0, attendance(101).size())
    }

    @Test
    fun tomorrowAndScheduledListTheirDays() {
        val main = openClassroomAs("teacher")
        val page = main.page<OnlineClassFragment>()
        page.requireView().findViewById<View>(R.id.rbTomorrow).performClick()
        settle { page.list().adapter!!.itemCount == 1 }
        // Tomorrow lists one class, whose txtTeacherName shows English.
        assertEquals(listOf("English"), page.list().texts(R.id.txtTeacherName))

        page.requireView().findViewById<View>(R.id.rbSchedule).performClick()
        settle { page.list().texts(R.id.txtDis).isNotEmpty() }
        // 104 is three days ahead; 105, ten days ahead, is past the nine days the page shows.
        assertEquals(listOf("Weekly problem solving"), page.list().texts(R.id.txtDis))
        // After layout there is no holder at position 1, so the scheduled list holds only that one
        // row.
        assertNull(page.list().findViewHolderForAdapterPosition(1))
    }
}
