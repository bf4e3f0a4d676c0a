/*
 * Tests sharing an image material, type 3. The test saves an empty form to check validation, then
 * fills in a title and description, picks a PNG and saves. It then renames the material on the
 * edit screen. Last, it opens the view screen and checks that the image address Glide loads points
 * under the stub server's uploads path and actually returns the file.
 */
package com.solvirix.scientificstudy.material

import android.view.View
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.library.latestDialog
import com.solvirix.scientificstudy.library.message
import com.solvirix.scientificstudy.material.fragment.ShareImageFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditShareImageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ShareImageTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    @Test
    fun sharesAnImageThenEditsItsTitle() {
        val screen = openAddMaterial(3)
        val form = screen.form<ShareImageFragment>()
        screen.save()
        assertEquals("Required material title", latestDialog().message())

        form.binding.edtQueTitle.setText("Shapes around us")
        form.binding.editor.type("Find the triangles")
        form.binding.txtImageAttachment.performClick()
        // The image button starts a picker for a result, and pick() answers it with a generated
        // PNG.
        screen.pick(attachmentFile("shapes.png"))
        screen.save()
        assertTrue(screen.isFinishing)

        val edit = contentTab().open("Shapes around us", edit = true)
        val editForm = edit.form<EditShareImageFragment>()
        assertEquals("Find the triangles", editForm.binding.editor.text())
        assertEquals(View.GONE, editForm.binding.txtImageAttachment.visibility) // the stored image is shown
        editForm.binding.edtQueTitle.setText("Shapes in the classroom")
        edit.save()
        assertTrue(edit.isFinishing)
        // The new title appears in a freshly built content tab, so the edit was saved on the
        // server and not only on the screen.
        assertTrue(contentTab().shown().contains("Shapes in the classroom"))

        // the view screen loads the stored picture from the stand-in, which serves it
        val url = glideUrl(contentTab().open("Shapes in the classroom", edit = false).form<EditShareImageFragment>().binding.imgQuestion)
        // The address must start with the demo host built from Constants plus "/uploads/", and
        // fetching it must return HTTP 200. The address is passed as the failure message, so a
        // failing run shows it.
        assertTrue(url, url.startsWith(Constants.HTTPS + "demo" + Constants.SUBDOMAIN + "/uploads/") && served(url))
    }
}
