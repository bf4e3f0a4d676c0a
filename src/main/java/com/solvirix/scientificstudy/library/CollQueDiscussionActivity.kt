/*
 * Shows one question per page in a horizontal pager that snaps, with a strip of numbered tabs kept
 * in step with the page. onCreate reads the module and view mode, then either fetches a quiz's
 * questions or parses a list handed in. Both paths end in showQuestions, which builds the tab and
 * page adapters from the shared questions list. Answers are sent either one question at a time
 * (the page's own submit) or as the whole list (the bar's submit). Both go through answerCallback,
 * which closes the screen on success.
 */
package com.solvirix.scientificstudy.library

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Chat.activity.ImageZoomActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityDiscussionQuestionBinding
import com.solvirix.scientificstudy.discussion.adapter.DiscussionTabAdapter
import com.solvirix.scientificstudy.discussion.adapter.QuestionAnswerAdapter
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers a question or a quiz, one question a page with numbered tabs above.
 * ARG_MODULE_TYPE 1: the quiz of ARG_COLLECTION_DETAIL (its questions with the student's answers come from
 * getStudentQueByCollection; the bar's submit sends them all, postStudentQuestionCollectionResponse);
 * 2: the questions of ARG_QUE_ANS_DETAIL, opened at ARG_QUESTION_ID (a question answered alone is sent by its own
 * submit, saveUserQuestionResponse). ARG_QUES_VIEW_MODE: 2 revise (the right answers shown), 3 practise (a tap
 * shows right or wrong), 4 answer (the choices are sent; right and wrong come back from the server).
 * A sent answer ends the screen with RESULT_OK, so the caller reloads its list.
 */
class CollQueDiscussionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDiscussionQuestionBinding
    private lateinit var iService: IService
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    private lateinit var tabAdapter: DiscussionTabAdapter
    private val questions = ArrayList<QueDetailRes>()
    /**
     * The defaults apply when the extras are missing: 2 (a passed question list) and 3 (practise).
     */
    private var moduleType = 2
    private var queViewMode = 3
    private var collection: CollectionListModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discussion_question)
        iService = DataRepo(IService::class.java, this).service
        userPref = UserPreference.getInstance(this)
        userData = userPref.userData
        moduleType = intent.getIntExtra("ARG_MODULE_TYPE", 2)
        queViewMode = intent.getIntExtra("ARG_QUES_VIEW_MODE", 3)
        binding.imgClose.setOnClickListener { finish() }
        binding.rvDiscussion.visibility = View.GONE

        if (moduleType == 1) {
            collection = Gson().fromJson(intent.getStringExtra("ARG_COLLECTION_DETAIL"), CollectionListModel::class.java)
            binding.txtCollectionName.text = collection?.title
            getQuizQuestions()
        } else {
            // Mode 3 gives the practise title, mode 2 the revise title, and any other mode gives
            // "Answer".
            binding.txtCollectionName.text = getString(R.string.str_practice_attempted_questions).takeIf { queViewMode == 3 }
                ?: if (queViewMode == 2) getString(R.string.str_revise_attempted_questions) else "Answer"
            val list: List<QueDetailRes>? = Gson().fromJson(
                intent.getStringExtra("ARG_QUE_ANS_DETAIL"), object : TypeToken<List<QueDetailRes>>() {}.type
            )
            showQuestions(list ?: emptyList())
            // Both sides are compared as strings, so the id matches whether it was sent as a
            // number or as text.
            val id = intent.getSerializableExtra("ARG_QUESTION_ID")?.toString()
            val start = questions.indexOfFirst { it.id?.toString() == id }
            // Index 0 is already the first page shown, and -1 means no match, so only a later
            // question scrolls.
            if (start > 0) selectQuestion(start)
        }
        binding.btnSubmit.setOnClickListener { submitQuiz() }
    }

    private fun helpMessage(): String = when (queViewMode) {
        2 -> "Revise: the right answers are marked."
        3 -> "Practise: tap an answer to see if it is right."
        else -> if (moduleType == 1) "Answer every question, then submit the quiz." else "Choose your answer and submit it."
    }

    private fun showQuestions(list: List<QueDetailRes>) {
        questions.clear()
        questions.addAll(list)
        binding.txtHelpMessage.text = helpMessage()
        // A quiz is sent as a whole from the bar; a question answered alone has its own submit.
        binding.btnSubmit.visibility = if (moduleType == 1 && queViewMode == 4 && questions.isNotEmpty()) View.VISIBLE else View.GONE

        tabAdapter = DiscussionTabAdapter(this, questions)
        tabAdapter.setOnItemClickListener(object : DiscussionTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                selectQuestion(position)
            }
        })
        binding.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTab.adapter = tabAdapter

        // The adapter reads the mode set here to decide how answers are shown, so the mode has to
        // be final before this call.
        val adapter = QuestionAnswerAdapter(this, questions)
        adapter.setModuleType(moduleType)
        adapter.setQueViewMode(queViewMode)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                onQuestionAction(position, view)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuestionDiscussion.layoutManager = layoutManager
        binding.rvQuestionDiscussion.adapter = adapter
        // Attaching a snap helper sets the fling listener, and attaching a second helper to the
        // same RecyclerView throws. This check keeps it to one.
        if (binding.rvQuestionDiscussion.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.rvQuestionDiscussion)
        }
        binding.rvQuestionDiscussion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // During a swipe no page may be fully visible, so the tab is updated only once
                // scrolling is idle and a whole page is in view.
                val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) tabAdapter.selectIndex(shown)
            }
        })
    }

    /**
     * Moves the tab strip and the pager together, so a tapped tab and the shown page agree.
     */
    fun selectQuestion(position: Int) {
        tabAdapter.selectIndex(position)
        binding.rvTab.scrollToPosition(position)
        binding.rvQuestionDiscussion.scrollToPosition(position)
    }

    private fun onQuestionAction(position: Int, view: View?) {
        when (view?.id) {
            R.id.btnSubmit -> saveAnswer(questions[position])
            // Toggles the solution view that was tapped, on that page only.
            R.id.txtSolution -> view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.imgQuestion -> {
                val que = questions[position]
                val intent = Intent(this, ImageZoomActivity::class.java)
                // The image address is built from the school's sub-domain and the question's
                // stored path.
                intent.putExtra("IMAGE", Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + que.imagePath)
                startActivity(intent)
            }
        }
    }

    private fun classId() = userPref.classData?.Id ?: 0
    private fun subjectId() = userPref.subjectData?.id ?: 0

    private fun getQuizQuestions() {
        binding.txtHelpMessage.text = "Loading…"
        // All ids are sent as strings built from the stored user data and the chosen class and
        // subject.
        iService.getStudentQueByCollection(
            userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(),
            collection?.id.toString(), userData.academicyearId.toString(), classId().toString(), subjectId().toString()
        ).enqueue(object : Callback<CollQuestionDetailBean> {
            override fun onResponse(call: Call<CollQuestionDetailBean>, response: Response<CollQuestionDetailBean>) {
                val body = response.body()
                val list = body?.data ?: emptyList()
                // A quiz the student has submitted is shown with its right answers and the marks, not answered again.
                val done = list.isNotEmpty() && list.all { it.isCorrectAnswered != null }
                // The mode must change before showQuestions, because the adapter and the submit
                // button are set up from it there.
                if (done && queViewMode == 4) queViewMode = 2
                showQuestions(list)
                if (done) {
                    // For 5 questions with 3 right and marks of 2, 2, 2, 0 and 0, this reads
                    // "Submitted: 3 of 5 right, 6 marks."
                    binding.txtHelpMessage.text = "Submitted: ${list.count { it.isCorrectAnswered == true }} of ${list.size} right, " +
                            "${list.sumOf { it.obtainedMarks ?: 0 }} marks."
                } else if (list.isEmpty()) {
                    // An empty quiz shows the server's message instead of the mode help.
                    binding.txtHelpMessage.text = body?.msg ?: getString(R.string.somethingWrongMsg)
                }
            }

            override fun onFailure(call: Call<CollQuestionDetailBean>, t: Throwable) {
                binding.txtHelpMessage.text = getString(R.string.somethingWrongMsg)
            }
        })
    }

    private fun saveAnswer(que: QueDetailRes) {
        // Sends only this page's question with its chosen answers.
        iService.saveUserQuestionResponse(
            userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(),
            userData.academicyearId.toString(), que
        ).enqueue(answerCallback())
    }

    private fun submitQuiz() {
        // A question with no answer list, or with no answer marked, counts as unanswered. With 4
        // questions where one has a null list and one has nothing marked, the count is 2.
        val unanswered = questions.count { q -> q.answer?.none { it.isAnswered } != false }
        if (unanswered > 0) {
            Utility.showToast(this, "Please answer all questions ($unanswered left)")
            return
        }
        // Disabled until the reply arrives, so the quiz is not sent twice; answerCallback turns it
        // back on in both outcomes.
        binding.btnSubmit.isEnabled = false
        iService.postStudentQuestionCollectionResponse(
            userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(),
            userData.academicyearId.toString(), questions
        ).enqueue(answerCallback())
    }

    /** A kept answer ends the screen for the caller to reload; a refused one says why and stays. */
    private fun answerCallback() = object : Callback<CollQuestionDetailBean> {
        // Only rcode 100 closes the screen. Any other reply shows the message and leaves the
        // answers in place to try again.
        override fun onResponse(call: Call<CollQuestionDetailBean>, response: Response<CollQuestionDetailBean>) {
            binding.btnSubmit.isEnabled = true
            val body = response.body()
            Utility.showToast(this@CollQueDiscussionActivity, body?.msg ?: getString(R.string.somethingWrongMsg))
            if (body?.rcode == 100) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        override fun onFailure(call: Call<CollQuestionDetailBean>, t: Throwable) {
            binding.btnSubmit.isEnabled = true
            Utility.showToast(this@CollQueDiscussionActivity, getString(R.string.somethingWrongMsg))
        }
    }
}
