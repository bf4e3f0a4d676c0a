/*
 * Covers a teacher's full cycle with online classes: scheduling repeating classes from
 * AddClassActivity, then editing, notifying and deleting the seed's class 101 from its row. The
 * default time zone is moved to midday before StubServer starts, so 101 is on today's list.
 * positionOf gives -1 for a missing id, which lets settle wait for a row to appear or vanish.
 * rowsWithLink counts the Store's onlineClasses records that have a given link. Each step is
 * checked both on screen and in the Store, and forms are built from the intents the main activity
 * records.
 */
package com.solvirix.scientificstudy.classroom

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.frag.BSNotify
import com.solvirix.scientificstudy.classroom.frag.OnlineClassFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.StubServer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/** Scheduling a class from the classroom's option sheet, editing it, notifying its students and deleting it. */
@RunWith(RobolectricTestRunner::class)
class ScheduleClassTest {

    private lateinit var timeZone: TimeZone

    @Before
    fun startServer() {
        // the seed's class 101 must fall today
        timeZone = middayTimeZone()
        StubServer.start()
    }

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
        TimeZone.setDefault(timeZone)
    }

    private fun RecyclerView.positionOf(id: Int): Int {
        val adapter = adapter as OnlineClassesAdapter
        return (0 until adapter.itemCount).firstOrNull { adapter.getItemData(it).id == id } ?: -1
    }

    private fun rowsWithLink(link: String) = Store.list("onlineClasses").count { it.asJsonObject["videoConferencingLink"].asString == link }

    @Test
    fun teacherSchedulesAClassRepeatingOnChosenDays() {
        val main = openClassroomAs("teacher")
        val page = main.page<OnlineClassFragment>()
        // openOption taps the fab, waits for the sheet tagged classRoomOption, and taps its
        // Schedule a class row.
        main.openOption("classRoomOption", "Schedule a class")
        val form = Robolectric.buildActivity(AddClassActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The form is driven only once the subject spinner has entries from the server.
        settle { (form.binding.spSubject.adapter?.count ?: 0) > 0 }
        // Counts the records before saving, so only the ones this save adds are compared.
        val before = Store.list("onlineClasses").size()

        form.binding.saveBtn.performClick()
        assertEquals("Required video conferencing link", form.binding.tvVideoLink.error.toString())
        assertEquals("Select class start date", form.binding.tvStartDate.error.toString())
        // Saving the empty form sets all three errors at once.
        assertEquals("Select start time", form.binding.startTime.error.toString())

        // Dates are typed in the form's dd-MMM-yyyy layout, with English month names whatever the
        // default locale is.
        val dates = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)
        val start = LocalDate.now().plusDays(1)
        // The span runs from tomorrow to 14 days ahead, both ends included. That is 14 days, so
        // each weekday occurs exactly twice.
        val till = LocalDate.now().plusDays(14)
        form.binding.edtStartDate.setText(start.format(dates))
        form.binding.edtRepeatDate.setText(till.format(dates))
        form.binding.edtStartTime.setText("10:00 AM")
        form.binding.edtEndTime.setText("10:40 AM")
        form.binding.edtVideoLink.setText("https://meet.example.org/new")
        form.binding.descEd.setText("Geometry club")
        form.binding.rvDays.rowView(0, R.id.chDay).performClick() // Monday
        form.binding.rvDays.rowView(3, R.id.chDay).performClick() // Thursday
        form.binding.saveBtn.performClick()
        // The form finishing ends the wait for the save.
        settle { form.isFinishing }

        // Collects every Monday and Thursday in the span. Because each weekday occurs twice, this
        // always gives four dates.
        val chosen = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(till) }
            .filter { it.dayOfWeek == DayOfWeek.MONDAY || it.dayOfWeek == DayOfWeek.THURSDAY }.toList()
        assertEquals(before + chosen.size, Store.list("onlineClasses").size())
        assertEquals(chosen.size, rowsWithLink("https://meet.example.org/new"))
        // There is one record per date, and the toast gives the same count: 4 classes scheduled
        // successfully.
        assertEquals("${chosen.size} classes scheduled successfully", ShadowToast.getTextOfLatestToast())

        page.requireView().findViewById<View>(R.id.rbSchedule).performClick()
        settle { page.list().texts(R.id.txtDis).contains("Geometry club") }
        // The scheduled tab shows days 2 to 9 ahead. For example, if today is a Monday, the dates
        // fall 3, 7, 10 and 14 days ahead, and 2 of them are shown.
        val shown = chosen.count { !it.isBefore(LocalDate.now().plusDays(2)) && !it.isAfter(LocalDate.now().plusDays(9)) }
        assertEquals(shown, page.list().texts(R.id.txtDis).count { it == "Geometry club" })
    }

    @Test
    fun teacherEditsNotifiesAndDeletesHisClass() {
        val main = openClassroomAs("teacher")
        val page = main.page<OnlineClassFragment>()
        val list = page.list()
        // Waits until class 101 is bound before its row is used.
        settle { list.positionOf(101) >= 0 }

        // Edit: the form opens filled in; its result reloads the list.
        list.rowView(list.positionOf(101), R.id.imgMore).performClick()
        tapPopupItem("Edit")
        // Edit is started for a result, and the request is kept so the result can be handed back
        // below.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(EditClassActivity::class.java, request).setup().get()
        settle { (form.binding.spSubject.adapter?.count ?: 0) > 0 }
        // The form opens filled with class 101's current link.
        assertEquals("https://meet.example.org/6a-maths-revision", form.binding.edtVideoLink.text.toString())
        form.binding.edtVideoLink.setText("https://meet.example.org/moved")
        form.binding.saveBtn.performClick()
        settle { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Robolectric does not pass results between activities by itself. receiveResult hands the
        // form's RESULT_OK to main, which reloads the list.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent())
        settle { (list.adapter as OnlineClassesAdapter).getItemData(list.positionOf(101)).videoConferencingLink == "https://meet.example.org/moved" }
        // Exactly one record has the new link, so the edit changed class 101 rather than adding a
        // class.
        assertEquals(1, rowsWithLink("https://meet.example.org/moved"))

        // Notify: an empty message is refused; the message reaches the class's inbox.
        list.rowView(list.positionOf(101), R.id.btnNotify).performClick()
        settle()
        // The notify sheet is in the page's parent fragment manager.
        val sheet = page.parentFragmentManager.fragments.first { it is BSNotify } as BSNotify
        val message = sheet.requireView().findViewById<EditText>(R.id.edtNotifyMessage)
        message.setText("")
        sheet.requireView().findViewById<View>(R.id.btnSendNotify).performClick()
        // An empty message only sets the field's error.
        assertEquals("Enter a message", message.error.toString())
        message.setText("We start in five minutes")
        sheet.requireView().findViewById<View>(R.id.btnSendNotify).performClick()
        settle { Store.list("classNotifications").size() > 0 }
        assertEquals("We start in five minutes", Store.list("classNotifications")[0].asJsonObject["message"].asString)
        // The message is stored as a class notification and also appears in exactly one broadcast.
        assertEquals(1, Store.list("broadcasts").count { it.asJsonObject["message"].asString == "We start in five minutes" })
        // The sheet removes itself after sending.
        settle { !sheet.isAdded }
        assertFalse(sheet.isAdded)

        // Delete, after the confirmation.
        list.rowView(list.positionOf(101), R.id.imgMore).performClick()
        tapPopupItem("Delete")
        // Confirms the delete with the dialog's positive button.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { list.positionOf(101) < 0 }
        assertEquals(-1, list.positionOf(101))
        // The row has left the list, and the record has left the Store.
        assertNull(Store.find("onlineClasses", "id", 101))
    }
}
