/*
 * Shows a form with one class name and a list of section rows. In edit mode the form is prefilled
 * from the passed ClassModel and then from the server's other sections of that class. onCreate
 * splits the stored name into class and section, seeds the first row and starts loadOtherSections,
 * whose rows are appended as they arrive. save() validates the form and sends only the non-blank
 * rows, as one JSON string, with the class name. On rcode 100 it posts the event, sets RESULT_OK
 * and closes. The sections list is handed to the adapter and read back by save().
 */
package com.solvirix.scientificstudy.classroom

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.adapter.ClassSectionAdapter
import com.solvirix.scientificstudy.classroom.model.ClassSectionReq
import com.solvirix.scientificstudy.classroom.model.OtherClassBean
import com.solvirix.scientificstudy.databinding.ActivityAddEditClassBinding
import com.solvirix.scientificstudy.eventModel.ClassAddEditEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adds a class with its sections, or (extra ARG_MEMBER_DATA: a ClassModel as JSON) renames a class's
 * sections and adds new ones, through IService.addEditClass; then posts ClassAddEditEvent. A section row's
 * Name is "<class> <section>", as the server names them.
 */
class AddEditClassActivity : AppCompatActivity() {

    lateinit var binding: ActivityAddEditClassBinding
    private lateinit var sectionAdapter: ClassSectionAdapter
    /**
     * Holds the rows sent on save: it is passed to the adapter at creation, and save() keeps only
     * the rows whose name is not blank.
     */
    private val sections = ArrayList<ClassSectionReq>()
    /**
     * Null in add mode; in edit mode its Id is sent on save, and 0 is sent otherwise.
     */
    private var classData: ClassModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_class)
        // A missing extra leaves classData null, which keeps the whole screen in add mode.
        intent.getStringExtra("ARG_MEMBER_DATA")?.let { classData = Gson().fromJson(it, ClassModel::class.java) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = if (classData != null) "Edit class" else getString(R.string.str_add_edit_a_class)

        sectionAdapter = ClassSectionAdapter(this, sections)
        sectionAdapter.setOnItemClickListener(object : ClassSectionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Only the option icon removes a row, and never the last one, so at least one
                // section row stays on screen.
                if (view?.id == R.id.imgOption && sections.size > 1) sectionAdapter.remove(position)
            }
        })
        binding.rvSection.layoutManager = LinearLayoutManager(this)
        binding.rvSection.adapter = sectionAdapter
        // A new row has id 0 and an empty name; empty rows are dropped at save.
        binding.btnAddSection.setOnClickListener { sectionAdapter.add(ClassSectionReq(0, "", false)) }
        binding.saveBtn.setOnClickListener { save() }

        val data = classData
        if (data == null) {
            sectionAdapter.add(ClassSectionReq(0, "", false))
        } else {
            // Splits at the last space: "Class 5 A" gives class "Class 5" and section "A", while a
            // name with no space, such as "Nursery", stays whole and its section is empty.
            binding.edtClassName.setText(data.Name.substringBeforeLast(' ', data.Name))
            // The opened section keeps the class's own Id, so it goes to the server with that id
            // rather than 0.
            sectionAdapter.add(ClassSectionReq(data.Id, data.Name.substringAfterLast(' ', ""), false))
            // The other sections arrive asynchronously and are appended after this first row.
            loadOtherSections(data.Id)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun loadOtherSections(classId: Int) {
        val user = UserPreference.getInstance(this).userData
        // Results are appended in server order; a failed call or a response without a body adds
        // nothing and shows no error.
        DataRepo(IService::class.java, this).service.getAllOtherClassSection(user.userId, user.schoolId, classId)
            .enqueue(object : Callback<OtherClassBean> {
                override fun onResponse(call: Call<OtherClassBean>, response: Response<OtherClassBean>) {
                    response.body()?.data?.forEach {
                        val name = it.className.orEmpty()
                        // An id that is missing or not a number becomes 0; the section is the text
                        // after the last space of the full name, or empty when there is no space.
                        sectionAdapter.add(ClassSectionReq(it.id?.toIntOrNull() ?: 0, name.substringAfterLast(' ', ""), false))
                    }
                }

                override fun onFailure(call: Call<OtherClassBean>, t: Throwable) {}
            })
    }

    private fun save() {
        val className = binding.edtClassName.text.toString().trim()
        binding.tvClassName.error = null
        // The class name is required; the error is set on the TextInputLayout and cleared again at
        // each attempt.
        if (className.isEmpty()) {
            binding.tvClassName.error = "Enter the class name"
            return
        }
        // Blank rows are skipped: rows "A", " " and "" send only "A".
        val filled = sections.filter { it.sectionName.trim().isNotEmpty() }
        if (filled.isEmpty()) {
            Utility.showToast(this, "Enter at least one section")
            return
        }
        // Trims in place, so the row objects held in sections change as well.
        filled.forEach { it.sectionName = it.sectionName.trim() }
        val user = UserPreference.getInstance(this).userData
        binding.progressBar.visibility = View.VISIBLE
        // Stays disabled until a reply arrives, so a second tap cannot send the request twice.
        binding.saveBtn.isEnabled = false
        // Sends class id 0 when adding; the sections go as a single JSON array string.
        DataRepo(IService::class.java, this).service.addEditClass(
            classData?.Id ?: 0, user.userId, user.schoolId, user.academicyearId, Gson().toJson(filled), className
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                binding.progressBar.visibility = View.GONE
                binding.saveBtn.isEnabled = true
                val bean = response.body()
                // The server message is shown on success and on failure alike; a missing body
                // falls back to the generic error text.
                Utility.showToast(this@AddEditClassActivity, bean?.msg ?: getString(R.string.msg_server_call_error))
                // Only rcode 100 counts as success; any other code leaves the form open for
                // another try.
                if (bean?.rcode == 100) {
                    // Tells EventBus subscribers of ClassAddEditEvent that the classes changed.
                    EventBus.getDefault().post(ClassAddEditEvent())
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                binding.saveBtn.isEnabled = true
                Utility.showToast(this@AddEditClassActivity, R.string.msg_server_call_error)
            }
        })
    }
}
