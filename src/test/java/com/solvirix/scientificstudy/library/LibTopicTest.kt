/*
 * Exercises the library's Topics tab for Grade 6 / Mathematics, signing in by role and finding
 * rows by the text they show. One test lists the topics, filters them by search, renames one
 * through an input dialog and deletes another after confirmation. Another marks a topic as
 * favourite, moves to another tab and back, and reads the flag from the adapter's data, not the
 * screen. The last test reports a topic as a parent, first without a reason and then with one.
 */
package com.solvirix.scientificstudy.library

import android.widget.EditText
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSReportToAdmin
import com.solvirix.scientificstudy.library.fragm.LibTopicFragment
import com.solvirix.scientificstudy.question.model.TopicDataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The Topics tab: the topics of Grade 6 / Mathematics, search, edit, delete, favourite and report. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class LibTopicTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    private fun LibTopicFragment.shown(): List<String> = binding.recyclerView.rows().flatMap { it.texts() }

    @Test
    fun listsSearchesEditsAndDeletes() {
        val topics: LibTopicFragment = openLibraryAs("teacher").tab(TOPICS)
        assertTrue(topics.shown().containsAll(listOf("Fractions", "Decimals")))

        // Typing a prefix must leave "Decimals" as the only row; the search is cleared afterwards
        // so later steps see the full list again.
        topics.binding.edtSearch.setText("Dec")
        settle()
        assertEquals(listOf("Decimals"), topics.binding.recyclerView.rows().map { it.texts().first() })
        topics.binding.edtSearch.setText("")
        settle()

        topics.binding.recyclerView.row("Fractions").tap(R.id.txtEdit)
        // The edit tap opens a dialog whose input field takes the new name and whose positive
        // button saves it.
        latestDialog().findViewById<EditText>(R.id.inputEdt).setText("Fractions and parts")
        latestDialog().findViewById<android.view.View>(R.id.positiveBtn).performClick()
        settle()
        assertTrue(topics.shown().contains("Fractions and parts"))

        topics.binding.recyclerView.row("Decimals").tap(R.id.txtDelete)
        confirm()
        assertFalse(topics.shown().contains("Decimals"))
    }

    @Test
    fun marksAFavouriteThatStays() {
        val main = openLibraryAs("teacher")
        val topics: LibTopicFragment = main.tab(TOPICS)
        // Tapping the like area marks the topic as a favourite.
        topics.binding.recyclerView.row("Decimals").tap(R.id.relLike)
        // Switching to the Quiz tab and back makes Topics show again before the flag is read.
        main.tab<LibTopicFragment>(QUIZ)
        main.tab<LibTopicFragment>(TOPICS)
        // The row's position on screen is used as the adapter position, which holds while every
        // row is laid out.
        val decimals = topics.binding.recyclerView.rows().indexOfFirst { it.texts().contains("Decimals") }
        // The favourite flag is read from the adapter's item rather than from a view.
        val item: TopicDataModel = (topics.binding.recyclerView.adapter as LibTopicAdapter).getItemData(decimals)
        assertEquals(true, item.isFavorite)
    }

    @Test
    fun reportsATopicWithAReason() {
        val main = openLibraryAs("parent")
        val topics: LibTopicFragment = main.tab(TOPICS)
        topics.binding.recyclerView.row("Fractions").tap(R.id.imgMore)
        clickPopupItem("Report to admins")
        val report = main.sheet<BSReportToAdmin>()
        // Submitting with no reason chosen must stop at the "Please choose reason" dialog.
        report.mViewBinding.btnSubmit.performClick()
        assertEquals("Please choose reason", latestDialog().message())
        report.mViewBinding.spFlag.pick("Wrong answer")
        report.mViewBinding.btnSubmit.performClick()
        settle()
        // Once a reason is picked, the submit ends with this thank-you toast.
        assertEquals("Reported to the admins. Thank you", latestToast())
    }
}
