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

    private fun LibCollectionFragment.shown(): List<String> = binding.recyclerView.rows().flatMap { it.texts() }

    @Test
    fun assignsWithItsChecksThenUnAssigns() {
        val main = openLibraryAs("teacher")
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        assertTrue(quizzes.shown().contains("Fractions quick quiz"))
        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtShare)
        val assign = main.sheet<BSAssignQuiz>()
        assign.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select class", latestDialog().message())
        assign.mViewBinding.spClass.pick("7 A")
        assign.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select subject", latestDialog().message())
        assign.mViewBinding.spSubject.pick("Mathematics")
        assign.mViewBinding.spLearningMode.pick("Select learning mode")
        assign.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select learning mode", latestDialog().message())
        assign.mViewBinding.spLearningMode.pick("With class")
        assign.mViewBinding.sendMsgBtn.performClick()
        settle()
        assertTrue(quizzes.binding.recyclerView.row("Fractions quick quiz").texts().any { it.startsWith("7 A, Mathematics on") })

        val seedAssignment = "6 A, Mathematics on 04 Dec 2026"
        (quizzes.binding.recyclerView.row("Fractions quick quiz").findViewById<android.view.View>(R.id.rvAssigned) as androidx.recyclerview.widget.RecyclerView)
            .row(seedAssignment).tap(R.id.txtTitle)
        main.sheet<BSUnAssignQues>().mViewBinding.sendMsgBtn.performClick()
        confirm()
        assertFalse(quizzes.binding.recyclerView.row("Fractions quick quiz").texts().contains(seedAssignment))
    }

    @Test
    fun editsAndDeletesAQuiz() {
        val main = openLibraryAs("teacher")
        val quizzes: LibCollectionFragment = main.tab(QUIZ)
        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtEdit)
        val edit = shadowOf(main).nextStartedActivity
        assertEquals("com.solvirix.scientificstudy.library.CreateCollectionActivity", edit.component!!.className)
        assertTrue(edit.getStringExtra("ARG_COLLECTION_DETAIL")!!.contains("Fractions quick quiz"))

        quizzes.binding.recyclerView.row("Fractions quick quiz").tap(R.id.txtDelete)
        confirm()
        assertFalse(quizzes.shown().contains("Fractions quick quiz"))
    }

    @Test
    fun aParentSeesHisChildsQuizzes() {
        val quizzes: LibCollectionFragment = openLibraryAs("parent").tab(QUIZ)
        assertEquals(listOf("Aarav's fraction practice"), quizzes.binding.recyclerView.rows().map { it.texts().first() })
    }
}
