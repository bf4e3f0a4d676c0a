/*
 * Lists the question templates stored in the help data and lets the user narrow them with three
 * spinners (grade, subject and topic) and pick one. Each spinner offers an "All" entry with id 0,
 * followed by the distinct values of its field, and any change re-runs filter, which keeps only
 * the templates matching every chosen value. A tap marks one template. Because the adapter holds
 * the same objects as templates, the mark can be found later in the full list. Save turns the
 * marked template into JSON as the result.
 */
package com.solvirix.scientificstudy.imageContent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Login.model.helpArtical.QuestionTemplate
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityImageContentBinding
import com.solvirix.scientificstudy.imageContent.adapter.ImageContentAdapter
import com.solvirix.scientificstudy.imageContent.viewmodel.ImageContentViewModel

/**
 * Key of the chosen template (QuestionTemplate JSON) in the result.
 */
private const val DATA = "DATA"

/**
 * The content templates (the question templates of the help data in userPref.helpArticalPref) to
 * take a picture from: filtered by grade, subject and topic, one is picked and Save hands it back
 * as DATA with RESULT_OK.
 */
class ImageContentActivity : BaseActivity<ActivityImageContentBinding, ImageContentViewModel>() {

    private var mViewModel: ImageContentViewModel? = null
    lateinit var mViewBinding: ActivityImageContentBinding
    lateinit var imageContentAdapter: ImageContentAdapter
    /**
     * The full unfiltered list; the adapter only ever gets subsets of these same objects.
     */
    private var templates: List<QuestionTemplate> = emptyList()

    override fun getLayoutId(): Int {
        return R.layout.activity_image_content
    }

    override fun getViewModel(): ImageContentViewModel {
        mViewModel = ViewModelProviders.of(this).get(ImageContentViewModel::class.java)
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getBinding()
        setSupportActionBar(mViewBinding.toolbar)
        supportActionBar?.title = "Content templates"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        templates = UserPreference.getInstance(this).helpArticalPref?.questionTemplate?.filterNotNull() ?: emptyList()
        // Marks are cleared on entry so that Save needs a pick made on this screen.
        templates.forEach { it.isSelected = false }
        imageContentAdapter = ImageContentAdapter()
        imageContentAdapter.setOnItemClickListener(object : ImageContentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // A negative position can come from a row that is no longer bound; it is ignored.
                if (position < 0) return
                // One template at a time carries the selected mark.
                templates.forEach { it.isSelected = false }
                // The item comes from the filtered list, but it is the same object as in
                // templates, so the Save lookup sees the mark.
                imageContentAdapter.getItemData(position).isSelected = true
                imageContentAdapter.notifyDataSetChanged()
            }
        })
        mViewBinding.rvImageContent.layoutManager = GridLayoutManager(this, 2)
        mViewBinding.rvImageContent.adapter = imageContentAdapter

        fillFilter(mViewBinding.spGrade, "All grades") { it.grade }
        fillFilter(mViewBinding.spSubject, "All subjects") { it.subject }
        fillFilter(mViewBinding.spTopic, "All topics") { it.topic }
        // Runs once here so the grid is filled before any spinner reports a pick.
        filter()

        mViewBinding.saveBtn.setOnClickListener {
            // Looks through all templates, so a template chosen and then filtered out of view is
            // still the one returned.
            val selected = templates.firstOrNull { it.isSelected }
            if (selected == null) {
                Utility.showToast(this, "Please choose a template")
            } else {
                setResult(RESULT_OK, Intent().putExtra(DATA, Gson().toJson(selected)))
                finish()
            }
        }
    }

    /** A spinner of the distinct values of one field, "All ..." first; a pick filters the list. */
    private fun fillFilter(spinner: Spinner, all: String, field: (QuestionTemplate) -> String?) {
        // Null and empty values are dropped and duplicates are merged. For grades "7", "8", "7",
        // null and "", the spinner shows All (0), 7 (1) and 8 (2).
        val values = templates.mapNotNull(field).filter { it.isNotEmpty() }.distinct()
        val list = arrayListOf(DropDownModel(0, all))
        values.forEachIndexed { i, it -> list.add(DropDownModel(i + 1, it)) }
        spinner.adapter = DropDownAdapter(this, R.layout.row_spinner, list)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                filter()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The "All" entry has id 0 and maps to null, meaning no filter on that field.
     */
    private fun chosen(spinner: Spinner): String? =
        (spinner.selectedItem as? DropDownModel)?.takeIf { it.id > 0 }?.text

    private fun filter() {
        val grade = chosen(mViewBinding.spGrade)
        val subject = chosen(mViewBinding.spSubject)
        val topic = chosen(mViewBinding.spTopic)
        // The three conditions are joined with AND, and a null value matches everything. With
        // grade 7 chosen and the other two on All, only grade-7 templates stay.
        imageContentAdapter.submitList(templates.filter {
            (grade == null || it.grade == grade) && (subject == null || it.subject == subject) && (topic == null || it.topic == topic)
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
