/*
 * NotebookViewModel holds the data, and this activity wires the views to it. notebooks feeds the
 * adapter, the count and the empty message; isLoading toggles the progress bar; message shows as a
 * toast. The list is reloaded in every onResume. A row click either opens the more icon's popup
 * menu or opens the notes screen. The add/edit dialog builds a single-choice colour list and hands
 * name, tags and colour to saveNotebook, while delete goes through a confirm dialog to
 * deleteNotebook.
 */
package com.solvirix.scientificstudy.notebook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityNotebookBinding
import com.solvirix.scientificstudy.notebook.adapter.NoteBookBgColorAdapter
import com.solvirix.scientificstudy.notebook.adapter.NotebookAdapter
import com.solvirix.scientificstudy.notebook.model.NoteBookBgColorModel
import com.solvirix.scientificstudy.notebook.model.NotebookDataModel
import com.solvirix.scientificstudy.notebook.viewmodel.NotebookViewModel
import com.solvirix.scientificstudy.question.model.ThemeDataModel

/**
 * The signed-in user's notebooks: list, search by name, add and edit (name, tags, background
 * colour) and delete; a notebook opens its notes.
 */
class NotebookActivity : BaseActivity<ActivityNotebookBinding, NotebookViewModel>() {

    private lateinit var viewModel: NotebookViewModel
    private val notebookAdapter = NotebookAdapter()
    /**
     * Kept so that onDestroy can remove the exact callback added in onCreate.
     */
    private var loadingCallback: androidx.databinding.Observable.OnPropertyChangedCallback? = null

    override fun getLayoutId(): Int = R.layout.activity_notebook

    /**
     * ViewModelProvider returns the same instance for this activity, across configuration changes
     * too.
     */
    override fun getViewModel(): NotebookViewModel = ViewModelProvider(this)[NotebookViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel()
        viewModel.setUp(this)

        binding.rvNotebook.layoutManager = LinearLayoutManager(this)
        binding.rvNotebook.adapter = notebookAdapter
        notebookAdapter.setOnItemClickListener(object : NotebookAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Ignores a click on a row that is no longer in place, or one with no view.
                if (position == RecyclerView.NO_POSITION || view == null) return
                val item = notebookAdapter.getItemData(position)
                // The more icon opens the edit/delete menu; any other view of the row opens its
                // notes.
                if (view.id == R.id.imgMoreOption) showMoreOption(view, item) else openNotes(item)
            }
        })

        binding.imgCancel.setOnClickListener { finish() }
        binding.imgAddNotebook.setOnClickListener { showAddEditNotebook(null) }
        binding.searchView3.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the submit to the SearchView, since filtering already happens
            // on each change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                notebookAdapter.getFilter().filter(newText.orEmpty())
                return true
            }
        })
        binding.includeBinding!!.noRecordMsg.setText(R.string.notebook_empty)

        // isLoading is a data-binding observable, not LiveData, so this callback is not tied to
        // the lifecycle and has to be removed by hand.
        viewModel.isLoading.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                binding.progressBar.visibility = if (viewModel.isLoading.get()) View.VISIBLE else View.GONE
            }
        }.also { loadingCallback = it })
        viewModel.notebooks.observe(this) { list ->
            notebookAdapter.modifyList(list)
            // A fresh list is filtered again with the current query, so an active search survives
            // a reload.
            notebookAdapter.getFilter().filter(binding.searchView3.query?.toString().orEmpty())
            // The count and the empty message go by the whole list, not the filtered one.
            binding.txtNotebookCount.text = getString(R.string.notebook_count, list.size)
            binding.includeBinding!!.noRecord.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.message.observe(this) { Utility.showToast(this, it) }
    }

    /**
     * Also runs right after onCreate on the first start, so it is the only load call in this
     * activity.
     */
    override fun onResume() {
        super.onResume()
        // Coming back from a notebook's notes brings its new notes count.
        viewModel.loadNotebooks()
    }

    override fun onDestroy() {
        // The view model can outlive this activity across a configuration change; removing the
        // callback keeps it from holding this activity's binding.
        loadingCallback?.let { viewModel.isLoading.removeOnPropertyChangedCallback(it) }
        loadingCallback = null
        super.onDestroy()
    }

    private fun openNotes(item: NotebookDataModel) {
        // A notebook without an id opens with 0.
        startActivity(Intent(this, NotesActivity::class.java)
            .putExtra(NotesActivity.EXTRA_NOTEBOOK_ID, item.id ?: 0)
            .putExtra(NotesActivity.EXTRA_NOTEBOOK_NAME, item.notebookName))
    }

    private fun showMoreOption(anchor: View, item: NotebookDataModel) {
        val popup = PopupMenu(this, anchor)
        popup.menuInflater.inflate(R.menu.notebook_more_menu, popup.menu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menuEdit -> showAddEditNotebook(item)
                R.id.menuDelete -> AlertDialog.Builder(this)
                    .setMessage(R.string.notebook_delete_confirm)
                    .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteNotebook(item.id ?: 0) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            // Every menu click is reported as handled.
            true
        }
        popup.show()
    }

    /** The add form (item null) or the edit form of a notebook. */
    private fun showAddEditNotebook(item: NotebookDataModel?) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_add_edit_notebook, null)
        val edtName = view.findViewById<EditText>(R.id.edtNotebookName)
        val edtTags = view.findViewById<EditText>(R.id.edtTags)
        view.findViewById<TextView>(R.id.title).setText(if (item == null) R.string.notebook_add else R.string.notebook_edit)
        edtName.setText(item?.notebookName)
        edtTags.setText(item?.tags)

        // The saved colour is the colorName inside the designSettings JSON; null or empty settings
        // give no current colour.
        val current = item?.designSettings?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, ThemeDataModel::class.java).colorName }
        val names = resources.getStringArray(R.array.notebook_bg_colors)
        // With no current colour, the first entry is selected; otherwise the entry whose name
        // matches is selected. For example, names [a, b, c] with a stored "b" selects b, while a
        // stored name not in the array selects none.
        val colors = ArrayList(names.mapIndexed { i, name ->
            NoteBookBgColorModel(name, if (current.isNullOrEmpty()) i == 0 else name == current)
        })
        val colorAdapter = NoteBookBgColorAdapter(this, colors)
        colorAdapter.setOnItemClickListener(object : NoteBookBgColorAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Keeps exactly one colour selected: the tapped one.
                colors.forEachIndexed { i, color -> color.isSelected = i == position }
                colorAdapter.notifyDataSetChanged()
            }
        })
        val rvBgColor = view.findViewById<RecyclerView>(R.id.rvBgColor)
        rvBgColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvBgColor.adapter = colorAdapter

        // The buttons come from the custom layout, not the builder, so a missing name can keep the
        // dialog open.
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.negativeBtn).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.positiveBtn).setOnClickListener {
            val name = edtName.text.toString().trim()
            if (name.isEmpty()) {
                edtName.error = getString(R.string.notebook_name_required)
                return@setOnClickListener
            }
            // With nothing selected, the first colour name is used.
            val colorName = colors.firstOrNull { it.isSelected }?.colorName ?: names[0]
            // The add form, where item is null, passes 0 as the id.
            viewModel.saveNotebook(item?.id ?: 0, name, edtTags.text.toString().trim(), colorName)
            dialog.dismiss()
        }
        dialog.show()
    }
}
