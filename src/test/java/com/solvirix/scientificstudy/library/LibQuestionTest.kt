/*
 * Exercises the library's Questions tab through the helpers in this package, signing in by role
 * and reading rows and sheets from the running MainActivity. Rows are found by the text they show,
 * so the seeded question texts also serve as keys. The tests cover the sub-tab menu for teacher
 * and parent and opening a preview activity from a row. They also cover assigning a question to a
 * class, then removing that assignment and the question itself. The last test adds a student's
 * question to a quiz and refreshes the Quiz tab to see its count.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSUnAssignQues
import com.solvirix.scientificstudy.library.fragm.BSCollectionList
import com.solvirix.scientificstudy.library.fragm.BSQueShareWithClass
import com.solvirix.scientificstudy.library.fragm.LibCollectionFragment
import com.solvirix.scientificstudy.library.fragm.LibQuestionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The Questions tab: its sub-tabs, preview, assign / un-assign, delete and add to a quiz. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class LibQuestionTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Flattens the visible texts of every laid-out row into one list, so a test can check that a
     * text is present without knowing which row holds it.
     */
    private fun LibQuestionFragment.shown(): List<String> = binding.recyclerView.rows().flatMap { it.texts() }

    /** Taps the sub-tab's label, the radio button that fills its row. */
    private fun LibQuestionFragment.subTab(name: String) {
        // row matches by substring and takes the first hit, so a name contained in an earlier
        // label would tap that row instead; settle then lets the reloaded list arrive.
        binding.rvMenu.row(name).findViewById<android.view.View>(R.id.rbTodayClass).performClick()
        settle()
    }

    @Test
    fun subTabsByRole() {
        val questions: LibQuestionFragment = openLibraryAs("teacher").tab(QUESTIONS)
        // The first text of each menu row is its label; a teacher gets exactly these three, in
        // this order.
        assertEquals(listOf("My questions", "Shared with me", "By Students"), questions.binding.rvMenu.rows().map { it.texts().first() })
        assertTrue(questions.shown().containsAll(listOf("What is 1/2 + 1/4?", "0.5 is the same as 1/2.")))
        questions.subTab("By Students")
        assertTrue(questions.shown().containsAll(listOf("What is 3/4 - 1/4?", "Is 2/4 equal to 1/2?")))

        val parent: LibQuestionFragment = openLibraryAs("parent").tab(QUESTIONS)
        // Without picking a sub-tab, a parent sees two menu rows and a default list holding
        // exactly one question.
        assertEquals(2, parent.binding.rvMenu.rows().size)
        assertEquals(listOf("What is 3/4 - 1/4?"), parent.binding.recyclerView.rows().map { it.texts().first() })
    }

    @Test
    fun previewsAQuestion() {
        val main = openLibraryAs("teacher")
        val questions: LibQuestionFragment = main.tab(QUESTIONS)
        questions.binding.recyclerView.row("What is 1/2 + 1/4?").tap(R.id.txtPreview)
        // The tap only records an intent; building QuePreviewActivity from it is what runs the
        // preview screen.
        val intent = shadowOf(main).nextStartedActivity
        val preview = Robolectric.buildActivity(QuePreviewActivity::class.java, intent).setup().get()
        settle()
        // The decor view is laid out so every visible text is collected, the options and the hint
        // among them; views that are not VISIBLE contribute nothing.
        val texts = preview.window.decorView.layOut().texts()
        // The collected texts are passed as the failure message, so a failing run shows what the
        // preview did display.
        assertTrue(texts.toString(), texts.containsAll(listOf("What is 1/2 + 1/4?", "3/4", "2/6", "Hint: Use a common denominator")))
    }

    @Test
    fun assignsUnAssignsAndDeletes() {
        val main = openLibraryAs("teacher")
        val questions: LibQuestionFragment = main.tab(QUESTIONS)
        questions.binding.recyclerView.row("0.5 is the same as 1/2.").tap(R.id.txtShare)
        // sheet waits until a BSQueShareWithClass with a view exists in the activity's fragments
        // or in LibraryFragment's child fragments, and returns the last one.
        val share = main.sheet<BSQueShareWithClass>()
        share.mViewBinding.spClass.pick("7 A")
        share.mViewBinding.spSubject.pick("Mathematics")
        share.mViewBinding.sendMsgBtn.performClick()
        settle()
        // The new assignment's label begins with class and subject followed by "on" and a
        // server-set date, so it is found by prefix and the full label is kept for the steps
        // below.
        val assigned = questions.binding.recyclerView.row("0.5 is the same as 1/2.").texts().first { it.startsWith("7 A, Mathematics on") }

        // The assignment sits in a nested list inside the question's row; tapping its title leads
        // to the un-assign sheet fetched next.
        questions.binding.recyclerView.row(assigned).findViewById<android.view.View>(R.id.rvAssigned)
            .let { (it as androidx.recyclerview.widget.RecyclerView).row(assigned) }.tap(R.id.txtTitle)
        main.sheet<BSUnAssignQues>().mViewBinding.sendMsgBtn.performClick()
        // confirm presses the positive button of the newest alert dialog, which is the
        // confirmation raised after the sheet's send.
        confirm()
        assertFalse(questions.binding.recyclerView.row("0.5 is the same as 1/2.").texts().contains(assigned))

        // Deleting also goes through a confirmation dialog before the row disappears.
        questions.binding.recyclerView.row("0.5 is the same as 1/2.").tap(R.id.txtDelete)
        confirm()
        assertFalse(questions.shown().contains("0.5 is the same as 1/2."))
    }

    @Test
    fun addsAStudentsQuestionToAQuiz() {
        val main = openLibraryAs("teacher")
        val questions: LibQuestionFragment = main.tab(QUESTIONS)
        questions.subTab("By Students")
        // The more icon opens a popup menu; clickPopupItem searches the newest windows for its
        // ListView and clicks the item whose title matches exactly.
        questions.binding.recyclerView.row("What is 3/4 - 1/4?").tap(R.id.imgMore)
        clickPopupItem("Add to a quiz")
        val sheet = main.sheet<BSCollectionList>()
        // Sending with no quiz chosen must stop at a dialog, and this is checked before any quiz
        // is picked.
        sheet.binding.sendMsgBtn.performClick()
        assertEquals("Please select quiz", latestDialog().message())
        sheet.binding.rvCollection.row("Fractions quick quiz").tap(R.id.txtCollectionName)
        sheet.binding.sendMsgBtn.performClick()
        settle()
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        // pull calls the list's refresh listener directly through reflection; after it, the quiz's
        // count label must read "3 Qs".
        quizzes.binding.swipeRefresh.pull()
        assertTrue(quizzes.binding.recyclerView.row("Fractions quick quiz").texts().contains("3 Qs"))
    }
}
