/*
 * Shows a user's practice questions for the selected class and subject, with statistics, a filter,
 * a sort toggle and tiles that open the practice, revise, notebook, feedback and help screens.
 * onCreateView loads the user from UserPreference, builds the views and both adapters in setUpUi,
 * binds an empty list, then calls getStudentAllQuestion. That callback keeps the server-order list
 * in queList and passes the received list to bindDataInUi, which reverses it in place before
 * submitting it and recomputes the stats from queList. Filters read queList, while sorting and the
 * discussion screens use the adapter's current rows. The user's role title decides which controls,
 * labels and statistics appear, and screens started through someActivityResultLauncher trigger a
 * refetch when they return RESULT_OK.
 */
package com.solvirix.scientificstudy.practice

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.BuildConfig
import com.solvirix.scientificstudy.Chat.activity.ImageZoomActivity
import com.solvirix.scientificstudy.Dashboard.navigator.DashboardTeachTabNavigator
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.bottomsheet.BSHelpSupport
import com.solvirix.scientificstudy.databinding.FragmentPracticeQuestionBinding
import com.solvirix.scientificstudy.feedback.FeedbackActivity
import com.solvirix.scientificstudy.library.CollQueDiscussionActivity
import com.solvirix.scientificstudy.library.QueSummaryActivity
import com.solvirix.scientificstudy.notebook.NotebookActivity
import com.solvirix.scientificstudy.practice.adapter.PracticeStatusAdapter
import com.solvirix.scientificstudy.practice.adapter.StudentQuesAdapter
import com.solvirix.scientificstudy.practice.model.PracticeStatusModel
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Collections
import kotlin.math.roundToInt

class PracticeQuestionFragment : Fragment() {
    /**
     * Question list adapter; lateinit, so attachAdapter (run from setUpUi) must come before
     * bindDataInUi or any click handler uses it.
     */
    private lateinit var adapter: StudentQuesAdapter
    private lateinit var binding: FragmentPracticeQuestionBinding
    private var param2: String? = null
    /**
     * Full list from the last response that carried data, in server order; null until then.
     * Filters and statistics always read this list, not the filtered or re-sorted rows on screen.
     */
    private var queList: ArrayList<QueDetailRes>? = null
    private var customProgressDialog: CustomProgressDialog? = null

    lateinit var userPref: UserPreference
    private lateinit var iService: IService
    /**
     * Read once in onCreateView; its roleTitle ("Student", "Teacher", "Admin", "Parent") drives
     * most branches below.
     */
    lateinit var userData: UserModel
    private var mNavigator: DashboardTeachTabNavigator? = null
    /**
     * Flipped on each sort tap and only sets the arrow's rotation; the order itself changes
     * through the list reversal in bindDataInUi.
     */
    private var isAsc: Boolean = true
    private lateinit var pracStatusAdapter: PracticeStatusAdapter

    private var param1: String? = null
    /**
     * Reads the two optional strings written by newInstance; without arguments both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: setUpUi reads userData, so the preferences load first, and the empty bind
        // needs the adapters that setUpUi creates.
        binding = FragmentPracticeQuestionBinding.inflate(inflater, container, false)
        iService = DataRepo<IService>(IService::class.java, context).getService()
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData

        setUpUi()
        // Starts with "0 Questions" and, since queList is still null, zeroed statistics until the
        // network reply arrives.
        bindDataInUi(ArrayList())
        // Logs one screen event whose keys are the localized label strings, naming
        // PracticeFragment as the menu and this class as sub menu and page.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(getString(R.string.str_menu_name), PracticeFragment::class.java.simpleName)
        bundle.putString(getString(R.string.str_sub_menu), this::class.java.simpleName)
        bundle.putString(getString(R.string.str_page_name), this::class.java.simpleName)
        mFirebaseAnalytics.logEvent("ScientificstudyApp", bundle)
        getStudentAllQuestion()
        return binding.root
    }
    /**
     * Declared as a property initializer so it is registered before the fragment starts, as the
     * Activity Result API requires. A RESULT_OK return from feedback or discussion refetches the
     * list, but only when both a class and a subject are selected; otherwise the current rows
     * stay.
     */
    private val someActivityResultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (userPref.classData != null && userPref.subjectData != null) {
                    getStudentAllQuestion()
                }
            }
        }

    /**
     * Non-cancelable dialog titled Help; only the Ok button closes it.
     */
    private fun showGeneralError(msg: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle("Help")

        builder.setMessage(msg)
        builder.setPositiveButton(
            "Ok"
        ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }.show()
    }

    private fun setUpUi() {
        binding.swOnOff.isChecked = false
        binding.includeNoteBook?.txtRevise?.text = "Notebook"
        binding.includeRevise?.txtRevise?.text = getString(R.string.str_revise_attempted_questions)
        binding.includePractice?.txtRevise?.text = getString(R.string.str_practice_attempted_questions)
        // The help tile is hidden when the build subdomain equals qul_beans, ignoring case, and
        // shown for every other build.
        if (BuildConfig.SUBDOMAIN.equals("qul_beans", true)) {
            binding.includeHelp?.root?.visibility = View.GONE
        } else {
            binding.includeHelp?.root?.visibility = View.VISIBLE
        }

        // Parents get the progress and practice-and-learn wording on the help and how-to tiles;
        // every other role gets the student improvement and create-and-share wording.
        binding.includeHelp?.txtRevise?.text = if (userData.roleTitle == "Parent") {
            getString(R.string.str_improve_progress)
        } else {
            getString(R.string.str_student_improvement)
        }
        binding.includeHowToUse?.txtRevise?.text = if (userData.roleTitle == "Parent") {
            getString(R.string.str_how_to_practice_and_learn)
        } else {
            getString(R.string.str_how_to_create_and_share)
        }

        // All five tile images share these options: the launcher background as placeholder and
        // corners rounded by 20 pixels.
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.ic_launcher_background)
            .transform(RoundedCorners(20))
        Glide.with(requireContext()).load(R.drawable.ic_notebook)
            .apply(requestOptions).into(binding.includeNoteBook?.imgRevise!!)
        Glide.with(requireContext()).load(R.drawable.ic_prac_reverse)
            .apply(requestOptions).into(binding.includeRevise?.imgRevise!!)
        Glide.with(requireContext()).load(R.drawable.ic_prac_practice)
            .apply(requestOptions).into(binding.includePractice?.imgRevise!!)
        Glide.with(requireContext()).load(R.drawable.ic_prac_help_improvement)
            .apply(requestOptions).into(binding.includeHelp?.imgRevise!!)
        Glide.with(requireContext()).load(R.drawable.ic_prac_edit_and_share)
            .apply(requestOptions).into(binding.includeHowToUse?.imgRevise!!)

        // Parents lose the show-answer switch; Teachers and Admins lose the filter button and its
        // label; Students keep both.
        when (userData.roleTitle) {
            "Parent" -> {
                binding.linShowAnswer.visibility = View.GONE
            }

            "Teacher", "Admin" -> {
                binding.btnFilter.visibility = View.GONE
                binding.txtFilterName.visibility = View.GONE
            }
        }
        // Both adapters must exist before the first bindDataInUi call in onCreateView.
        attachAdapter()
        attachClickListener()
        binding.recyclerview.itemAnimator = SlideInDownAnimator()
        binding.recyclerview.itemAnimator = SlideInUpAnimator()
        // Matches the unfiltered initial state; a filter choice later replaces it with the menu
        // item's title.
        binding.txtFilterName.text = "All"

    }


    private fun attachClickListener() {
        // Pull-to-refresh refetches without checking the selection, so a missing class or subject
        // is sent as 0.
        binding.swipeRefresh.setOnRefreshListener {
            getStudentAllQuestion()
        }
        // Toggles answer display for all rows through the adapter; the switch starts unchecked in
        // setUpUi.
        binding.swOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            adapter.showResult(isChecked)
        }
        // The practice tile passes mode 3 and the revise tile mode 2; both go through the same
        // role filter in openQueDiscussionActivity.
        binding.includePractice?.main?.setOnClickListener {
            openQueDiscussionActivity(3)
        }
        binding.includeRevise?.main?.setOnClickListener {
            openQueDiscussionActivity(2)
        }
        binding.includeHelp?.main?.setOnClickListener {
            openFeedbackActivity()
        }
        binding.includeNoteBook?.main?.setOnClickListener {
            startActivity(Intent(context, NotebookActivity::class.java))
        }
        binding.includeHowToUse?.main?.setOnClickListener {
            // Opens the help bottom sheet with the practice key.
            val bottomSheet = BSHelpSupport.newInstance("practice")
            bottomSheet.show(parentFragmentManager, "")
        }
        binding.btnFilter.setOnClickListener {
            showMoreMenu(binding.btnFilter)
        }
        // Reverses whatever the adapter shows now, filtered or not: the rows are copied into a new
        // list so the in-place reversal in bindDataInUi leaves the adapter's own list alone.
        // Example: rows C,B,A become A,B,C, and the next tap restores C,B,A.
        binding.btnSorting.setOnClickListener {
            binding.btnSorting.rotation = if (isAsc) 180f else 0f
            isAsc = !isAsc
            val classList = ArrayList<QueDetailRes>()
            classList.addAll(adapter.currentList)
            bindDataInUi(classList)
        }
    }

    /**
     * Started through the result launcher so that a RESULT_OK return refetches the questions.
     */
    private fun openFeedbackActivity() {
        val intent = Intent(requireContext(), FeedbackActivity::class.java)
        someActivityResultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
    }

    /**
     * Each filter starts again from queList, so filters never stack; before the first response
     * with data, queList is null and a tap only closes the menu. The chosen subset then passes
     * through bindDataInUi, which reverses it like a fresh load, and the item title becomes the
     * filter label.
     */
    private fun showMoreMenu(actionView: View) {
        val popupMenu = PopupMenu(requireContext(), actionView, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.que_filter_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            val filterList = ArrayList<QueDetailRes>()
            queList?.let {
                binding.txtFilterName.text = item.title.toString()
                val filteredList = when (item.itemId) {
                    R.id.menu_not_answered -> {
                        // Not answered: the answer list exists and no entry is marked answered; an
                        // empty list counts, a null list does not.
                        it.filter { que ->
                            que.answer?.none { quesAnsBean -> quesAnsBean?.isAnswered == true } == true
                        }
                    }

                    R.id.menu_answered_wrong -> {
                        // Answered wrong: not marked correct, yet at least one answer entry is
                        // marked answered.
                        it.filter { que ->
                            que.isCorrectAnswered == false && que.answer?.any { quesAnsBean -> quesAnsBean?.isAnswered == true } == true
                        }
                    }

                    R.id.menu_answred_right -> {
                        it.filter { que -> que.isCorrectAnswered == true }
                    }

                    else -> it
                }
                filterList.addAll(filteredList)
                bindDataInUi(filterList)
            }
            // Reports the click as handled even when queList is null.
            true
        }
        popupMenu.show()
    }

    /**
     * Parents may only open questions with an answered entry; other roles get every row on screen,
     * with its current filter and order. An empty result shows a role-specific help dialog instead
     * of opening the screen.
     */
    private fun openQueDiscussionActivity(queMode: Int) {
        val filterQuestionList = when (userData.roleTitle) {
            "Parent" -> {
                adapter.currentList.filter { que ->
                    que.answer!!.any { quesAnsBean -> quesAnsBean!!.isAnswered }
                }
            }

            else -> {
                adapter.currentList
            }
        }

        if (filterQuestionList.isEmpty()) {
            val errMsg = if (userData.roleTitle == "Parent") {
                "Dear ${userPref.selectedChild.Name.trim()}, You can practice or revise only assigned and attempted questions by your subject teachers."
            } else {
                "Please create questions in Library. Assign to your class and subject"
            }
            showGeneralError(errMsg)
        } else {
            val json = Gson().toJson(filterQuestionList)
            // Position 0 is passed, so ARG_QUESTION_ID carries the id of the adapter's first row.
            openQueDiscussionActivity(json, queMode, 0)
        }
    }

    /**
     * Sends the question JSON, the view mode and module type 2 to the discussion screen; position
     * must index the adapter's current list, because the question id is read from it.
     */
    private fun openQueDiscussionActivity(selectedData: String?, queMode: Int, position: Int) {
        val intent = Intent(requireContext(), CollQueDiscussionActivity::class.java)
        intent.putExtra("ARG_QUE_ANS_DETAIL", selectedData)
        intent.putExtra("ARG_QUES_VIEW_MODE", queMode)
        intent.putExtra("ARG_MODULE_TYPE", 2)
        intent.putExtra("ARG_QUESTION_ID", adapter.currentList[position].id)
        someActivityResultLauncher.launch(intent)
        requireActivity().overridePendingTransition(R.anim.activity_open, R.anim.activity_close)
    }


    private fun attachAdapter() {
        val context = requireContext()
        adapter = StudentQuesAdapter(context, 3)
        adapter.setOnItemClickListener(object : StudentQuesAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Clicks arrive with the tapped child view; null views and views other than the
                // image, action button and row are ignored.
                if (view == null) return
                if (view.id == R.id.imgQue) {
                    // The zoom URL joins Constants.HTTPS, the school subdomain,
                    // Constants.SUBDOMAIN and the item's imagePath; the tapped view is shared with
                    // ImageZoomActivity under its transition name for the zoom animation.
                    val imgPath =
                        "${Constants.HTTPS}${userPref.schoolData.subDomain}${Constants.SUBDOMAIN}${adapter.getItemData(position)?.imagePath}"
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        view,
                        "${ViewCompat.getTransitionName(view)}"
                    )
                    val intent = Intent(requireContext(), ImageZoomActivity::class.java)
                    intent.putExtra("IMAGE", imgPath)
                    startActivity(intent, options.toBundle())
                } else if (view.id == R.id.txtAction || view.id == R.id.mainRow) {
                    // 0: only the summary is opened, 4: just the tapped question, otherwise the whole list
                    var action = 1
                    // Students and any unlisted role keep action 1. For Teachers and Admins, a row
                    // tap gives 1 and the action button gives 0 after opening the summary. Parents
                    // see the summary when the question has an answered entry, otherwise action 4.
                    when (userData.roleTitle) {
                        "Student" -> {
                            action = 1
                        }

                        "Teacher", "Admin" -> {
                            if (view.id == R.id.mainRow) {
                                action = 1
                            } else if (view.id == R.id.txtAction) {
                                action = 0
                                openQuestionSummary(position)
                            }
                        }

                        "Parent" -> {
                            action = if (adapter.getItemData(position)?.answer!!
                                    .any { quesAnsBean -> quesAnsBean!!.isAnswered }
                            ) {
                                openQuestionSummary(position)
                                0
                            } else {
                                4
                            }
                        }
                    }
                    if (action != 0) {
                        // Action 4 serialises only the tapped question; action 1 sends the whole
                        // current list, and position still points at the tapped row, so its id
                        // goes along.
                        val data = if (action != 4) {
                            Gson().toJson(adapter.currentList)
                        } else {
                            Gson().toJson(adapter.currentList.filterIndexed { index, questionModel -> index == position })
                        }
                        openQueDiscussionActivity(data, action, position)
                    }
                }
            }
        })
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter

        // The status list has its own adapter, fed by bindStatusData with two or three summary
        // rows.
        pracStatusAdapter = PracticeStatusAdapter(requireContext())
        binding.rvPracticeStatus.layoutManager =
            LinearLayoutManager(binding.rvPracticeStatus.context)
        binding.rvPracticeStatus.adapter = pracStatusAdapter
    }

    /**
     * Opens the summary for one question; if the item is null, the JSON is the null literal and no
     * question id is added.
     */
    private fun openQuestionSummary(position: Int) {
        val selectedData = adapter.getItemData(position)
        val intent = Intent(requireContext(), QueSummaryActivity::class.java)
        val json = Gson().toJson(selectedData)
        intent.putExtra("ARG_QUE_ANS_DETAIL", json)
        selectedData?.let {
            intent.putExtra("ARG_QUESTION_ID", it.id)
        }
        startActivity(intent)
    }

    /**
     * Fetches every question for the user, school, student, class and subject, with class and
     * subject falling back to 0 when not selected. A non-cancelable progress dialog covers the
     * screen until the callback runs.
     */
    private fun getStudentAllQuestion() {
        val classId = if (userPref.classData != null) {
            userPref.classData.Id
        } else {
            0
        }

        val subjectId = if (userPref.subjectData != null) {
            userPref.subjectData.id
        } else {
            0
        }
        showCustomProgressDialog(false)
        iService.getStudentAllQuesResponse(
            userData.userId.toString(),
            userData.schoolId.toString(),
            userData.studentId.toString(),
            classId.toString(),
            subjectId.toString()
        ).enqueue(object : Callback<CollQuestionDetailBean> {
            override fun onResponse(
                call: Call<CollQuestionDetailBean?>,
                response: Response<CollQuestionDetailBean?>
            ) {
                // Without a body, only the spinners stop, and the rows and empty view stay as they
                // were.
                binding.swipeRefresh.isRefreshing = false
                hideCustomProgressDialog()
                val body = response.body()
                body?.let {
                    when (it.rcode) {
                        // Code 100 with data: queList gets its own copy in server order before
                        // bindDataInUi reverses the received list in place, so the screen shows
                        // queList reversed. An empty list is bound again as empty, with the empty
                        // message; null data does the same.
                        100 -> {
                            it.data?.let {
                                queList = ArrayList()
                                queList!!.addAll(it)
                                bindDataInUi(it)
                                setEmptyMessage(false)
                                if (it.isEmpty()) {
                                    bindDataInUi(ArrayList())
                                    setEmptyMessage(true)
                                }
                            } ?: run {
                                bindDataInUi(ArrayList())
                                setEmptyMessage(true)
                            }
                        }

                        // Clears the rows directly through submitList, so the count text and
                        // statistics keep their previous values.
                        502 -> {
                            hideCustomProgressDialog()
                            adapter.submitList(ArrayList())
                            setEmptyMessage(true)
                        }

                        // A missing code or any unlisted code only shows the empty message; the
                        // rows from the previous load remain.
                        null -> {
                            setEmptyMessage(true)
                        }

                        else -> {
                            setEmptyMessage(true)
                        }
                    }
                }
            }

            // Network or parse failures stop both spinners and show the empty message; queList and
            // the rows keep their last values.
            override fun onFailure(call: Call<CollQuestionDetailBean?>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                hideCustomProgressDialog()
                setEmptyMessage(true)
            }
        })
    }

    /**
     * Reverses the given list in place, so callers pass a list they own; a null argument does
     * nothing. Statistics always come from queList, so filtering or sorting changes the rows and
     * the count but not the percentage.
     */
    private fun bindDataInUi(queDetails: List<QueDetailRes>?) {
        queDetails?.let {
            Collections.reverse(it)
            adapter.submitList(it)
            queList?.let {
                bindStatusData(it)
            } ?: run {
                bindStatusData(ArrayList())
            }
            setTotalItemCount(it)
        }
    }


    /**
     * Counts only the list passed in, so after a filter it shows the filtered size.
     */
    private fun setTotalItemCount(items: List<QueDetailRes>) {
        binding.txtTotalQue.text = "${items.size} Questions"
    }

    /**
     * Creates a new dialog on each call and replaces the reference; isCanCel decides whether back
     * can dismiss it.
     */
    private fun showCustomProgressDialog(isCanCel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog?.show()
        customProgressDialog?.setCancelable(isCanCel)
    }

    /**
     * Dismisses only a dialog that is still showing, so the second call in the 502 branch has no
     * further effect.
     */
    fun hideCustomProgressDialog() {
        customProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

    }

    /**
     * Keeps the host as navigator only when it implements DashboardTeachTabNavigator; otherwise
     * mNavigator stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardTeachTabNavigator) {
            mNavigator = context
        }
    }

    /**
     * Stores both values under the keys onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PracticeQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Teachers and Admins see how many questions they own against the rest; every other role sees
     * right, wrong and not answered counts.
     */
    private fun bindStatusData(queDetails: List<QueDetailRes>) {
        val isUserRoleTeacher = userData.roleTitle == "Teacher"
                || userData.roleTitle == "Admin"
        val isUserRoleParent = userData.roleTitle == "Parent"
        val teacherContribution = when {
            // A teacher owns a question when editing is allowed or they created it; for a parent,
            // when editing is allowed or the selected child created it. Students get 0.
            isUserRoleTeacher -> queDetails.count { que -> que.isAllowEdit == true || que.createdBy == userData.userId }
            isUserRoleParent -> queDetails.count { que -> que.isAllowEdit == true || que.createdByStudentId == userPref.selectedChild.StudentId }
            else -> 0
        }
        val studentContribution = queDetails.size - teacherContribution
        val isAnswerRight = queDetails.count { que -> (que.isCorrectAnswered == true) }
        val notAnswered =
            queDetails.count { que -> que.answer?.none { quesAnsBean -> quesAnsBean?.isAnswered == true } == true }
        // Wrong is what remains after right and not answered, so a question with a null answer
        // list that is not marked correct lands here.
        val isAnswerWrong = queDetails.size - isAnswerRight - notAnswered
        binding.txtStatusName.text =
            if (isUserRoleTeacher) {
                "My Contribution"
            } else {
                "Success Rate"
            }

        binding.title.text =
            if (isUserRoleTeacher) {
                "Question Stats"
            } else {
                "My Practice Stats"
            }
        val percentage = if (queDetails.isNotEmpty() && if (isUserRoleTeacher) teacherContribution != 0 else isAnswerRight != 0) {
            ((if (isUserRoleTeacher) teacherContribution * 100 / queDetails.size else isAnswerRight * 100 / queDetails.size)).toDouble()
        } else {
            0.0
        }
        binding.progress.setProgress(percentage.roundToInt())
        binding.progress.animate().alpha(1f)
        binding.txtPercentage.text = "$percentage%"
        // Teachers and Admins get two rows, others three; each status name picks its count and
        // colour in the when below.
        val pracList = ArrayList<PracticeStatusModel>()
        val statusList = if (isUserRoleTeacher) {
            arrayOf("Created by me", "Shared by others")
        } else {
            arrayOf("Answered Right", "Answered Wrong", "Not Answered")
        }
        for (name in statusList) {
            val prac = PracticeStatusModel()
            prac.statusName = name
            when (name) {
                "Answered Right" -> {
                    prac.statusCount = isAnswerRight
                    prac.bgColor = R.color.ans_right
                }

                "Answered Wrong" -> {
                    prac.statusCount = isAnswerWrong
                    prac.bgColor = R.color.ans_wrong
                }

                "Not Answered" -> {
                    prac.statusCount = notAnswered
                    prac.bgColor = R.color.ans_not
                }

                "Created by me" -> {
                    prac.statusCount = teacherContribution
                    prac.bgColor = R.color.ans_right
                }

                "Shared by others" -> {
                    prac.statusCount = studentContribution
                    prac.bgColor = R.color.ans_wrong
                }
            }
            pracList.add(prac)
        }
        pracStatusAdapter.submitList(pracList)
    }


    /**
     * Passing false hides the empty view and clears its text.
     */
    private fun setEmptyMessage(b: Boolean) {
        // Teachers and Admins are addressed by first and last name; every other role by the
        // selected child's trimmed name.
        if (b) {
            binding.includeBinding!!.noRecord.visibility = View.VISIBLE
            val message =
                if (userData.roleTitle == "Teacher" || userData.roleTitle == "Admin") {
                    "Dear ${userData.firstName} ${userData.lastName}, Please create questions from the Library and assign to students."
                } else {
                    "Dear ${userPref.selectedChild.Name.trim()}, You can practice assigned questions by your teacher." +
                            "You can also ask your parents and friends to create questions for you in the Library. You can assign shared questions to yourself."
                }
            binding.includeBinding!!.noRecordMsg.text = message
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""

        }
    }

    override fun onResume() {
        super.onResume()
    }
}
