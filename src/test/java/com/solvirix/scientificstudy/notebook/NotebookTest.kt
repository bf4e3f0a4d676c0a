/*
 * Tests the notebook screens against the stub server, signed in as a teacher or as a parent. The
 * teacher test adds, searches, edits and deletes notebooks. It also checks that the colour picked
 * when adding a notebook is stored with it. The parent test sees only the parent's own notebook,
 * opens it, and adds, edits and deletes notes inside it. Row menus are driven through
 * Robolectric's popup shadow, and form dialogs through a shared fill-and-confirm helper; each
 * change is awaited until the list count or text updates.
 */
package com.solvirix.scientificstudy.notebook

import android.content.DialogInterface
import android.widget.EditText
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NotebookTest {

    @Before
    fun startServer() = StubServer.start()

    @After
    fun stopServer() {
        StubServer.stop()
        System.clearProperty("stubserver.user")
    }

    /**
     * Reads the title text of every row, in list order.
     */
    private fun RecyclerView.names() = texts(R.id.txtTitle)

    /** Taps Edit or Delete in the more-option menu of the row showing [title]. */
    private fun RecyclerView.menu(title: String, item: Int) {
        row(R.id.txtTitle, title).findViewById<android.view.View>(R.id.imgMoreOption).performClick()
        // Takes the popup the tap just opened and calls its listener directly, since a shadowed
        // popup is never drawn to be tapped.
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /**
     * Fills only the fields given, then confirms; fields not named keep what the dialog already
     * holds, which the edit steps below rely on.
     */
    private fun fillForm(vararg fields: Pair<Int, String>) {
        val dialog = latestDialog()
        fields.forEach { (id, text) -> dialog.findViewById<EditText>(id).setText(text) }
        dialog.findViewById<android.view.View>(R.id.positiveBtn).performClick()
    }

    @Test
    fun aTeacherAddsFindsEditsAndDeletesNotebooks() {
        signInAs("teacher")
        val activity = Robolectric.buildActivity(NotebookActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvNotebook)
        // The teacher's seed data holds a single notebook.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Lesson ideas"), list.names())

        activity.findViewById<android.view.View>(R.id.imgAddNotebook).performClick()
        latestDialog().findViewById<RecyclerView>(R.id.rvBgColor).let { colors ->
            colors.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(200, android.view.View.MeasureSpec.AT_MOST))
            colors.layout(0, 0, 720, colors.measuredHeight)
            colors.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.view.View>(R.id.imgContent).performClick()
        }
        fillForm(R.id.edtNotebookName to "Fractions", R.id.edtTags to "maths")
        waitUntil { list.adapter!!.itemCount == 2 }
        // The count label follows the list, so a second notebook reads "2 Notebooks".
        assertEquals("2 Notebooks", activity.findViewById<android.widget.TextView>(R.id.txtNotebookCount).text.toString())

        // Search keeps the notebooks whose name holds the text, in any case; an empty search shows all.
        val search = activity.findViewById<SearchView>(R.id.searchView3)
        search.setQuery("FRAC", false)
        // "FRAC" matches "Fractions" but not "Lesson ideas", leaving one row.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Fractions"), list.names())
        search.setQuery("", false)
        waitUntil { list.adapter!!.itemCount == 2 }

        list.menu("Fractions", R.id.menuEdit)
        // The edit form opens filled with the saved tags, so renaming alone keeps "maths".
        assertEquals("maths", latestDialog().findViewById<EditText>(R.id.edtTags).text.toString())
        fillForm(R.id.edtNotebookName to "Fractions and decimals")
        waitUntil { "Fractions and decimals" in list.names() }

        list.menu("Lesson ideas", R.id.menuDelete)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Fractions and decimals"), list.names())
        // The colour picked in the form went with the notebook (the fourth swatch, holiday_bg_color).
        val saved = stubserver.Store.list("notebooks").map { it.asJsonObject }.single { it["notebookName"].asString == "Fractions and decimals" }
        assertEquals("holiday_bg_color", com.google.gson.JsonParser.parseString(saved["designSettings"].asString).asJsonObject["colorName"].asString)
    }

    @Test
    fun aParentAddsEditsAndDeletesTheNotesOfANotebook() {
        signInAs("parent")
        val notebooks = Robolectric.buildActivity(NotebookActivity::class.java).setup().get()
        val list = notebooks.findViewById<RecyclerView>(R.id.rvNotebook)
        waitUntil { list.adapter!!.itemCount == 1 }
        // Only the parent's own notebook, not the teacher's.
        assertEquals(listOf("Aarav's reading"), list.names())
        // Tapping the title starts NotesActivity, which is built below from the recorded intent.
        list.row(R.id.txtTitle, "Aarav's reading").findViewById<android.view.View>(R.id.txtTitle).performClick()

        val notesActivity = Robolectric.buildActivity(NotesActivity::class.java, shadowOf(notebooks).nextStartedActivity).setup().get()
        val notes = notesActivity.findViewById<RecyclerView>(R.id.rvNotebook)
        waitUntil { notes.adapter!!.itemCount == 1 }
        // The parent's notebook starts with one note.
        assertEquals(listOf("Library"), notes.names())

        notesActivity.findViewById<android.view.View>(R.id.imgAddNotes).performClick()
        fillForm(R.id.edtNoteTitle to "Maths", R.id.edtNote to "Tables of 7")
        waitUntil { notes.adapter!!.itemCount == 2 }

        notes.menu("Maths", R.id.menuEdit)
        fillForm(R.id.edtNote to "Tables of 7 and 8")
        // An edited note body shows in the row's txt view, not in its title.
        waitUntil { "Tables of 7 and 8" in notes.texts(R.id.txt) }

        notes.menu("Library", R.id.menuDelete)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { notes.adapter!!.itemCount == 1 }
        assertEquals(listOf("Maths"), notes.names())
    }
}
