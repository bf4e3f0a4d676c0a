/*
 * Tests the full life of a learning material. It first saves an empty form to check validation,
 * then creates the material with a video link, a document and a text block. It reopens the
 * material for editing, deletes the document, renames the material and adds another link. Finally
 * it checks the read-only view. Attachments are compared through the list of media types in the
 * form's MaterialMediaAdapter, so each check covers both which attachments exist and their order.
 */
package com.solvirix.scientificstudy.material

import android.view.View
import com.github.irshulx.Editor
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.dashboard.waitFor
import com.solvirix.scientificstudy.library.clickPopupItem
import com.solvirix.scientificstudy.library.confirm
import com.solvirix.scientificstudy.library.latestDialog
import com.solvirix.scientificstudy.library.layOut
import com.solvirix.scientificstudy.library.message
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditLearningMaterialFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LearningMaterialTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Returns the media type of each attachment the form's adapter holds, in list order.
     */
    private fun LearningMaterialFragment.types(): List<Int> =
        (binding.recyclerView.adapter as MaterialMediaAdapter).itemList.map { it.mediaType }

    @Test
    fun sharesALearningMaterialWithAttachmentsThenEditsIt() {
        val screen = openAddMaterial(5)
        val form = screen.form<LearningMaterialFragment>()
        screen.save()
        assertEquals("Required material title", latestDialog().message())

        form.binding.edtQueTitle.setText("Fractions on a number line")
        form.binding.editor.type("Mark halves and quarters")
        form.binding.txtAttachment.performClick()
        clickPopupItem("Link or video link")
        form.binding.edtVideoLink.setText("https://www.youtube.com/watch?v=5juto2ze8Lg")
        // imgDone turns the typed link into an attachment; without it, the link would stay only in
        // the text box.
        form.binding.imgDone.performClick()
        form.binding.txtAttachment.performClick()
        clickPopupItem("Document")
        // Answers the document picker with a small file written to the temp directory.
        screen.pick(attachmentFile("worksheet.pdf"))
        form.binding.txtAttachment.performClick()
        clickPopupItem("Text content")
        val dialog = latestDialog()
        dialog.findViewById<Editor>(R.id.editor).type("Half of 8 is 4")
        dialog.findViewById<View>(R.id.positiveBtn).performClick()
        // Three attachments give three entries, in the order they were attached.
        assertEquals(listOf(1, 3, 8), form.types())
        screen.save()
        assertTrue(screen.isFinishing)

        val edit = contentTab().open("Fractions on a number line", edit = true)
        val editForm = edit.form<EditLearningMaterialFragment>()
        assertEquals("Mark halves and quarters", editForm.binding.editor.text())
        assertEquals(listOf(1, 3, 8), editForm.types())
        // The list must be laid out first; otherwise findViewHolderForAdapterPosition returns null
        // and the !! throws.
        editForm.binding.recyclerView.layOut()
        // Position 1 is the document attached second (type 3); confirm() accepts the delete
        // dialog, waitFor lets the removal finish, and [1, 8] remains.
        editForm.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgDeleteImage).performClick()
        confirm()
        waitFor()
        assertEquals(listOf(1, 8), editForm.types())
        editForm.binding.edtQueTitle.setText("Fractions: number line")
        editForm.binding.txtAttachment.performClick()
        clickPopupItem("Link or video link")
        editForm.binding.edtVideoLink.setText("https://en.wikipedia.org/wiki/Fraction")
        editForm.binding.imgDone.performClick()
        edit.save()
        assertTrue(edit.isFinishing)

        val view = contentTab().open("Fractions: number line", edit = false)
        val shown = view.form<EditLearningMaterialFragment>()
        // The link added while editing is appended after the kept attachments, giving [1, 8, 2].
        assertEquals(listOf(1, 8, 2), shown.types())
        assertEquals(View.GONE, view.findViewById<View>(R.id.txtSave).visibility)
        // View mode hides both the Save button and the attachment button.
        assertEquals(View.GONE, shown.binding.txtAttachment.visibility)
    }
}
