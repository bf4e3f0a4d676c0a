/*
 * Shows a quiz report: a header built from the quiz JSON in the intent, then the students who took
 * the quiz, fetched once from the server. When a student's row is tapped, the same JSON string is
 * passed on unchanged to StudentReportActivity, together with that student's id and name. The
 * request is sent only after the adapter is attached. Its callbacks either fill the list or show
 * the empty-state block with a message.
 */
package com.solvirix.scientificstudy.practice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityCollectionSummaryBinding
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.practice.adapter.CollectionSummaryStudentAdapter
import com.solvirix.scientificstudy.practice.model.CollectionOfStudentBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A quiz's report (ARG_COLLECTION_DETAIL): the quiz and the students who took it with their marks
 * (getParticipatedStudentsOfCollection); a student's row opens StudentReportActivity.
 */
class CollectionSummaryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollectionSummaryBinding
    private lateinit var adapter: CollectionSummaryStudentAdapter
    /**
     * Null when the extra is missing, since Gson returns null for a null string; the header texts
     * below are then left empty.
     */
    private var collection: CollectionListModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_summary)
        // Kept as the raw string so it can be forwarded as is.
        val json = intent.getStringExtra("ARG_COLLECTION_DETAIL")
        collection = Gson().fromJson(json, CollectionListModel::class.java)
        val userPref = UserPreference.getInstance(this)
        binding.toolbar.title = "Quiz report"
        binding.includeHeader?.txtCollectionName?.text = collection?.title
        binding.includeHeader?.imgClose?.setOnClickListener { finish() }
        binding.txtCollectionTitle.text = collection?.title
        binding.txtCollectionDis.text = collection?.description
        val image = collection?.imagePath ?: ""
        // The image view is hidden when the quiz has no image path, so no empty frame is shown.
        binding.imgCollection.visibility = if (image.isEmpty()) View.GONE else View.VISIBLE
        if (image.isNotEmpty()) {
            // The address is built from the school's sub-domain in the user preferences, placed
            // between the HTTPS and SUBDOMAIN constants, followed by the stored path.
            Glide.with(this).load(Constants.HTTPS + userPref.schoolData?.subDomain + Constants.SUBDOMAIN + image).into(binding.imgCollection)
        }
        binding.txtRichTextView.visibility = View.GONE

        adapter = CollectionSummaryStudentAdapter(this)
        adapter.setOnItemClickListener(object : CollectionSummaryStudentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Rows with no data at the position are ignored.
                val student = adapter.getItemData(position) ?: return
                val intent = Intent(this@CollectionSummaryActivity, StudentReportActivity::class.java)
                intent.putExtra("ARG_COLLECTION_DETAIL", json)
                intent.putExtra("ARG_STUDENT_ID", student.studentId)
                intent.putExtra("ARG_STUDENT_NAME", student.studentName)
                startActivity(intent)
            }
        })
        binding.rvUser.layoutManager = LinearLayoutManager(this)
        binding.rvUser.adapter = adapter

        val user = userPref.userData
        // Retrofit runs the call in the background and delivers both callbacks on the main thread,
        // where they update the views directly.
        DataRepo(IService::class.java, this).service.getParticipatedStudentsOfCollection(
            user.userId.toString(), collection?.id.toString(), user.studentId.toString()
        ).enqueue(object : Callback<CollectionOfStudentBean> {
            override fun onResponse(call: Call<CollectionOfStudentBean>, response: Response<CollectionOfStudentBean>) {
                val body = response.body()
                // A missing body counts as an empty list, which shows the empty-state block with
                // the server message or the generic error text.
                val list = body?.data ?: emptyList()
                adapter.submitList(list)
                binding.includeBinding?.noRecord?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.includeBinding?.noRecordMsg?.text = body?.msg ?: getString(R.string.somethingWrongMsg)
            }

            override fun onFailure(call: Call<CollectionOfStudentBean>, t: Throwable) {
                // On a network failure the list stays as it was, and the empty-state block shows
                // the generic error text.
                binding.includeBinding?.noRecord?.visibility = View.VISIBLE
                binding.includeBinding?.noRecordMsg?.text = getString(R.string.somethingWrongMsg)
            }
        })
    }
}
