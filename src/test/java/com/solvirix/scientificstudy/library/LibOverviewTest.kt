/*
 * Drives the library's Overview tab under Robolectric against StubServer, starting the server
 * before each test and stopping it after. The stubserver.user property is cleared after each test
 * so a role set by one test does not carry into the next. The admin test first checks the seeded
 * school name and contributor line. It then folds and unfolds the details by tapping the name,
 * follows the edit icon into EditLibContentActivity, saves a new title, and switches tabs away and
 * back to see the new name. The teacher test checks only that the edit icon is hidden.
 */
package com.solvirix.scientificstudy.library

import android.view.View
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.library.fragm.LibOverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The Overview tab: the library's details and contributors; the admin edits the details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class LibOverviewTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun adminEditsTheLibraryDetails() {
        val main = openLibraryAs("admin")
        val overview: LibOverviewFragment = main.tab(OVERVIEW)
        assertEquals("Demo Public School Library", overview.binding.txtSchoolName.text.toString())
        assertTrue(overview.binding.rvContributor.rows().flatMap { it.texts() }
            .contains("has contributed 2 learning materials and 2 questions"))
        // a tap on the school's name folds its details away, and a second tap brings them back
        val details = listOf(overview.binding.txtCategoryName, overview.binding.txtSubCategoryName, overview.binding.txtSchoolDis)
        // Measures and lays out the fragment's whole tree at 720 px wide before the taps, so the
        // detail views have been through a layout pass when their visibility is polled.
        overview.binding.root.layOut()
        overview.binding.txtSchoolName.performClick()
        // Polls until none of the three detail views is shown, then asserts it, so a fold that
        // takes effect late still passes.
        waitFor { details.none { it.isShown } }
        assertTrue(details.none { it.isShown })
        overview.binding.txtSchoolName.performClick()
        waitFor { details.all { it.isShown } }
        assertTrue(details.all { it.isShown })

        overview.binding.imgEdit.performClick()
        // The tap only records an intent on the activity's shadow, so the test builds
        // EditLibContentActivity from that intent to get a running form it can fill.
        val edit = Robolectric.buildActivity(EditLibContentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Demo Public School Library", edit.binding.edtTitle.text.toString())
        edit.binding.edtTitle.setText("Science Corner")
        edit.binding.btnAddCollection.performClick()
        settle()
        // The edit screen finishing after settle is taken as the sign that the save went through.
        assertTrue(edit.isFinishing)

        // Moving to the Quiz tab and back shows Overview again; the same fragment object held in
        // overview is then expected to display the saved title.
        main.tab<LibOverviewFragment>(QUIZ)
        main.tab<LibOverviewFragment>(OVERVIEW)
        assertEquals("Science Corner", overview.binding.txtSchoolName.text.toString())
    }

    @Test
    fun onlyTheAdminMayEdit() {
        val overview: LibOverviewFragment = openLibraryAs("teacher").tab(OVERVIEW)
        // For a teacher the icon must be GONE, not merely invisible.
        assertEquals(View.GONE, overview.binding.imgEdit.visibility)
    }
}
