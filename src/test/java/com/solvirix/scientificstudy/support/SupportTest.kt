/*
 * Tests the help content shown to users. It covers the help articles the dashboard fetches for the
 * signed-in user's role, and SupportActivity's links, webinar group and FAQ lists. Sign-in,
 * dashboard start, waiting, layout and reading row texts come from helpers in the notebook
 * package, and signInAs there returns the user's preferences. Links are checked through the
 * intents the activity queues in Robolectric, so nothing is actually opened.
 */
package com.solvirix.scientificstudy.support

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.notebook.layOut
import com.solvirix.scientificstudy.notebook.openDashboard
import com.solvirix.scientificstudy.notebook.signInAs
import com.solvirix.scientificstudy.notebook.texts
import com.solvirix.scientificstudy.notebook.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun theDashboardFetchesTheHelpArticlesOfTheUsersRole() {
        val pref = signInAs("parent")
        // The dashboard fetches the help articles into pref.helpArticalPref, so it must open
        // before the list is read.
        openDashboard(pref)
        // the role's own and the help sheet's (audiences "teacher" and "student"), not the Teacher's "Sharing a quiz"
        assertEquals(listOf("Getting started", "Following your child", "Send a message", "Schedule a Online Class",
            "How to Create questions and assign to students", "Create questions and Learn with classmates", "How to create a Quiz"),
            pref.helpArticalPref.helpArticles!!.map { it.articleTitle })
    }

    @Test
    fun supportOpensItsLinksAndListsTheFaqByCategory() {
        openDashboard(signInAs("teacher"))
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()

        // Each link tap queues one intent; nextStartedActivity removes it from the queue, so the
        // three checks read the three intents in turn.
        activity.findViewById<TextView>(R.id.txtArticleLink).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://help.example.org", it.dataString)
        }
        activity.findViewById<TextView>(R.id.txtCallUsLink).performClick()
        assertEquals("tel:+1 555 0100", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<TextView>(R.id.txtReportIssueLink).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals("mailto:bugs@example.org", it.dataString)
            assertEquals("Report an issue", it.getStringExtra(Intent.EXTRA_SUBJECT))
        }
        // The webinar group is expected to be shown for this teacher.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupWebinar).visibility)

        // The FAQ categories sit beside "Support"; one shows its questions, and a question its answer.
        val menu = activity.findViewById<RecyclerView>(R.id.rvMenu)
        // The categories load asynchronously; the layout after the wait makes the RecyclerView
        // create the child rows that childCount reads.
        waitUntil()
        activity.layOut()
        assertEquals(listOf("Account", "Notebooks"), (0 until menu.childCount).map { (menu.getChildAt(it) as TextView).text.toString() })
        // Tapping the first category, "Account", fills rvComment with its questions.
        menu.getChildAt(0).performClick()
        val faq = activity.findViewById<RecyclerView>(R.id.rvComment)
        waitUntil()
        assertEquals(listOf("How do I sign in?", "How do I change my email or phone?"), faq.texts(R.id.txtTitle))
        // Tapping the first question shows its answer, expected as the only txtHelpText in the
        // list.
        faq.getChildAt(0).performClick()
        waitUntil()
        assertEquals(listOf("Use the button on the start screen."), faq.texts(R.id.txtHelpText))
    }
}
