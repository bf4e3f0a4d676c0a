/*
 * Shows one student's answers to a quiz, one row per question, and a header with the quiz title,
 * the student's name and, after loading, the student's total marks. onCreate reads the quiz (as
 * JSON) and the student id from the intent, sets up the list, and then sends one
 * getaStudentResultFromaCollection request. The Retrofit callback fills the adapter, replaces the
 * description text with the marks total, and shows the no-record view when nothing comes back or
 * the request fails.
 */
package com.solvirix.scientificstudy.practice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityCollectionSummaryBinding
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.practice.adapter.StudentReportAdapter
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Intent extra keys: ARG_COLLECTION_DETAIL holds a CollectionListModel serialised with Gson, and
 * ARG_STUDENT_ID holds an int.
 */
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"

private const val ARG_STUDENT_ID = "ARG_STUDENT_ID"

private const val ARG_QUES_VIEW_MODE = "ARG_QUES_VIEW_MODE"

private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"

private const val COLLECTION_ID = "COLLECTION_ID"

private const val ARG_MODULE_TYPE = "ARG_MODULE_TYPE"

private const val ARG_QUE_ANS_DETAIL = "ARG_QUE_ANS_DETAIL"

/**
 * One student's results in a quiz (ARG_COLLECTION_DETAIL, ARG_STUDENT_ID): each question with the marks and a
 * right or wrong sign (getaStudentResultFromaCollection), on the quiz report's layout.
 */
class StudentReportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollectionSummaryBinding
    private lateinit var adapter: StudentReportAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collection_summary)
        // Gson returns null when the extra is absent, so every later use of collection goes
        // through a safe call.
        val collection = Gson().fromJson(intent.getStringExtra(ARG_COLLECTION_DETAIL), CollectionListModel::class.java)
        // A missing student id becomes 0, which is still sent to the server as "0".
        val studentId = intent.getIntExtra(ARG_STUDENT_ID, 0)
        binding.toolbar.title = "Student report"
        binding.includeHeader?.txtCollectionName?.text = collection?.title
        binding.includeHeader?.imgClose?.setOnClickListener { finish() }
        binding.txtCollectionTitle.text = intent.getStringExtra("ARG_STUDENT_NAME")
        binding.txtCollectionDis.text = collection?.title
        // The layout is shared with the quiz report, so its image and rich-text parts are hidden
        // here.
        binding.imgCollection.visibility = View.GONE
        binding.txtRichTextView.visibility = View.GONE

        adapter = StudentReportAdapter(this)
        binding.rvUser.layoutManager = LinearLayoutManager(this)
        binding.rvUser.adapter = adapter

        // The request carries the signed-in user's id, the quiz id and the student id, in that
        // order, all as strings.
        val user = UserPreference.getInstance(this).userData
        DataRepo(IService::class.java, this).service.getaStudentResultFromaCollection(
            user.userId.toString(), collection?.id.toString(), studentId.toString()
        ).enqueue(object : Callback<CollQuestionDetailBean> {
            override fun onResponse(call: Call<CollQuestionDetailBean>, response: Response<CollQuestionDetailBean>) {
                // A null body, as with an error response, falls back to an empty list, so the rest
                // of the callback still runs.
                val list = response.body()?.data ?: emptyList()
                adapter.submitList(list)
                // Null marks count as zero; for rows with 2, null and 3 marks, the text reads
                // "<title>: 5 marks".
                binding.txtCollectionDis.text = "${collection?.title}: ${list.sumOf { it.obtainedMarks ?: 0 }} marks"
                binding.includeBinding?.noRecord?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.includeBinding?.noRecordMsg?.text = response.body()?.msg
            }

            // Only the no-record view is shown on failure; its message text and the empty list
            // stay as they were.
            override fun onFailure(call: Call<CollQuestionDetailBean>, t: Throwable) {
                binding.includeBinding?.noRecord?.visibility = View.VISIBLE
            }
        })
    }
}
