/*
 * Checks the bottom navigation: which fragment each tab puts in the fragment container for each
 * role, the tab kept in UserPreference, and how the bar's pickers change with the tab. Tests set
 * the bottom nav's selectedItemId directly. They compare the container's fragment class name with
 * a class looked up by reflection, so a tab whose fragment class is not in the build is expected
 * to show nothing. A round trip over the tabs for teacher and parent measures each tab's pager and
 * checks that it holds child views.
 */
package com.solvirix.scientificstudy.dashboard

import android.view.View
import android.view.ViewGroup
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The bottom navigation: the tab's screen by role, the kept tab and the bar's pickers for it. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /** The screen a tab shows, when that screen's package is in the build (else the tab shows nothing). */
    private fun expected(name: String): String? =
        runCatching { Class.forName("com.solvirix.scientificstudy.$name").name }.getOrNull()

    /**
     * Null when the container holds no fragment.
     */
    private fun MainActivity.shown(): String? =
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.javaClass?.name

    @Test
    fun adminAndParentSwitchTabs() {
        val admin = openDashboardAs("admin")
        val pref = UserPreference.getInstance(admin)
        // An admin lands on the activity tab, which shows the admin's own activity fragment.
        assertEquals(expected("activity.ActivityFragmentForAdmin"), admin.shown())
        assertEquals(MainActivity.TAB_ACTIVITY, pref.selectedTab)
        admin.binding.bottomNav.selectedItemId = R.id.navLibrary
        assertEquals(expected("library.LibraryFragment"), admin.shown())
        assertEquals(MainActivity.TAB_LIBRARY, pref.selectedTab)
        assertEquals("Select grade", admin.binding.txtClass.hint.toString())
        // redirectToClassRoomTab moves the selection itself. That is why the selected item, the
        // fragment and the kept tab are all checked afterwards.
        admin.redirectToClassRoomTab(0)
        assertEquals(R.id.navClassroom, admin.binding.bottomNav.selectedItemId)
        assertEquals(expected("classroom.ClassRoomFragment"), admin.shown())
        assertEquals(MainActivity.TAB_CLASSROOM, pref.selectedTab)
        // The picker hint follows the tab: "Select grade" on library, "Select class" on classroom.
        // The child picker stays hidden for an admin.
        assertEquals("Select class", admin.binding.txtClass.hint.toString())
        assertEquals(View.GONE, admin.binding.linSibling.visibility)

        val parent = openDashboardAs("parent")
        // A parent's activity tab shows the teacher's activity fragment, and the child picker
        // replaces the class field.
        assertEquals(expected("activity.ActivityFragmentForTeacher"), parent.shown())
        assertEquals(View.VISIBLE, parent.binding.linSibling.visibility)
        assertEquals(View.GONE, parent.binding.txtClass.visibility)
        parent.binding.bottomNav.selectedItemId = R.id.navPractice
        assertEquals(expected("practice.PracticeFragment"), parent.shown())
        assertEquals(MainActivity.TAB_PRACTICE, UserPreference.getInstance(parent).selectedTab)
    }

    /** The page views in the pager of the tab shown, once it is laid out. */
    private fun MainActivity.pagesShown(): Int {
        // The pager is looked up by id in whatever fragment the container holds; !! fails the test
        // if the container is empty.
        val pager = supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.viewPager) as ViewGroup
        // Both dimensions are EXACTLY, so the pager fills the full 720 by 1280 screen. laidOut, by
        // contrast, lets the height stay AT_MOST.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 720, 1280)
        // With no condition, waitFor idles the main looper on every one of its 50 tries, about 5 s
        // in all, before the children are counted.
        waitFor()
        return pager.childCount
    }

    @Test
    fun tabRoundTripShowsPages() {
        for (user in listOf("teacher", "parent")) {
            val main = openDashboardAs(user)
            // The sequence returns to library and practice after other tabs, so a tab opened a
            // second time must still show its pages.
            for (tab in listOf(R.id.navLibrary, R.id.navActivity, R.id.navLibrary, R.id.navPractice, R.id.navLibrary, R.id.navPractice)) {
                main.binding.bottomNav.selectedItemId = tab
                // The activity tab is only passed through and not checked for pages. The assertion
                // message names the user and the fragment shown.
                if (tab != R.id.navActivity) assertTrue("$user, ${main.shown()}", main.pagesShown() > 0)
            }
        }
    }
}
