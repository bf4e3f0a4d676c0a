/*
 * Checks the library's content review tab as an admin: the help line counting reported items, a
 * reported question's report and status, and the BSContentChangeStatu sheet that changes that
 * status. The DeviceSpinnerSelection shadow is installed, so a spinner pick reaches its listener
 * at the next layout, with a row view. The test expands the reported question and reads the row
 * right after it as its report. After the change, it expects the new status and the review notes.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSContentChangeStatu
import com.solvirix.scientificstudy.library.fragm.LibContentReview
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The Content Review tab: reported content, and the admin's change of a report's status. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class ContentReviewTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun adminChangesTheStatusOfAReport() {
        val main = openLibraryAs("admin")
        val review: LibContentReview = main.tab(CONTENT_REVIEW)
        // The assertion message lists every row's texts, so a wrong count shows what the tab
        // actually holds.
        assertEquals(review.binding.exFolderOne.rows().flatMap { it.texts() }.toString(), "We have 2 total reported content. Please review and delete content as per your need.", review.binding.txtLblHelp.text.toString())
        val question = "Question - 0.5 is the same as 1/2."
        // Clicking the question's row expands it, so its report row follows it.
        review.binding.exFolderOne.row(question).performClick()
        settle()
        assertTrue(reportOf(review, question).contains("Status: - Open"))

        review.binding.exFolderOne.row(question).tap(R.id.imgMoreOption)
        val sheet = main.sheet<BSContentChangeStatu>()
        sheet.mViewBinding.btnSubmit.performClick()
        // Submitting with no reason picked shows a dialog instead of sending.
        assertEquals("Please choose reason", latestDialog().message())
        sheet.mViewBinding.spFlag.pick("Resolved")
        sheet.mViewBinding.edtDescription.setText("Both forms are right")
        sheet.mViewBinding.btnSubmit.performClick()
        settle()
        assertTrue(review.binding.exFolderOne.row(question).texts().any { it.startsWith("Review Notes: Both forms are right") })
        assertTrue(reportOf(review, question).contains("Status: - Resolved"))
    }

    /** The texts of the first report under a reported item's row. */
    private fun reportOf(review: LibContentReview, item: String): List<String> {
        val rows = review.binding.exFolderOne.rows()
        // The report is the row just after the item. If no row holds the item, indexOfFirst gives
        // -1 and row 0 is read.
        return rows[rows.indexOfFirst { it.texts().contains(item) } + 1].texts()
    }
}
