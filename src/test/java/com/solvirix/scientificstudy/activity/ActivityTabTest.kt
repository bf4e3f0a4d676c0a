/*
 * Tests the day's tab of MainActivity opened as a given user against StubServer. It covers which
 * cards show for a chosen date, how the date strip selects, the message list, where each card link
 * leads, the extra cards an admin sees, and the help reached from the option sheet. Each test
 * starts a fresh server, then stops it at the end and clears the stubserver.user property.
 */
package com.solvirix.scientificstudy.activity

import android.view.View
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Classwork.activity.CwHwListActivity
import com.solvirix.scientificstudy.Fee.activity.FeeModuleActivity
import com.solvirix.scientificstudy.Notification.activity.NotificationsActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Registration.activity.RegistrationModuleActivity
import com.solvirix.scientificstudy.SptWall.activity.SptWallActivity
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.notebook.NotebookActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The day's activity tab, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ActivityTabTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        // System properties live for the whole JVM, so this property is cleared to keep one test's
        // user from carrying into the next.
        System.clearProperty("stubserver.user")
    }

    @Test
    fun theTeacherSeesTheCardsOfTheChosenDateAndTheMessages() {
        val tab = openTodayAs("teacher").todayTab()
        // today's cards for 6 A, Mathematics: the whole school's and the class's (the Science classwork is left out)
        assertEquals(listOf("Online Class", "School News", "New Assignment", "Happy Birthday"), tab.cards().texts(R.id.txtCardType))
        assertTrue(tab.cards().texts(R.id.txtSubheader).contains("Aarav Shah (6 A) has a birthday today"))

        // the strip: yesterday, today (chosen), then five days; a tap chooses that date alone
        val dates = tab.dates().laidOut()
        // The strip holds seven dates. Index 1 is today and is the only one selected at first.
        assertEquals(7, dates.adapter!!.itemCount)
        assertEquals(listOf(false, true, false, false, false, false, false), (0 until 7).map { dates.getChildAt(it).findViewById<View>(R.id.txtLink).isSelected })
        // Index 2 is the day after today, and its list holds one card. The waitFor condition makes
        // the assertions below run on the new list.
        dates.getChildAt(2).findViewById<View>(R.id.linearLayout).performClick()
        waitFor { tab.cards().adapter!!.itemCount == 1 }
        assertEquals(listOf("School Event"), tab.cards().texts(R.id.txtCardType))
        // The strip is read again after the tap. Only index 2 is selected now, so choosing a date
        // also clears the earlier choice.
        assertEquals(listOf(false, false, true, false, false, false, false), (0 until 7).map { dates.laidOut().getChildAt(it).findViewById<View>(R.id.txtLink).isSelected })
        // Index 0 is yesterday, whose only card is the exam result.
        dates.getChildAt(0).findViewById<View>(R.id.linearLayout).performClick()
        waitFor { tab.cards().texts(R.id.txtCardType) == listOf("Exam Result") }
        assertEquals(listOf("Exam Result"), tab.cards().texts(R.id.txtCardType))

        // the messages: the school's and the teacher's own, newest first
        tab.selectTab(1)
        // Tab 1 lists the messages. The date strip is hidden, and the two messages show in the
        // order asserted below.
        waitFor { tab.cards().adapter!!.itemCount == 2 }
        assertEquals(View.GONE, tab.dates().visibility)
        assertEquals(listOf("Fractions test next Monday for 6 A.", "Sports day is on Friday. Students come in sports uniform."),
            tab.cards().texts(R.id.txtSubheader))
    }

    @Test
    fun aTapOnACardOpensItsScreen() {
        val main = openTodayAs("teacher")
        val tab = main.todayTab()
        // "Read the news" opens SptWallActivity with the extra news. The test then starts that
        // wall from the same intent and waits for its posts to load.
        tab.cards().tapText(R.id.txtLink, "Read the news")
        val news = shadowOf(main).nextStartedActivity
        assertEquals(SptWallActivity::class.java.name, news.component!!.className)
        assertEquals("news", news.getStringExtra("news"))
        val wall = Robolectric.buildActivity(SptWallActivity::class.java, news).setup().get()
        waitFor { wall.binding.posts.adapter!!.itemCount > 0 }
        assertEquals(listOf("New science lab", "Library week"), wall.binding.posts.texts(R.id.title))

        // "View assignment" opens the classwork and homework list with activityType 1.
        tab.cards().tapText(R.id.txtLink, "View assignment")
        val assignments = shadowOf(main).nextStartedActivity
        assertEquals(CwHwListActivity::class.java.name, assignments.component!!.className)
        assertEquals(1, assignments.getIntExtra("activityType", 0))

        // Tabs 3 and 2 do not change the card list. Each one starts its own screen, notifications
        // and notebook.
        tab.selectTab(3)
        assertEquals(NotificationsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tab.selectTab(2)
        assertEquals(NotebookActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // yesterday's exam result opens the school's page
        tab.selectTab(0)
        // Back on tab 0, yesterday's exam result links to a web address built from
        // Constants.HTTPS, demo and Constants.SUBDOMAIN. The address is carried as the intent's
        // data, not as a component.
        tab.dates().laidOut().getChildAt(0).findViewById<View>(R.id.linearLayout).performClick()
        waitFor { tab.cards().texts(R.id.txtCardType) == listOf("Exam Result") }
        tab.cards().tapText(R.id.txtLink, "See the results")
        assertEquals(Constants.HTTPS + "demo" + Constants.SUBDOMAIN + "/exam/results/1", shadowOf(main).nextStartedActivity.dataString)

        // Today's online class card starts no screen. Its link selects the classroom item of the
        // bottom navigation in the same activity.
        tab.dates().laidOut().getChildAt(1).findViewById<View>(R.id.linearLayout).performClick()
        waitFor { tab.cards().texts(R.id.txtCardType).contains("Online Class") }
        tab.cards().tapText(R.id.txtLink, "Go to classroom")
        assertEquals(R.id.navClassroom, main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
    }

    @Test
    fun theAdminSeesTheSchoolsFeesAndRegistrationsAndTheirCardsOpenTheirModules() {
        val main = openTodayAs("admin")
        val cards = main.todayTab().cards()
        // 6 A, Mathematics as picked: the Science classwork is left out
        assertEquals(listOf("Online Class", "School News", "New Assignment", "Happy Birthday", "Fees", "Registration"), cards.texts(R.id.txtCardType))
        // The admin's Fees and Registration cards each open their module's activity. tapCard is
        // given the card type text.
        cards.tapCard("Fees")
        assertEquals(FeeModuleActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        cards.tapCard("Registration")
        assertEquals(RegistrationModuleActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOptionSheetsHelpShowsTheMessageArticle() {
        val main = openTodayAs("teacher")
        // The fab shows the option sheet under the tag activityOption. The test waits for the
        // sheet's view before tapping its help icon.
        main.binding.fab.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("activityOption")?.view != null }
        main.supportFragmentManager.findFragmentByTag("activityOption")!!.requireView().findViewById<View>(R.id.imgHelp).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is BSHelpSupport && it.view != null } }
        // single() also fails the test unless exactly one help sheet was added.
        val help = main.supportFragmentManager.fragments.filterIsInstance<BSHelpSupport>().single()
        assertEquals(listOf("Send a message"), help.binding.rvComment.texts(R.id.txtTitle))
    }
}
