/*
 * Exercises the library tab's create menu, the BSLibraryOption sheet opened from the activity's
 * fab, with the DeviceSpinnerSelection shadow installed. A folder is created through
 * BSAddEditFolder: first with an empty title to get the required-title dialog, then found among
 * the content tab's rows. A quiz is refused on a library tab reached through openDashboardAs and
 * opens the collection screen on one opened with openLibraryAs. The help button opens
 * BSHelpSupport, whose rows differ for teacher and parent.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.library.fragm.BSAddEditFolder
import com.solvirix.scientificstudy.library.fragm.BSLibraryOption
import com.solvirix.scientificstudy.library.fragm.LibFolderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The library tab's create menu (its "+") and the help sheet it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class CreateMenuTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun createsAFolderWithATitle() {
        val main = openLibraryAs("teacher")
        val content: LibFolderFragment = main.tab(CONTENT)
        main.binding.fab.performClick()
        // Menu rows are found by their label and tapped on their clickable view.
        main.sheet<BSLibraryOption>().binding.recyclerView.row("Folder").tap(R.id.conPraise)
        val add = main.sheet<BSAddEditFolder>()
        // An empty title is refused with a dialog before anything is sent.
        add.binding.btnAddFolder.performClick()
        assertEquals("Required folder title", latestDialog().message())
        add.binding.edtTitle.setText("Decimals")
        add.binding.btnAddFolder.performClick()
        settle()
        assertTrue(content.binding.exFolderOne.rows().flatMap { it.texts() }.contains("Decimals"))
    }

    @Test
    fun aQuizNeedsTheGradeAndSubject() {
        val main = openDashboardAs("teacher")
        // Here the library tab is reached through the bottom nav alone, with no master grade or
        // subject picked.
        main.binding.bottomNav.selectedItemId = R.id.navLibrary
        settle()
        main.binding.fab.performClick()
        main.sheet<BSLibraryOption>().binding.recyclerView.row("Quiz").tap(R.id.conPraise)
        assertEquals("Please select master grade and subject", latestDialog().message())

        // A second activity opened through openLibraryAs. The quiz row now starts the collection
        // screen, checked by its class name as a string.
        val picked = openLibraryAs("teacher")
        picked.binding.fab.performClick()
        picked.sheet<BSLibraryOption>().binding.recyclerView.row("Quiz").tap(R.id.conPraise)
        assertEquals("com.solvirix.scientificstudy.library.CreateCollectionActivity", shadowOf(picked).nextStartedActivity.component!!.className)
    }

    @Test
    fun showsTheLibrarysHelp() {
        val main = openLibraryAs("teacher")
        main.binding.fab.performClick()
        main.sheet<BSLibraryOption>().binding.imgHelp.performClick()
        val help = main.sheet<BSHelpSupport>()
        // The teacher's help includes the row on creating questions and assigning them; a parent
        // gets different wording.
        assertTrue(help.binding.rvComment.rows().flatMap { it.texts() }.contains("How to Create questions and assign to students"))
    }

    @Test
    fun showsTheLibrarysHelpToAParent() {
        val main = openLibraryAs("parent")
        main.binding.fab.performClick()
        main.sheet<BSLibraryOption>().binding.imgHelp.performClick()
        val help = main.sheet<BSHelpSupport>()
        assertTrue(help.binding.rvComment.rows().flatMap { it.texts() }.contains("Create questions and Learn with classmates"))
    }
}
