/*
 * Drives the add-material screen under Robolectric against a stub server that each test starts
 * before it runs and stops after it finishes. The tests check three things: the classroom share
 * sheet's "Share a video" option starts the screen with the video-link form, leaving an unsaved
 * form asks for confirmation first, and the type picker swaps both the form and the heading above
 * it. Each test signs in through the shared helpers, then calls waitFor after every action that
 * starts asynchronous work, before it asserts anything.
 */
package com.solvirix.scientificstudy.material

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.waitFor
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.classroom.ClassRoomFragment
import com.solvirix.scientificstudy.classroom.frag.BSMaterialOptionForTeach
import com.solvirix.scientificstudy.dashboard.openDashboardAs
import com.solvirix.scientificstudy.library.latestDialog
import com.solvirix.scientificstudy.library.layOut
import com.solvirix.scientificstudy.library.rows
import com.solvirix.scientificstudy.library.texts
import com.solvirix.scientificstudy.library.message
import com.solvirix.scientificstudy.library.press
import com.solvirix.scientificstudy.material.fragment.BSMaterialType
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment
import com.solvirix.scientificstudy.material.fragment.ShareLinkFragment
import com.solvirix.scientificstudy.material.fragment.ShareVideoLinkFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class AddMaterialScreenTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // Clears the stubserver.user system property, so the next test in the same JVM does not
        // start with a value this test left behind.
        System.clearProperty("stubserver.user")
    }

    @Test
    fun theClassroomShareSheetOpensTheForm() {
        val main = openDashboardAs("teacher")
        main.binding.bottomNav.selectedItemId = R.id.navClassroom
        waitFor()
        val classroom = main.supportFragmentManager.fragments.filterIsInstance<ClassRoomFragment>().single()
        // Selects the pager's second page (index 1) before the FAB tap, so the tap acts with that
        // page current.
        classroom.binding.viewPager.currentItem = 1
        main.binding.fab.performClick()
        // Waits for the sheet's view and not just the fragment, because the next lines read rows
        // from the sheet's recycler view.
        waitFor { main.supportFragmentManager.findFragmentByTag("materialOption")?.view != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("materialOption") as BSMaterialOptionForTeach
        // The list is laid out first so that rows() finds bound row views to search for the option
        // text.
        val options = sheet.binding.recyclerView.layOut() as RecyclerView
        options.rows().first { it.texts().contains("Share a video") }.findViewById<View>(R.id.conPraise).performClick()
        // Robolectric records the activity the option starts instead of launching it, so the test
        // builds AddMaterialActivity from that recorded intent itself.
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(AddMaterialActivity::class.java, intent).setup().get()
        waitFor()
        assertTrue(screen.form<Fragment>() is ShareVideoLinkFragment)
    }

    @Test
    fun leavingAnUnsavedFormAsksFirst() {
        val screen = openAddMaterial(7)
        // Type 7 opens the link form; tapping cancel with nothing saved must raise the
        // unsaved-changes question instead of closing.
        screen.findViewById<View>(R.id.imgCancel).performClick()
        assertEquals("It is not saved, Do you want to leave?", latestDialog().message())
        // The negative answer keeps the screen open.
        latestDialog().press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(screen.isFinishing)
        // The back press raises the same question, and this time the positive answer finishes the
        // screen.
        screen.onBackPressed()
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theTypePickerSwitchesTheForm() {
        // Type 0 opens the learning-material form, as the next assertion checks.
        val screen = openAddMaterial(0)
        assertTrue(screen.form<Fragment>() is LearningMaterialFragment)
        screen.mViewBinding.txtQuestionsType.performClick()
        // The bottom sheet is added asynchronously, so the test waits until a BSMaterialType has a
        // view before it taps a card.
        waitFor { screen.supportFragmentManager.fragments.any { it is BSMaterialType && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<BSMaterialType>().single()
        sheet.binding.cardShareLink.performClick()
        waitFor()
        assertTrue(screen.form<Fragment>() is ShareLinkFragment)
        // The heading must change along with the form, to the share-a-link menu name.
        assertEquals(screen.getString(R.string.str_menu_name_share_a_link), screen.mViewBinding.txtQuestionsType.text.toString())
    }
}
