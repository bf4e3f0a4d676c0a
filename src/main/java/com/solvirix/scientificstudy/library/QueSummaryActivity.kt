/*
 * Opens with a question passed as JSON and shows it with its result through StudentQuesAdapter. It
 * then starts two independent requests: one for per-option counts, which fills
 * QuestionSummaryAdapter, and one for each student's answer, which fills AllStudentAdapter. Both
 * requests send the same user, school, student, class and subject ids and the question id set in
 * onCreate, so iService, userPref, userData and questionId must be assigned before getSummary and
 * getStudents run. The two calls can finish in either order, and each has its own spinner. A
 * parent also sees a card with the child's chosen answers and marks.
 */
package com.solvirix.scientificstudy.library

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityQuestionSummaryBinding
import com.solvirix.scientificstudy.practice.adapter.AllStudentAdapter
import com.solvirix.scientificstudy.practice.adapter.QuestionSummaryAdapter
import com.solvirix.scientificstudy.practice.adapter.StudentQuesAdapter
import com.solvirix.scientificstudy.practice.model.question.QuestionSummaryBean
import com.solvirix.scientificstudy.practice.model.student.StudentSummaryBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A question's results (ARG_QUE_ANS_DETAIL, ARG_QUESTION_ID): the question with its right answers, how many
 * students chose each option (getQuestionResponseSummary) and each student's answer (getParticularQuestionResponse);
 * a parent sees the child's own answer and marks.
 */
class QueSummaryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQuestionSummaryBinding
    private lateinit var iService: IService
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    private lateinit var summaryAdapter: QuestionSummaryAdapter
    private lateinit var studentAdapter: AllStudentAdapter
    /**
     * Parsed from ARG_QUE_ANS_DETAIL. It stays null when the extra is absent, so every use goes
     * through safe calls.
     */
    private var question: QueDetailRes? = null
    /**
     * Sent with both requests, and assigned in onCreate before they start.
     */
    private var questionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_summary)
        iService = DataRepo(IService::class.java, this).service
        userPref = UserPreference.getInstance(this)
        userData = userPref.userData
        question = Gson().fromJson(intent.getStringExtra("ARG_QUE_ANS_DETAIL"), QueDetailRes::class.java)
        // An explicit ARG_QUESTION_ID wins: extra 42 gives "42". Without it, the id of the parsed
        // question is used, so id 7 gives "7". With neither, question?.id.toString() yields the
        // text "null".
        questionId = intent.getSerializableExtra("ARG_QUESTION_ID")?.toString() ?: question?.id.toString()

        // includeHeader and includeBinding are nullable in the generated binding, so each access
        // is a safe call that does nothing when the binding is null.
        binding.includeHeader?.txtCollectionName?.text = Html.fromHtml(question?.title ?: "", Html.FROM_HTML_MODE_LEGACY)
        binding.includeHeader?.imgClose?.setOnClickListener { finish() }
        binding.toolbar.title = "Question summary"
        binding.toolbar.setNavigationOnClickListener { finish() }

        val queAdapter = StudentQuesAdapter(this, 1)
        queAdapter.showResult(true)
        binding.rvQueDetail.layoutManager = LinearLayoutManager(this)
        binding.rvQueDetail.adapter = queAdapter
        // The question is shown as a one-item list; with no parsed question, this list stays
        // empty.
        question?.let { queAdapter.submitList(listOf(it)) }

        // The child's own answer, as the parent sees it.
        val mine = question?.answer?.filter { it.isAnswered }?.joinToString(", ") { it.answerComment.ifEmpty { it.answer } }
        // The card is visible only for the role "Parent" and when at least one answered option
        // exists; the text below is set for every role.
        binding.cardAnswer.visibility = if (userData.roleTitle == "Parent" && !mine.isNullOrEmpty()) View.VISIBLE else View.GONE
        // If no option was parsed, mine is null and the text reads "Your answer: null". Because
        // isCorrectAnswered is compared with true, both null and false show "(wrong)", and null
        // marks show as 0.
        binding.txtUserChooseOption.text = "Your answer: $mine" +
                (if (question?.isCorrectAnswered == true) " (right, ${question?.obtainedMarks ?: 0} marks)" else " (wrong)")

        summaryAdapter = QuestionSummaryAdapter(this)
        summaryAdapter.setOnItemClickListener(object : QuestionSummaryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {}
        })
        binding.rvQuesSummary.layoutManager = LinearLayoutManager(this)
        binding.rvQuesSummary.adapter = summaryAdapter

        studentAdapter = AllStudentAdapter(this)
        // The question type is set before any rows arrive, so every student row binds with it.
        studentAdapter.setQueType(question?.quesType)
        studentAdapter.setOnItemClickListener(object : AllStudentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {}
        })
        binding.rvUser.layoutManager = LinearLayoutManager(this)
        binding.rvUser.adapter = studentAdapter

        getSummary()
        getStudents()
    }

    /**
     * A missing class or subject selection is sent as "0".
     */
    private fun classId() = (userPref.classData?.Id ?: 0).toString()
    private fun subjectId() = (userPref.subjectData?.id ?: 0).toString()

    private fun getSummary() {
        binding.prQuestion.visibility = View.VISIBLE
        iService.getQuestionResponseSummary(
            userData.userId.toString(), questionId, userData.schoolId.toString(), userData.studentId.toString(), classId(), subjectId()
        ).enqueue(object : Callback<QuestionSummaryBean> {
            override fun onResponse(call: Call<QuestionSummaryBean>, response: Response<QuestionSummaryBean>) {
                binding.prQuestion.visibility = View.GONE
                val data = response.body()?.data
                // A missing body or missing data reads "Answered by 0 students" and clears the
                // list.
                binding.txtLbl.text = "Answered by ${data?.participants ?: 0} students"
                summaryAdapter.submitList(data?.answerResponse ?: emptyList())
            }

            // On failure, only the spinner is hidden; the list keeps its earlier content and no
            // message is shown.
            override fun onFailure(call: Call<QuestionSummaryBean>, t: Throwable) {
                binding.prQuestion.visibility = View.GONE
            }
        })
    }

    private fun getStudents() {
        binding.prStudent.visibility = View.VISIBLE
        iService.getParticularQuestionResponse(
            userData.userId.toString(), questionId, userData.schoolId.toString(), userData.studentId.toString(), classId(), subjectId()
        ).enqueue(object : Callback<StudentSummaryBean> {
            override fun onResponse(call: Call<StudentSummaryBean>, response: Response<StudentSummaryBean>) {
                binding.prStudent.visibility = View.GONE
                val students = response.body()?.data?.answerResponse ?: emptyList()
                studentAdapter.submitList(students)
                // The no-record view appears for an empty result and also for a response without a
                // body or data; onFailure leaves it untouched.
                binding.includeBinding?.noRecord?.visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
                binding.includeBinding?.noRecordMsg?.text = "No student has answered this question yet."
            }

            override fun onFailure(call: Call<StudentSummaryBean>, t: Throwable) {
                binding.prStudent.visibility = View.GONE
            }
        })
    }
}
