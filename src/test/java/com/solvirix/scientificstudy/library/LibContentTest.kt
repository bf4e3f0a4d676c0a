/*
 * Checks the library's content tab for folders and learning items: listing and search, renaming
 * and deleting a folder, the required title, deleting an item, opening an item to view or edit,
 * and sharing with classes. Each test opens the tab through openLibraryAs with the
 * DeviceSpinnerSelection shadow installed, acts on rows of exFolderOne found by their text, and
 * reads the result back from all row texts. A folder's menu opens a list dialog whose items are
 * clicked by index. The share sheets check the class before the subject, then send.
 */
package com.solvirix.scientificstudy.library

import android.content.DialogInterface
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.library.fragm.BSAddEditFolder
import com.solvirix.scientificstudy.library.fragm.BSBulkMaterialShareWithClass
import com.solvirix.scientificstudy.library.fragm.BSMaterialShareWithClass
import com.solvirix.scientificstudy.library.fragm.LibFolderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/** The Content tab: folders and their learning items for Grade 6 / Mathematics, and what can be done with them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class LibContentTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Opens as a teacher unless a user is given, and takes the content tab from the activity that
     * openLibraryAs returns.
     */
    private fun content(user: String = "teacher"): LibFolderFragment = openLibraryAs(user).tab(CONTENT)

    /**
     * Flattens every row's texts into one list, so folder titles and item titles are checked the
     * same way.
     */
    private fun LibFolderFragment.shown(): List<String> = binding.exFolderOne.rows().flatMap { it.texts() }

    @Test
    fun listsFoldersWithTheirItemsAndSearches() {
        val content = content()
        val shown = content.shown()
        assertTrue(shown.toString(), shown.containsAll(listOf("Fractions basics", "What is a fraction?", "Fractions video")))
        // The other list, rvMyLibrary, must hold a row with exactly this text.
        assertTrue(content.binding.rvMyLibrary.rows().flatMap { it.texts() }.contains("Folder (1, 1)"))

        // Typing into the search field filters the rows: "video" keeps the video item and drops
        // the question.
        content.binding.edtSearch.setText("video")
        settle()
        assertTrue(content.shown().contains("Fractions video"))
        assertFalse(content.shown().contains("What is a fraction?"))
    }

    @Test
    fun renamesThenDeletesAFolder() {
        val content = content()
        content.binding.exFolderOne.row("Fractions basics").tap(R.id.imgMoreOption)
        // Item 0 of the folder's menu dialog opens BSAddEditFolder for that folder.
        shadowOf(latestDialog()).clickOnItem(0)
        settle()
        // The sheet is shown by the activity, which is reached through the fragment's
        // requireActivity.
        val sheet = content.requireActivity().let { (it as com.solvirix.scientificstudy.Base.activity.MainActivity).sheet<BSAddEditFolder>() }
        sheet.binding.edtTitle.setText("Fractions")
        sheet.binding.btnAddFolder.performClick()
        settle()
        // contains matches whole texts, so "Fractions" is found only once the rename has replaced
        // "Fractions basics".
        assertTrue(content.shown().contains("Fractions"))

        content.binding.exFolderOne.row("Fractions").tap(R.id.imgMoreOption)
        // Item 1 of the same menu leads to a confirmation, which confirm answers.
        shadowOf(latestDialog()).clickOnItem(1)
        settle()
        confirm()
        assertFalse(content.shown().contains("Fractions"))
    }

    @Test
    fun aFolderNeedsATitle() {
        val content = content()
        content.binding.exFolderOne.row("Fractions basics").tap(R.id.imgMoreOption)
        shadowOf(latestDialog()).clickOnItem(0)
        settle()
        val sheet = (content.requireActivity() as com.solvirix.scientificstudy.Base.activity.MainActivity).sheet<BSAddEditFolder>()
        // The title the sheet opened with is cleared, so the submit is refused.
        sheet.binding.edtTitle.setText("")
        sheet.binding.btnAddFolder.performClick()
        settle()
        assertEquals("Required folder title", latestDialog().message())
    }

    @Test
    fun deletesAnItem() {
        val content = content()
        // An item's menu button leads straight to the confirmation, with no list dialog before it.
        content.binding.exFolderOne.row("Fractions video").tap(R.id.imgMoreOption)
        confirm()
        assertFalse(content.shown().contains("Fractions video"))
        // Only the chosen item is removed; the other item in the folder stays.
        assertTrue(content.shown().contains("What is a fraction?"))
    }

    @Test
    fun opensAnItemToViewAndToEdit() {
        val content = content()
        // Tapping the title opens EditMaterialActivity for viewing. IS_EDIT is read with true as
        // its default, so the extra must be present and false.
        content.binding.exFolderOne.row("Fractions video").tap(R.id.txtTitle)
        val view = shadowOf(content.requireActivity()).nextStartedActivity
        assertEquals("com.solvirix.scientificstudy.material.EditMaterialActivity", view.component!!.className)
        assertFalse(view.getBooleanExtra("IS_EDIT", true))
        // The edit checkbox opens the same screen with IS_EDIT set to true.
        content.binding.exFolderOne.row("Fractions video").tap(R.id.cbEdit)
        assertTrue(shadowOf(content.requireActivity()).nextStartedActivity.getBooleanExtra("IS_EDIT", false))
    }

    @Test
    fun sharesOneMaterialThenAllWithAClass() {
        val content = content()
        val main = content.requireActivity() as com.solvirix.scientificstudy.Base.activity.MainActivity
        content.binding.exFolderOne.row("Fractions video").tap(R.id.imgShare)
        val share = main.sheet<BSMaterialShareWithClass>()
        // With nothing picked, send is refused with a class dialog. The subject is only checked
        // once a class is picked.
        share.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select class", latestDialog().message())
        share.mViewBinding.spClass.pick("6 A")
        share.mViewBinding.sendMsgBtn.performClick()
        assertEquals("Please select subject", latestDialog().message())
        share.mViewBinding.spSubject.pick("Mathematics")
        share.mViewBinding.sendMsgBtn.performClick()
        settle()
        // After sending, the item's row gains a line starting with the class, the subject and
        // "on".
        assertTrue(content.binding.exFolderOne.row("Fractions video").texts().any { it.startsWith("6 A, Mathematics on") })

        // The bulk share sends with one class and subject, and the result is then checked on both
        // items.
        content.binding.txtBulkAssignment.performClick()
        val bulk = main.sheet<BSBulkMaterialShareWithClass>()
        bulk.mViewBinding.spClass.pick("7 A")
        bulk.mViewBinding.spSubject.pick("Mathematics")
        bulk.mViewBinding.sendMsgBtn.performClick()
        settle()
        assertTrue(content.binding.exFolderOne.row("What is a fraction?").texts().any { it.startsWith("7 A, Mathematics on") })
        assertTrue(content.binding.exFolderOne.row("Fractions video").texts().any { it.startsWith("7 A, Mathematics on") })
    }
}
