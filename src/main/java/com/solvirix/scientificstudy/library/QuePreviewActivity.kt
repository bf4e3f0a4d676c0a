/*
 * Reads a question id from the intent and fetches that question's details using the signed-in
 * user's user, school and student ids. It then fills in the type, the HTML title, an optional hint
 * and the answer list. Views are looked up by id when needed and not kept in fields. A failed
 * call, or a body whose rcode is not 100 or that has no data, only shows a toast and leaves the
 * screen unfilled.
 */
package com.solvirix.scientificstudy.library

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.library.adapter.QueAnsAdapter
import com.solvirix.scientificstudy.question.model.QuestionDetailBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Previews one question of the library (IService.getQuestionDetails): its type, text, hint and
 * answer options with the right answers marked. The question id comes as "ARG_QUE_ID".
 */
class QuePreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_que_preview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "Preview"
        toolbar.setNavigationOnClickListener { finish() }
        // The extra is read as Serializable and turned into a string, so a numeric id and a string
        // id both work; when it is absent, "0" is sent.
        getQuestionDetails(intent.getSerializableExtra("ARG_QUE_ID")?.toString() ?: "0")
    }

    private fun getQuestionDetails(questionId: String) {
        val userData = UserPreference.getInstance(this).userData
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        DataRepo(IService::class.java, this).service.getQuestionDetails(
            userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(), questionId
        ).enqueue(object : Callback<QuestionDetailBean> {
            override fun onResponse(call: Call<QuestionDetailBean>, response: Response<QuestionDetailBean>) {
                progressBar.visibility = View.GONE
                val body = response.body()
                val que = body?.data
                // A missing body also lands here, because body?.rcode is then null and so not
                // equal to 100.
                if (body?.rcode != 100 || que == null) {
                    Utility.showToast(this@QuePreviewActivity, body?.msg)
                    return
                }
                findViewById<AppCompatTextView>(R.id.txtQueType).text = que.quesType
                findViewById<AppCompatTextView>(R.id.txtQueTitle).text =
                    Html.fromHtml(que.title ?: "", Html.FROM_HTML_MODE_LEGACY)
                val hint = findViewById<AppCompatTextView>(R.id.txtHint)
                // The hint row is hidden when the hint is null or empty, though its text is still
                // set.
                hint.visibility = if (que.hint.isNullOrEmpty()) View.GONE else View.VISIBLE
                hint.text = "Hint: ${que.hint}"
                val rvAnswer = findViewById<RecyclerView>(R.id.rvAnswer)
                // The layout manager and adapter are set only after the data arrives, so the list
                // stays empty until then; a null answer list gives an empty adapter.
                rvAnswer.layoutManager = LinearLayoutManager(this@QuePreviewActivity)
                // View mode 2 marks only the right answers.
                rvAnswer.adapter = QueAnsAdapter(this@QuePreviewActivity, que.answer ?: listOf(), 2, 2)
            }

            override fun onFailure(call: Call<QuestionDetailBean>, t: Throwable) {
                progressBar.visibility = View.GONE
                Utility.showToast(this@QuePreviewActivity, getString(R.string.msg_server_call_error))
            }
        })
    }
}
