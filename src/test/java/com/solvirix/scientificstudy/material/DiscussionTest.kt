/*
 * Tests the discussion form that the add-material screen opens for type 1 (discussion) and type 2
 * (praise). The main test first saves an empty form to check validation, then fills in a title, an
 * agenda, a colour theme and a video link and saves. It then reads the result back through the
 * library's content tab in view mode. This confirms that every field, including the theme picked
 * by position, reaches the stub server and returns.
 */
package com.solvirix.scientificstudy.material

import android.view.View
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.library.clickPopupItem
import com.solvirix.scientificstudy.library.latestDialog
import com.solvirix.scientificstudy.library.layOut
import com.solvirix.scientificstudy.library.message
import com.solvirix.scientificstudy.material.fragment.StartDiscussionFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditStartDiscussionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class DiscussionTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun startsADiscussionWithAThemeAndAVideoLink() {
        val screen = openAddMaterial(1)
        val form = screen.form<StartDiscussionFragment>()
        screen.save()
        // Saving with no title stops at a validation dialog, and the screen stays open.
        assertEquals("Required material title", latestDialog().message())

        form.binding.edtQueTitle.setText("Why do we need fractions?")
        form.binding.edtAgenda.setText("Share one example from home")
        form.binding.rvColor.layOut()
        // Taps adapter position 2 of the colour list; the saved discussion later reports themeId
        // "2", so the position tapped and the stored id line up here.
        form.binding.rvColor.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.linearLayout).performClick()
        form.binding.txtAttachment.performClick()
        // The attachment popup's "Video link" item is what makes edtVideoLink usable for the next
        // line.
        clickPopupItem("Video link")
        form.binding.edtVideoLink.setText("https://www.youtube.com/watch?v=5juto2ze8Lg")
        screen.save()
        assertTrue(screen.isFinishing)

        // The content tab loads from the stub server, so a match here shows the save really
        // reached it; edit = false opens the read-only view.
        val view = contentTab().open("Why do we need fractions?", edit = false)
        val shown = view.form<EditStartDiscussionFragment>()
        assertEquals("Share one example from home", shown.binding.edtAgenda.text.toString())
        assertEquals("https://www.youtube.com/watch?v=5juto2ze8Lg", shown.binding.edtVideoLink.text.toString())
        assertEquals("2", shown.materialThemeModel.themeId)
    }

    @Test
    fun praiseOpensTheDiscussionForm() {
        // Praise (type 2) reuses the discussion form, and the heading shows the class-discussions
        // menu name.
        val screen = openAddMaterial(2)
        assertTrue(screen.form<androidx.fragment.app.Fragment>() is StartDiscussionFragment)
        assertEquals(screen.getString(R.string.str_menu_name_class_discussions), screen.mViewBinding.txtQuestionsType.text.toString())
    }
}
