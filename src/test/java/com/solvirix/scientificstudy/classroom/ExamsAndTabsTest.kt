/*
 * Robolectric tests that drive the classroom screen through its exam page and its tabs. StubServer
 * is started before each test and stopped after it, and the signed-in role travels in the
 * stubserver.user system property. Each test opens the classroom as a role, picks a page, and taps
 * the exam sub-menu chips through chip, comparing the exam names listed with what that role is
 * expected to see. Some tests first edit records in Store, such as an exam's start time or an
 * attempt's marks, so that a single value decides the result.
 */
package com.solvirix.scientificstudy.classroom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.frag.OnlineClassFragment
import com.solvirix.scientificstudy.classroom.frag.OnlineExamFragment
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.material.AddMaterialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import stubserver.StubServer
import java.time.LocalDate

/** The exam page by role, and the classroom's pages by role, following the class picked in the bar. */
@RunWith(RobolectricTestRunner::class)
class ExamsAndTabsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // System properties are shared by the whole JVM, so a role left here would carry over into
        // the next test.
        System.clearProperty("stubserver.user")
    }

    /**
     * Taps sub-menu chip [index] and gives the exam names then listed, once [expect] rows are in. The answers of
     * earlier taps are let in first, so that none of them lands after this one.
     */
    private fun OnlineExamFragment.chip(index: Int, expect: Int): List<String> {
        // Runs 15 rounds, each a settle with an already-true condition followed by a 100 ms sleep,
        // so at least 1.5 seconds pass before the tap.
        repeat(15) { settle { true }; Thread.sleep(100) }
        // The chips sit in one row; it is laid out wide enough for all of them.
        val chips = list(R.id.rvExam)
        // Measuring at exactly 6000 px wide lets the RecyclerView bind a holder for every chip. At
        // a narrow width, chips past the edge would have no holder and the !! below would throw.
        chips.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        chips.layout(0, 0, 6000, chips.measuredHeight)
        chips.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle { list().adapter!!.itemCount == expect }
        return list().texts(R.id.txtName)
    }

    @Test
    fun teacherSeesTodaysScheduledAndAllHisExams() {
        val main = openClassroomAs("teacher")
        val tabs = main.classroom().binding.tabs
        // A teacher gets three tabs; the admin test below expects a fourth, Classes.
        assertEquals(listOf("Online Classes", "Exam", "Members"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = main.page<OnlineExamFragment>()
        // Chip 0 and chip 1 each list one exam. Chip 2 lists all three, including Decimals check,
        // which neither of the first two shows.
        assertEquals(listOf("Fractions unit test"), page.chip(0, 1))
        assertEquals(listOf("Plants and animals"), page.chip(1, 1))
        // His own unpublished exam can be edited; the edit page opens through the school's site.
        page.list().rowView(0, R.id.btnJoin).performClick()
        // Only checks that some activity was started; which one is not asserted.
        assertTrue(shadowOf(main).nextStartedActivity != null)
        assertEquals(listOf("Fractions unit test", "Plants and animals", "Decimals check"), page.chip(2, 3))
    }

    @Test
    fun teacherSharesWithTheClassFromTheExamPage() {
        val main = openClassroomAs("teacher")
        main.page<OnlineExamFragment>()
        main.openOption("materialOption", "Share a image")
        val share = shadowOf(main).nextStartedActivity
        assertEquals(AddMaterialActivity::class.java.name, share.component!!.className)
        // The share option must put 3 in EXT_MATERIAL_TYPE. getIntExtra falls back to 0, so a
        // missing extra fails this check too.
        assertEquals(3, share.getIntExtra("EXT_MATERIAL_TYPE", 0))
        main.openOption("materialOption", "Share a Homework")
        assertEquals("Homework", shadowOf(main).nextStartedActivity.getStringExtra("activityType"))
    }

    @Test
    fun anExamTomorrowIsScheduled() {
        // Moves exam 101 to tomorrow at 10:00 in the seed data before the page loads. The
        // assertion then expects chip 1 to list Plants and animals.
        Store.list("exams").map { it.asJsonObject }.first { it.get("id").asInt == 101 }
            .addProperty("startTimeString", "${LocalDate.now().plusDays(1)} 10:00")
        val page = openClassroomAs("teacher").page<OnlineExamFragment>()
        assertEquals(listOf("Plants and animals"), page.chip(1, 1))
    }

    @Test
    fun aParentWithoutAClassIsAskedForOneOnARefreshOrATap() {
        val main = openClassroomAs("parent", sixA(studentId = 1))
        val page = main.page<OnlineExamFragment>()
        UserPreference.getInstance(main).removeClassData() // as for a parent with no child on record
        // Sends an empty MessageEvent straight to the handler, as a refresh would. With the class
        // data removed, the page writes its prompt instead of listing exams.
        page.onMessageEvent(MessageEvent())
        val message = page.requireView().findViewById<TextView>(R.id.noRecordMsg)
        assertEquals("Please select a class", message.text.toString())
        // Clearing the text means the check after the tap can only pass if the tap itself wrote
        // the prompt again, rather than the refresh leaving it behind.
        message.text = ""
        page.chip(1, 1) // the rows of the first answer stay
        assertEquals("Please select a class", message.text.toString())
    }

    @Test
    fun parentSeesHisChildsExamsAndDeclaredResult() {
        val main = openClassroomAs("parent", sixA(studentId = 1))
        val page = main.page<OnlineExamFragment>()
        // A parent gets no filter icon.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.imgFilter).visibility)
        assertEquals(listOf("Fractions unit test"), page.chip(0, 1))
        assertEquals(listOf("Reading practice", "Decimals check"), page.chip(1, 2))
        assertEquals(listOf("Fractions unit test"), page.chip(2, 1))
        assertEquals(listOf("Decimals check"), page.chip(3, 1))
        // Reads the result line of the single row chip 3 left: 15 marks, shown as a pass.
        assertEquals(listOf("Obtained: 15 Pass"), page.list().texts(R.id.txtExamString))
    }

    @Test
    fun aMarkEqualToThePassMarkIsAPass() {
        // Sets the attempt on exam 103 to 8 marks before the page opens. The assertion below
        // expects 8 to count as a pass.
        Store.list("examAttempts").map { it.asJsonObject }
            .first { it.get("examId").asInt == 103 }.addProperty("obtainedMarks", 8)
        val page = openClassroomAs("parent", sixA(studentId = 1)).page<OnlineExamFragment>()
        assertEquals(listOf("Decimals check"), page.chip(3, 1))
        assertEquals(listOf("Obtained: 8 Pass"), page.list().texts(R.id.txtExamString))
    }

    @Test
    fun parentsEmptyAnswerForTheOtherChildEmptiesTheList() {
        val main = openClassroomAs("parent", sixA(studentId = 1))
        // Destructures the first two stored children of the login. A list with fewer than two
        // would throw here.
        val (aarav, diya) = UserPreference.getInstance(main).loginChildren
        val page = main.page<OnlineExamFragment>()
        assertEquals(listOf("Decimals check"), page.chip(3, 1))
        main.onSiblingRowClick(diya) // Diya has no declared result
        settle { page.list().adapter!!.itemCount == 0 }
        assertEquals(0, page.list().adapter!!.itemCount)
        main.onSiblingRowClick(aarav)
        // Switching back to the first child must fill the list again, so an empty answer for the
        // other child does not leave the page stuck.
        assertEquals(listOf("Reading practice", "Decimals check"), page.chip(1, 2))
        main.onSiblingRowClick(diya) // nor an attempted exam
        settle { page.list().adapter!!.itemCount == 0 }
        assertEquals(0, page.list().adapter!!.itemCount)
    }

    @Test
    fun adminsPagesFollowTheClassPickedInTheBar() {
        // With classData null, the admin starts with no class picked, so the Online Classes page
        // shows its prompt until one is chosen.
        val main = openClassroomAs("admin", classData = null)
        val tabs = main.classroom().binding.tabs
        assertEquals(listOf("Online Classes", "Exam", "Members", "Classes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = main.page<OnlineClassFragment>()
        assertEquals("Please select class and subject", page.requireView().findViewById<TextView>(R.id.noRecordMsg).text.toString())

        // The bar's class picker: 6 B, whose list also holds 6 A's class 101 that starts together with it.
        main.binding.txtClass.performClick()
        settle { main.supportFragmentManager.findFragmentByTag("class") != null }
        val classes = main.supportFragmentManager.findFragmentByTag("class")!!.requireView().findViewById<RecyclerView>(R.id.rvClass)
        settle { (classes.adapter?.itemCount ?: 0) > 0 }
        // Finds the 6 B row by its position among the listed class names, then taps that row.
        classes.rowView(classes.texts(R.id.className).indexOf("6 B"), R.id.rowClass).performClick()
        settle { (page.list().adapter?.itemCount ?: 0) > 0 }
        assertEquals("6 B", main.txtClassName.text.toString())
        val adapter = page.list().adapter as OnlineClassesAdapter
        // Keeps the rows whose classId is not 2 and requires each of them to be row 101. An empty
        // filtered list also passes, since all is true when there are no elements.
        val ids = (0 until adapter.itemCount).map { adapter.getItemData(it) }.filter { it.classId != 2 }.map { it.id }
        assertTrue(ids.all { it == 101 })
    }
}
