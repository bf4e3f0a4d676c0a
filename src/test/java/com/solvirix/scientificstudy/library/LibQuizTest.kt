/*
 * Exercises the library's Quiz tab for Grade 6 / Mathematics and, in one test, Science. It signs
 * in by role and drives rows, sheets and spinners through the shared helpers. Assigning goes
 * through BSAssignQuiz, whose checks are tried one missing field at a time. The tests also assign
 * to a class that already holds another user's assignment, and remove a seeded assignment through
 * BSUnAssignQues. Edit and delete are driven from row icons, a student's quiz is assigned under
 * its own sub-tab, and the create screen's save is checked by its toast. The last test checks what
 * a parent sees.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSUnAssignQues
import com.solvirix.scientificstudy.library.fragm.BSAssignQuiz
import com.solvirix.scientificstudy.library.fragm.LibCollectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The Quiz tab: the quizzes of Grade 6 / Mathematics, assign (with its checks), un-assign, edit and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class LibQuizTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Flattens the visible texts of every laid-out row, so presence checks ignore which row holds
     * a text.
     */
    private fun LibCollectionFragment.shown(): List<String> = binding.recyclerView.rows().flatMap { it.texts() }

    @Test
    fun assignsWithItsChecksThenUnAssigns() {
        val main = openLibraryAs("teacher")
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        assertTrue(quizzes.shown().contains("Fractions quick quiz"))
        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtShare)
        val assign = main.sheet<BSAssignQuiz>()
        // Each send below is tried with one more field filled, so the checks must run in the order
        // class, subject, learning mode, each stopping the send with its own message.
        assign.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select class", latestDialog().message())
        assign.mViewBinding.spClass.pick("7 A")
        assign.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select subject", latestDialog().message())
        assign.mViewBinding.spSubject.pick("Mathematics")
        // Choosing the prompt row counts as no learning mode, so this send must still be refused.
        assign.mViewBinding.spLearningMode.pick("Select learning mode")
        assign.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select learning mode", latestDialog().message())
        assign.mViewBinding.spLearningMode.pick("With class")
        assign.mViewBinding.sendMsgBtn.performClick()
        settle()
        // The new assignment is matched by prefix because its label ends with a date set by the
        // server.
        assertTrue(quizzes.binding.recyclerView.row("Fractions quick quiz").texts().any { it.startsWith("7 A, Mathematics on") })

        // An assignment present in the seed data, matched by its exact label rather than by
        // prefix.
        val seedAssignment = "6 A, Mathematics on 04 Dec 2026"
        (quizzes.binding.recyclerView.row("Fractions quick quiz").findViewById<android.view.View>(R.id.rvAssigned) as androidx.recyclerview.widget.RecyclerView)
            .row(seedAssignment).tap(R.id.txtTitle)
        // Sending from the un-assign sheet raises a confirmation that confirm accepts.
        main.sheet<BSUnAssignQues>().mViewBinding.sendMsgBtn.performClick()
        confirm()
        assertFalse(quizzes.binding.recyclerView.row("Fractions quick quiz").texts().contains(seedAssignment))
    }

    @Test
    fun assigningToAClassKeepsAnotherUsersAssignmentThere() {
        // The admin works under the "Shared with me" sub-tab, assigning to the same class and
        // subject as an assignment already in the seed.
        val main = openLibraryAs("admin")
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        quizzes.binding.rvMenu.row("Shared with me").tap(R.id.rbTodayClass)
        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtShare)
        val assign = main.sheet<BSAssignQuiz>()
        assign.mViewBinding.spClass.pick("6 A")
        assign.mViewBinding.spSubject.pick("Mathematics")
        assign.mViewBinding.spLearningMode.pick("With class")
        assign.mViewBinding.sendMsgBtn.performClick()
        settle()
        // the seed's assignment by Ravi Kumar and the admin's own, both to 6 A, Mathematics
        assertEquals(2, quizzes.binding.recyclerView.row("Fractions quick quiz").texts().count { it.startsWith("6 A, Mathematics on") })
    }

    @Test
    fun editsAndDeletesAQuiz() {
        val main = openLibraryAs("teacher")
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtEdit)
        // The edit tap only records an intent; the test checks its target class by name and that
        // the quiz travels as a string extra containing its title.
        val edit = shadowOf(main).nextStartedActivity
        assertEquals("com.solvirix.scientificstudy.library.CreateCollectionActivity", edit.component!!.className)
        assertTrue(edit.getStringExtra("ARG_COLLECTION_DETAIL")!!.contains("Fractions quick quiz"))

        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtDelete)
        confirm()
        assertFalse(quizzes.shown().contains("Fractions quick quiz"))
    }

    @Test
    fun assignsAStudentsQuizUnderItsLabel() {
        val main = openLibraryAs("teacher")
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        // Under "By Students" a teacher must see exactly one quiz, which is then assigned like any
        // other.
        quizzes.binding.rvMenu.row("By Students").tap(R.id.rbTodayClass)
        assertEquals(listOf("Aarav's fraction practice"), quizzes.binding.recyclerView.rows().map { it.texts().first() })
        quizzes.binding.recyclerView.row("Aarav's fraction practice").tap(R.id.txtShare)
        val assign = main.sheet<BSAssignQuiz>()
        assign.mViewBinding.spClass.pick("7 A")
        assign.mViewBinding.spSubject.pick("Mathematics")
        assign.mViewBinding.spLearningMode.pick("With class")
        assign.mViewBinding.sendMsgBtn.performClick()
        settle()
        assertTrue(quizzes.binding.recyclerView.row("Aarav's fraction practice").texts().any { it.startsWith("7 A, Mathematics on") })
    }

    @Test
    fun aSaveInsideAQuizEndsWithItsOwnMessage() {
        // Grade 6 / Science has no quiz made by a student.
        val main = openLibraryAs("teacher", subject = 1)
        // subject = 1 picks the second row of the subject picker, and the bar's label confirms it
        // is Science.
        assertEquals("Science", main.binding.txtSubjectName.text.toString())
        main.tab<LibCollectionFragment>(QUIZ)
        // The create screen is built directly with no intent, after the Quiz tab has been shown.
        val quiz = org.robolectric.Robolectric.buildActivity(CreateCollectionActivity::class.java).setup().get()
        // Waits until the share-mode spinner holds more than one entry; a missing adapter counts
        // as zero, so the wait goes on.
        com.solvirix.scientificstudy.dashboard.waitFor { (quiz.mViewBinding.spShareMode.adapter?.count ?: 0) > 1 }
        quiz.mViewBinding.edtTitle.setText("Seeds quiz")
        quiz.mViewBinding.txtSave.performClick()
        settle()
        // The save must end with this exact toast text.
        assertEquals("Quiz added successfully", latestToast())
    }

    @Test
    fun aParentSeesHisChildsQuizzes() {
        val quizzes: LibCollectionFragment = openLibraryAs("parent").tab(QUIZ)
        // A parent's quiz list holds exactly one row, the student's quiz.
        assertEquals(listOf("Aarav's fraction practice"), quizzes.binding.recyclerView.rows().map { it.texts().first() })
    }
}
