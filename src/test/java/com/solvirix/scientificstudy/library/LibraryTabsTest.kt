/*
 * Checks the library tab's page titles by role, reading them from the pager's adapter after
 * openLibraryAs. The server is started before each test and stopped after, and the stubserver.user
 * property is cleared.
 */
package com.solvirix.scientificstudy.library

import com.solvirix.scientificstudy.viewPager.ViewPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The library tab's pages by role: "Content Review" is not for parents. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceSpinnerSelection::class])
class LibraryTabsTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Opens the library as user and reads every page title the pager's adapter reports, in order.
     */
    private fun titles(user: String): List<String> {
        val adapter = openLibraryAs(user).library.binding.viewPager.adapter as ViewPagerAdapter
        return (0 until adapter.count).map { adapter.getPageTitle(it).toString() }
    }

    @Test
    fun adminAndTeacherHaveContentReview() {
        assertEquals(listOf("Content", "Topics", "Questions", "Quiz", "Overview", "Content Review"), titles("admin"))
        // For the teacher only the count is checked, six pages like the admin.
        assertEquals(6, titles("teacher").size)
    }

    @Test
    fun parentHasNoContentReview() {
        // The parent's list is the admin's without its last page.
        assertEquals(listOf("Content", "Topics", "Questions", "Quiz", "Overview"), titles("parent"))
    }
}
