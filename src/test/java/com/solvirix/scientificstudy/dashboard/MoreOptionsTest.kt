/*
 * Drives the dashboard's more-options grid through Robolectric against the StubServer, which is
 * started before and stopped after each test. Each test signs in with openDashboardAs and opens
 * the grid from the profile image. It reads the tile names off the AppMoreOptionAdapter's current
 * list, taps tiles by the position of their name, and then checks the Intent the activity started
 * or the fragment placed in the container. The kept user data's subscription is changed in place
 * so the grid can be checked again for a paid plan.
 */
package com.solvirix.scientificstudy.dashboard

import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.adapter.AppMoreOptionAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.AdminDashboardFragment
import com.solvirix.scientificstudy.Holiday.activity.HolidayActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.material.served
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The more-options grid of the bar: its tiles by role and subscription, and what they open. */
@RunWith(RobolectricTestRunner::class)
class MoreOptionsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // openDashboardAs sets this JVM-wide property, so clearing it keeps one test's sign-in
        // user from carrying into the next test.
        System.clearProperty("stubserver.user")
    }

    private fun MainActivity.openGrid(): RecyclerView {
        // The grid is a sheet tagged "more". sheetList waits for that sheet and for its first
        // rows, then lays the list out so row views exist for tapRow.
        binding.imgProfile.performClick()
        return sheetList("more", R.id.rvAppMoreOption)
    }

    /**
     * Tiles come in the adapter's order, so the index of a name in this list is the adapter
     * position that tapRow expects.
     */
    private fun RecyclerView.tiles() = (adapter as AppMoreOptionAdapter).currentList.map { it.moduleName }

    @Test
    fun upgradeOnlyForNonParentsOnTheFreePlanAndTilesOpenTheirScreens() {
        val teacher = openDashboardAs("teacher")
        var grid = teacher.openGrid()
        assertTrue("Upgrade" in grid.tiles())

        // Holiday is a plain screen, so the check is the class name of the started activity. Tools
        // replaces the fragment in the container instead.
        grid.tapRow(grid.tiles().indexOf("Holiday"), R.id.row)
        assertEquals(HolidayActivity::class.java.name, shadowOf(teacher).nextStartedActivity.component!!.className)
        grid.tapRow(grid.tiles().indexOf("Tools"), R.id.row)
        val tools = teacher.supportFragmentManager.findFragmentById(R.id.fragment_container) as AdminDashboardFragment
        // The tools page's tiles open the school's portal pages (silent login on the school's subdomain).
        tools.requireView().findViewById<RecyclerView>(R.id.academicToolsRV).laidOut().tapRow(0, R.id.row)
        assertEquals(Constants.HTTPS + "demo.school-portal.example/classroom#/main", shadowOf(teacher).nextStartedActivity.dataString)

        // A paid plan (only a test may set one) has no Upgrade tile.
        val pref = UserPreference.getInstance(teacher)
        // The changed user data is written back through the userData setter, so the grid opened
        // next reads the paid plan.
        pref.userData = pref.userData.apply { subscription = "pro" }
        grid = teacher.openGrid()
        assertFalse("Upgrade" in grid.tiles())

        // A parent sign-in builds a new MainActivity. There the Upgrade tile is absent while
        // Helpdesk is still offered.
        val parent = openDashboardAs("parent")
        grid = parent.openGrid()
        assertFalse("Upgrade" in grid.tiles())
        assertTrue("Helpdesk" in grid.tiles())
    }

    @Test
    fun helpdeskOpensAHelpPageThatTheStandInServes() {
        val admin = openDashboardAs("admin")
        val grid = admin.openGrid()
        grid.tapRow(grid.tiles().indexOf("Helpdesk"), R.id.row)
        val page = shadowOf(admin).nextStartedActivity.dataString!!
        // The page itself is the assertion message, so a failure shows the address that was
        // opened.
        assertTrue(page, page.startsWith(Constants.IMAGE_BASE_URL + "/") && served(page))
    }
}
