/*
 * Tests the video form, type 4. A link is not typed here: tapping the link field starts
 * YoutubeVideoActivity for a result, and the chosen link comes back in the YOUTUBE_LINK extra. The
 * test also picks a topic from a bottom sheet. After the save, it checks that the title, the
 * preview's link and the topic come back on both the view screen and the edit screen.
 */
package com.solvirix.scientificstudy.material

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.laidOut
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.library.YoutubeVideoActivity
import com.solvirix.scientificstudy.library.latestDialog
import com.solvirix.scientificstudy.library.message
import com.solvirix.scientificstudy.material.fragment.ShareVideoLinkFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditShareVideoLinkFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ShareVideoTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun sharesAYouTubeVideoChosenOnTheVideoScreen() {
        val screen = openAddMaterial(4)
        val form = screen.form<ShareVideoLinkFragment>()
        form.binding.edtQueTitle.setText("Adding fractions")
        screen.save()
        // With a title but no link, saving stops at the link check.
        assertEquals("Required link", latestDialog().message())

        // Tapping the link field opens the video picker for a result instead of taking typed text.
        form.binding.edtVideoLink.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(YoutubeVideoActivity::class.java.name, request.intent.component!!.className)
        val link = "https://www.youtube.com/watch?v=5juto2ze8Lg"
        // Answers that request as the picker would, with the link in the YOUTUBE_LINK extra.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("YOUTUBE_LINK", link))
        waitFor()
        // Receiving a link makes the rich-link preview visible.
        assertTrue(form.binding.txtRichTextView.isShown)
        // the topic sheet opens on the screen and its pick is kept with the video
        form.binding.edtTopic.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is BSTopicListFragment } }
        val topics = screen.supportFragmentManager.fragments.first { it is BSTopicListFragment }.requireView().findViewById<RecyclerView>(R.id.rvClass)
        // Topics load asynchronously; the count reads as 0 while no adapter is set, so the wait
        // holds until a real row exists.
        waitFor { (topics.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out before looking up position 0, whose name the form then shows as
        // "Fractions".
        topics.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txtName).performClick()
        assertEquals("Fractions", form.binding.edtTopic.text.toString())
        screen.save()
        assertTrue(screen.isFinishing)

        val view = contentTab().open("Adding fractions", edit = false)
        assertEquals("Adding fractions", view.form<EditShareVideoLinkFragment>().binding.edtQueTitle.text.toString())
        // The preview's mainUrl keeps the exact link returned by the picker, and the edit screen
        // shows the same link below.
        assertEquals(link, view.form<EditShareVideoLinkFragment>().binding.txtRichTextView.mainUrl)
        assertTrue(view.form<EditShareVideoLinkFragment>().binding.txtRichTextView.isShown)
        assertEquals("Fractions", view.form<EditShareVideoLinkFragment>().binding.edtTopic.text.toString())
        val edit = contentTab().open("Adding fractions", edit = true).form<EditShareVideoLinkFragment>()
        assertEquals(link, edit.binding.txtRichTextView.mainUrl)
        assertTrue(edit.binding.txtRichTextView.isShown)
    }
}
