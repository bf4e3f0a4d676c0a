/*
 * Loads a library-details request from the JSON extra into the form, then on the add button copies
 * the edited fields and the signed-in user's school and user ids back into that same request
 * object and posts it. onCreate and saveDetails share the one LibContentReq field, so any parsed
 * values the form does not show are sent back unchanged. The screen closes only when the server
 * answers with rcode 100.
 */
package com.solvirix.scientificstudy.library

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityLibContentBinding
import com.solvirix.scientificstudy.library.model.LibContentReq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Edits the school library's overview (name, description, category, sub-category), handed over
 * as JSON under "ARG_CONTENT_DATA", and saves it with IService.addLearningLibraryDetails.
 */
class EditLibContentActivity : AppCompatActivity() {

    lateinit var binding: ActivityLibContentBinding
    /**
     * Starts as an empty request, so the form and the save still work when no JSON extra is
     * passed; onCreate replaces it when one is.
     */
    private var libContentReq = LibContentReq()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lib_content)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Library details"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // When the extra is missing, the let block is skipped and the fields are filled from the
        // default request.
        intent.getStringExtra("ARG_CONTENT_DATA")?.let {
            libContentReq = Gson().fromJson(it, LibContentReq::class.java)
        }
        binding.edtTitle.setText(libContentReq.libraryName)
        binding.edtDescription.setText(libContentReq.libraryDescription)
        binding.edtCategory.setText(libContentReq.categoryName)
        binding.edtSubCategory.setText(libContentReq.subCategoryName)
        binding.btnAddCollection.setOnClickListener { saveDetails() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun saveDetails() {
        val userData = UserPreference.getInstance(this).userData
        // The ids come from preferences at save time, so they override whatever ids the passed
        // JSON carried.
        libContentReq.schoolId = userData.schoolId.toString()
        libContentReq.userId = userData.userId.toString()
        libContentReq.libraryName = binding.edtTitle.text.toString()
        libContentReq.libraryDescription = binding.edtDescription.text.toString()
        libContentReq.categoryName = binding.edtCategory.text.toString()
        libContentReq.subCategoryName = binding.edtSubCategory.text.toString()
        // Stays visible until one of the two callbacks runs; both of them hide it.
        binding.progressBar.visibility = View.VISIBLE
        DataRepo(IService::class.java, this).service.addLearningLibraryDetails(libContentReq)
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    binding.progressBar.visibility = View.GONE
                    // A response without a body hides the spinner but shows no message and keeps
                    // the screen open.
                    val body = response.body() ?: return
                    Utility.showToast(this@EditLibContentActivity, body.msg)
                    // Any other rcode leaves the form open with the server's message, so the user
                    // can edit and save again.
                    if (body.rcode == 100) finish()
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    Utility.showToast(this@EditLibContentActivity, getString(R.string.msg_server_call_error))
                }
            })
    }
}
