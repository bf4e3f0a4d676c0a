/*
 * Tests the link form, type 7. One test checks the order of validation: the title is required
 * first, then the link. The other test saves a link and follows it through the content tab's list
 * into the read-only view screen, where Save is hidden but leaving still raises a reminder dialog.
 */
package com.solvirix.scientificstudy.material

import android.view.View
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.library.latestDialog
import com.solvirix.scientificstudy.library.message
import com.solvirix.scientificstudy.material.fragment.ShareLinkFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditShareLinkFragment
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
class ShareLinkTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun aLinkNeedsATitleAndALink() {
        val screen = openAddMaterial(7)
        val form = screen.form<ShareLinkFragment>()
        screen.save()
        // Title is checked before the link, so the first failed save reports only the missing
        // title.
        assertEquals("Required material title", latestDialog().message())
        form.binding.edtQueTitle.setText("Number line")
        screen.save()
        // With the title filled in, the same save now stops at the link check.
        assertEquals("Required link", latestDialog().message())
        // Two failed saves leave the screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun sharesALinkThatTheContentTabShowsAndOpens() {
        val screen = openAddMaterial(7)
        val form = screen.form<ShareLinkFragment>()
        form.binding.edtQueTitle.setText("Number line")
        form.binding.edtVideoLink.setText("https://en.wikipedia.org/wiki/Number_line")
        screen.save()
        assertTrue(screen.isFinishing)

        val content = contentTab()
        // A freshly built content tab lists the new item, so the save reached the stub server.
        assertTrue(content.shown().contains("Number line"))
        val view = content.open("Number line", edit = false)
        val shown = view.form<EditShareLinkFragment>()
        assertEquals("Number line", shown.binding.edtQueTitle.text.toString())
        assertEquals("https://en.wikipedia.org/wiki/Number_line", shown.binding.edtVideoLink.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.txtSave).visibility)
        // Even in view mode with Save hidden, the back press raises the save reminder and does not
        // simply leave.
        view.onBackPressed()
        assertEquals("Make sure to save the content before you leave.", latestDialog().message())
    }
}
