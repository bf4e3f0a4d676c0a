/*
 * Shows and edits the notes of one notebook through NotebookViewModel. onCreate reads the notebook
 * id and name from the intent and wires the list and its clicks. It then subscribes to the view
 * model's loading flag, note list and messages before asking it to load, so the first result
 * already has observers. Row taps open either the more-options menu or the add/edit dialog, and
 * both paths end in a saveNote or deleteNote call keyed by the notebook id. The loading callback
 * is registered by hand and removed again in onDestroy.
 */
package com.solvirix.scientificstudy.notebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityNotesBinding
import com.solvirix.scientificstudy.notebook.adapter.NotesAdapter
import com.solvirix.scientificstudy.notebook.model.NotesDataModel
import com.solvirix.scientificstudy.notebook.viewmodel.NotebookViewModel

/**
 * The notes of one notebook (EXTRA_NOTEBOOK_ID, EXTRA_NOTEBOOK_NAME): list, add, edit and delete.
 */
class NotesActivity : BaseActivity<ActivityNotesBinding, NotebookViewModel>() {

    /**
     * Filled in onCreate from getViewModel; ViewModelProvider hands back the same instance after a
     * configuration change, so it can outlive this activity.
     */
    private lateinit var viewModel: NotebookViewModel
    private val notesAdapter = NotesAdapter()
    /**
     * 0 when the intent carries no EXTRA_NOTEBOOK_ID; every load, save and delete uses this value.
     */
    private var notebookId = 0
    /**
     * Kept so onDestroy can remove exactly this callback; data-binding observables are not
     * lifecycle-aware, and a callback left on the view model would keep referring to a destroyed
     * activity.
     */
    private var loadingCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    override fun getLayoutId(): Int = R.layout.activity_notes

    override fun getViewModel(): NotebookViewModel = ViewModelProvider(this)[NotebookViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel()
        viewModel.setUp(this)
        notebookId = intent.getIntExtra(EXTRA_NOTEBOOK_ID, 0)
        binding.txtLbllNotebook.text = intent.getStringExtra(EXTRA_NOTEBOOK_NAME)

        binding.rvNotebook.layoutManager = LinearLayoutManager(this)
        binding.rvNotebook.adapter = notesAdapter
        notesAdapter.setOnItemClickListener(object : NotesAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // A tap can arrive while the adapter has no position for the row; such taps, and
                // taps without a view, are ignored.
                if (position == RecyclerView.NO_POSITION || view == null) return
                val item = notesAdapter.getItemData(position)
                // The row's more-options icon opens the popup menu; a tap anywhere else on the row
                // opens the edit form of that note.
                if (view.id == R.id.imgMoreOption) showMoreOption(view, item) else showAddEditNote(item)
            }
        })
        binding.imgCancel.setOnClickListener { finish() }
        binding.imgAddNotes.setOnClickListener { showAddEditNote(null) }
        // Text of the empty-state block, which the notes observer shows when the list is empty.
        binding.includeBinding!!.noRecordMsg.setText(R.string.notes_empty)

        viewModel.isLoading.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                binding.progressBar.visibility = if (viewModel.isLoading.get()) View.VISIBLE else View.GONE
            }
        }.also { loadingCallback = it })
        // LiveData observers are removed with the activity's lifecycle, unlike the loading
        // callback above. Each list reaches the adapter as a new mutable copy, and the empty-state
        // block follows the list's size.
        viewModel.notes.observe(this) { list ->
            notesAdapter.submitList(list.toMutableList())
            binding.includeBinding!!.noRecord.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(this) { Utility.showToast(this, it) }
        // Runs after every observer is attached, so the result reaches both the list and the
        // progress bar.
        viewModel.loadNotes(notebookId)
    }

    override fun onDestroy() {
        // After removal the field is cleared, so the callback is removed only once.
        loadingCallback?.let { viewModel.isLoading.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroy()
    }

    private fun showMoreOption(anchor: View, item: NotesDataModel) {
        val popup = PopupMenu(this, anchor)
        popup.menuInflater.inflate(R.menu.notebook_more_menu, popup.menu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuEdit -> showAddEditNote(item)
                // Delete asks for confirmation first; only the dialog's delete button calls
                // deleteNote with this notebook and the note's id.
                R.id.menuDelete -> AlertDialog.Builder(this)
                    .setMessage(R.string.note_delete_confirm)
                    .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteNote(notebookId, item.id) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            // Every menu item counts as handled, including ones with no branch above.
            true
        }
        popup.show()
    }

    /** The add form (item null) or the edit form of a note. */
    private fun showAddEditNote(item: NotesDataModel?) {
        // Inflated without a parent because the dialog supplies one through setView.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_edit_note, null)
        val edtTitle = view.findViewById<EditText>(R.id.edtNoteTitle)
        val edtNote = view.findViewById<EditText>(R.id.edtNote)
        view.findViewById<TextView>(R.id.title).setText(if (item == null) R.string.note_add else R.string.note_edit)
        edtTitle.setText(item?.title)
        edtNote.setText(item?.notes)

        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.negativeBtn).setOnClickListener { dialog.dismiss() }
        // The form's own buttons are used instead of the dialog's positive button, so an empty
        // note keeps the dialog open with an error; only a valid save dismisses it.
        view.findViewById<View>(R.id.positiveBtn).setOnClickListener {
            val text = edtNote.text.toString().trim()
            if (text.isEmpty()) {
                edtNote.error = getString(R.string.note_required)
                return@setOnClickListener
            }
            // The title may be empty; only the note text is required. A new note goes in with id
            // 0, an edited note with its own id.
            viewModel.saveNote(notebookId, item?.id ?: 0, edtTitle.text.toString().trim(), text)
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        const val EXTRA_NOTEBOOK_ID = "notebookId"
        const val EXTRA_NOTEBOOK_NAME = "notebookName"
    }
}
