/*
 * Lists library questions for the selected grade and subject, and lets the user view, edit,
 * preview, delete, share, report, discuss or add them to a quiz. callGetAllQuestion is the single
 * entry point, reached from onResume, pull-to-refresh, EventBus grade and subject events and the
 * navigator callback. Non-parents fetch their own questions into allQueList and student-created
 * ones into allQueOfStudentList; parents fetch only the second list. A horizontal radio-button
 * menu picks which subset manageQuestionData filters from those caches and posts to queLiveList,
 * and its observer pushes that subset into LibQuestionsAdapter and updates the empty message.
 * attachAdapter must have built both adapters before any response arrives, because the callbacks
 * read rbAdapter.selectedPos.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.SingleLiveEvent
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.bottomsheet.BSReportToAdmin
import com.solvirix.scientificstudy.bottomsheet.BSUnAssignQues
import com.solvirix.scientificstudy.databinding.FragmentLibQuestionBinding
import com.solvirix.scientificstudy.discussion.UserDiscussionActivity
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.AssignAdapterListener
import com.solvirix.scientificstudy.library.LibQuestionsAdapter
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.library.QuePreviewActivity
import com.solvirix.scientificstudy.library.RadiobuttonAdapter
import com.solvirix.scientificstudy.library.model.FilterQuestion
import com.solvirix.scientificstudy.library.model.RadioButtonModel
import com.solvirix.scientificstudy.library.model.question.QuestionBean
import com.solvirix.scientificstudy.library.model.question.QuestionModel
import com.solvirix.scientificstudy.question.EditQuestionActivity
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_QUE_DETAIL = "ARG_QUE_DETAIL"
private const val ARG_QUE_ID = "ARG_QUE_ID"

/**
 * Implements both bottom-sheet navigator interfaces, so the share and unassign sheets can call
 * back into this fragment through their mListener fields.
 */
class LibQuestionFragment : Fragment(), BSQueShareWithClass.QueShareWithNavigator, BSUnAssignQues.UnAssignNavigator {

    lateinit var binding: FragmentLibQuestionBinding
    private lateinit var rbAdapter: RadiobuttonAdapter
    private lateinit var iService: IService
    lateinit var userData: UserModel
    lateinit var userPreference: UserPreference
    internal lateinit var questionsAdapter: LibQuestionsAdapter
    /**
     * Cached by callGetAllQuestion from the stored grade and subject. 0 is used when none is
     * stored, and both 0 and -1 block loading.
     */
    private var cId: Int = 0
    private var sId: Int = 0
    /**
     * Holds the currently filtered subset. It is the only path by which data reaches
     * questionsAdapter, through the observer in attachObserver.
     */
    val queLiveList = SingleLiveEvent<List<QuestionModel>>()
    /**
     * Cache filled by getAllQuestion. manageQuestionData filters it locally when the tab changes,
     * without a network call.
     */
    val allQueList = ArrayList<QuestionModel>()
    /**
     * Cache filled by getAllQuestionsOfStudents. It is the only source for the parent tabs and for
     * the created-by-student tab.
     */
    val allQueOfStudentList = ArrayList<QuestionModel>()
    private var customProgressDialog: CustomProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_question, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.relativeLayout.visibility = View.GONE

        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.getUserData()

        iService = DataRepo(IService::class.java, context).getService()

        // The observer and the listeners both use questionsAdapter, and the fetch callbacks use
        // rbAdapter. Both are created in attachAdapter, and the first load comes later from
        // onResume.
        attachObserver()
        attachAdapter()
        attachListener()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putString(getString(R.string.str_menu_name), LibraryFragment::class.java.simpleName)
        bundle.putString(getString(R.string.str_sub_menu), LibQuestionFragment::class.java.simpleName)
        bundle.putString(getString(R.string.str_page_name), LibQuestionFragment::class.java.simpleName)
        firebaseAnalytics.logEvent("ScientificstudyApp", bundle)
    }


    private fun attachObserver() {
        queLiveList.observe(this, Observer {
            if (it != null) {
                // An empty list is submitted as null, which clears the adapter. The commit
                // callback then shows the empty message because the list is empty.
                if (it.isEmpty()) {
                    questionsAdapter.submitList(null, Runnable {
                        setEmptyMessage(it.isEmpty())
                    })
                    questionsAdapter.notifyDataSetChanged()
                } else {
                    questionsAdapter.submitList(it, Runnable {
                        setEmptyMessage(it.isEmpty())
                    })
                    questionsAdapter.notifyDataSetChanged()
                }
                // modifyList gets a new mutable copy of the items, separate from the list
                // submitted above.
                questionsAdapter.modifyList(it.toMutableList())
            } else {
                // A null value clears the list, always shows the empty message and resets
                // modifyList with an empty list.
                questionsAdapter.submitList(null, Runnable {
                    setEmptyMessage(true)
                })
                questionsAdapter.modifyList(ArrayList())
            }
        })
    }

    private fun attachListener() {

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each text change runs the adapter's filter on the current text. getFilter is
                // asserted non-null.
                questionsAdapter.getFilter()!!.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Pull-to-refresh runs the full reload. The swipe spinner is stopped by
        // hideCustomProgressDialog or setEmptyMessage, whichever runs first.
        binding.swipeRefresh.setOnRefreshListener { callGetAllQuestion() }
    }

    private fun attachAdapter() {

        setSubMenuAdapter()

        questionsAdapter = LibQuestionsAdapter(requireContext())
        questionsAdapter.setOnItemClickListener(object : LibQuestionsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                if (v != null) {
                    // Branches that use itemData!! throw if the position no longer maps to an
                    // item.
                    val itemData = questionsAdapter.getItemData(position)
                    when (v.id) {

                        // txtView and txtEdit open the same editor and differ only in the IS_EDIT
                        // flag.
                        R.id.txtView -> {
                            val intent = Intent(context, EditQuestionActivity::class.java)
                            intent.putExtra("IS_EDIT", false)
                            intent.putExtra(Constants.EXTRA_SELECTED_QUE_ID, itemData!!.id.toString())
                            startActivity(intent)
                        }

                        R.id.txtEdit -> {
                            val intent = Intent(context, EditQuestionActivity::class.java)
                            intent.putExtra("IS_EDIT", true)
                            intent.putExtra(Constants.EXTRA_SELECTED_QUE_ID, itemData!!.id.toString())
                            startActivity(intent)
                        }

                        R.id.txtPreview -> {
                            val intent = Intent(context, QuePreviewActivity::class.java)
                            intent.putExtra("ARG_QUE_ID", itemData!!.id as Serializable?)
                            startActivity(intent)
                        }

                        R.id.txtDelete -> showDeleteDialog(position)

                        R.id.txtShare -> {
                            // The sheet reports back through mListener, set to this fragment as
                            // its QueShareWithNavigator.
                            val bsQueShareWithClass = BSQueShareWithClass.newInstance(itemData?.id!!)
                            bsQueShareWithClass.mListener = this@LibQuestionFragment
                            bsQueShareWithClass.show(parentFragmentManager, "")
                        }

                        R.id.imgMore -> showMoreMenu(v, itemData)
                    }
                }
            }
        })

        questionsAdapter.assignAdapterListener = object : AssignAdapterListener {
            override fun onGroupClick(v: View, groupPos: Int) {

            }

            // Only mainGroupPos and childPos are used. mainGroupPos selects the question row and
            // childPos selects its assigned class-subject entry, which is sent as JSON with the
            // question id to the unassign sheet.
            override fun onChildClick(mainGroupPos: Int, mainChildPos: Int, groupPos: Int, childPos: Int, v: View) {
                val itemData = questionsAdapter.getItemData(mainGroupPos)!!
                val classSubjectBean = itemData.assignClassSubject!![childPos]

                val bsUnAssignQues = BSUnAssignQues.newInstance(itemData.id!!,
                    Gson().toJson(classSubjectBean),
                    "Question")
                bsUnAssignQues.mListener = this@LibQuestionFragment
                bsUnAssignQues.show(parentFragmentManager, "")
            }

        }


        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = questionsAdapter
    }

    private fun showMoreMenu(menuIcon: View, itemData: QuestionModel?) {

        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.PopupCustomTheme_PopupMenu)
        val popupMenu = PopupMenu(contextThemeWrapper, menuIcon, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.question_list_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_report_to_admins -> {
                        val bsReportToAdmin = BSReportToAdmin.newInstance(itemData!!.id!!, 4)
                        bsReportToAdmin.show(parentFragmentManager, "")
                    }
                    R.id.menu_discuss_improve_question -> {
                        val intent = Intent(requireContext(), UserDiscussionActivity::class.java)
                        // Discuss adds the post id only when itemData exists, but always sets the
                        // post type.
                        if (itemData != null) {
                            intent.putExtra("ARG_POST_ID", itemData.id as Serializable?)
                        }
                        intent.putExtra("ARG_POST_TYPE", "online questions")
                        startActivity(intent)
                    }
                    R.id.menu_add_to_a_quiz -> {
                        val bsCollectionList = BSCollectionList.newInstance(itemData!!.id!!)
                        bsCollectionList.show(parentFragmentManager, "")
                    }
                }
                // Returning true marks every click as handled, including items matched by no
                // branch.
                return true
            }

        })
        popupMenu.show()
    }

    /**
     * Deletion runs only on Yes. The position is resolved to an id inside deleteQuestion, when the
     * request is built.
     */
    private fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setMessage("Are you sure to delete this Question?")
        builder.setPositiveButton("Yes") { dialog, which ->
            deleteQuestion(position)
            dialog.dismiss()

        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * On rcode 100 the whole list is reloaded from the server instead of the row being removed
     * locally. 502 and every other code show the server's msg as a toast, and a null body gives no
     * feedback.
     */
    private fun deleteQuestion(position: Int) {
        showCustomProgressDialog(false)
        iService.deleteQuestionById(userData.userId,
            userData.schoolId,
            questionsAdapter.getItemData(position)!!.id!!)
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    hideCustomProgressDialog()
                    val body = response.body()
                    if (body != null) {
                        when (body.rcode) {
                            100 -> {
                                callGetAllQuestion()

                            }
                            502 -> {
                                Utility.showToast(context, body.msg)
                            }
                            else -> {
                                Utility.showToast(context, body.msg)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    // On failure the spinner is hidden and the list keeps its earlier contents.
                    hideCustomProgressDialog()
                }

            })
    }

    private fun setSubMenuAdapter() {

        val rbList = ArrayList<RadioButtonModel>()

        // The role must equal "Parent" exactly to get the two parent tabs. Every other role gets
        // three tabs.
        val subMenuArr: Array<out String> =
            if (userData.roleTitle != "Parent") arrayOf(getString(R.string.str_my_question),
                getString(R.string.str_shared_with_me),
                getString(R.string.str_created_by_student))
            else arrayOf(getString(R.string.str_my_question),
                getString(R.string.str_shared_by_classmates))

        for (menu in subMenuArr) {
            rbList.add(RadioButtonModel(menu))
        }

        rbList.toList()
        rbAdapter = RadiobuttonAdapter(requireContext(), rbList)
        rbAdapter.setOnItemClickListener(object : RadiobuttonAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                // Changing tabs only refilters the cached lists by the tab's display name. The
                // names must equal the string-resource texts that manageQuestionData compares
                // against.
                val item = rbAdapter.getItem(position)
                val name = item.name
                manageQuestionData(name)
            }

        })
        binding.rvMenu.layoutManager =
            LinearLayoutManager(binding.rvMenu.context, RecyclerView.HORIZONTAL, false)
        binding.rvMenu.adapter = rbAdapter
    }

    /**
     * Example with userId 7 and studentId 3: for a parent, "my question" keeps student-list items
     * with createdBy 7 and createdByStudentId 3, and "shared with me" keeps allQueList items whose
     * createdBy is not 7. A null or unmatched name changes nothing, because no branch matches it.
     */
    private fun manageQuestionData(name: String?) {
        if (name.equals(getString(R.string.str_my_question))) {

            if (userData.roleTitle == "Parent") {
                val queModelList = ArrayList<QuestionModel>()
                for (que in allQueOfStudentList) {
                    if (que.createdBy == userData.userId && que.createdByStudentId == userData.studentId) {
                        queModelList.add(que)
                    }
                }
                queLiveList.value = queModelList
            } else {
                val queModelList = ArrayList<QuestionModel>()
                for (que in allQueList) {
                    if (que.createdBy == userData.userId) {
                        queModelList.add(que)
                    }
                }
                queLiveList.value = queModelList
            }
        } else if (name.equals(getString(R.string.str_shared_by_classmates))) {
            val queModelList = ArrayList<QuestionModel>()
            for (que in allQueOfStudentList) {
                if (que.createdBy != userData.userId) {
                    queModelList.add(que)
                }
            }
            queLiveList.value = queModelList

        } else if (name.equals(getString(R.string.str_shared_with_me))) {
            val queModelList = ArrayList<QuestionModel>()
            for (que in allQueList) {
                if (que.createdBy != userData.userId) {
                    queModelList.add(que)
                }
            }
            queLiveList.value = queModelList
        } else if (name.equals(getString(R.string.str_created_by_student))) {
            // Publishes the cache list itself, not a filtered copy.
            queLiveList.value = allQueOfStudentList
        }
    }

    /**
     * isCancelable is not used. Progress is shown only as the inline progress bar.
     */
    private fun showCustomProgressDialog(isCancelable: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Also stops the swipe-refresh indicator, so every response path ends a pull-to-refresh.
     */
    fun hideCustomProgressDialog() {
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }


    private val showMessageClickListener = DialogInterface.OnClickListener { dialog, which ->
        dialog.dismiss()
    }

    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK", showMessageClickListener)
        var alertDialog: AlertDialog? = null
        alertDialog = builder.create()
        alertDialog.show()
    }

    private fun getAllQuestion() {

        // These null checks repeat the guard in callGetAllQuestion, so the method can also be
        // called directly. Either missing value only shows the empty message.
        if (userPreference.masterGradeData == null) {
            setEmptyMessage(true)
            return
        }

        if(userPreference.masterSubjectData == null) {
            setEmptyMessage(true)
            return
        }

        showCustomProgressDialog(false)

        // The filter goes into the request as JSON, with the grade and subject ids converted to
        // strings.
        val requestData = FilterQuestion()
        requestData.grade = userPreference.masterGradeData.id.toString()
        requestData.subjectId = userPreference.masterSubjectData.id.toString()

        iService.getAllQuestion(userData.userId,
            userData.schoolId,
            Gson().toJson(requestData))
            .enqueue(object : Callback<QuestionBean> {
                override fun onResponse(call: Call<QuestionBean>, response: Response<QuestionBean>) {
                    if (!isAdded) return
                    val body = response.body()
                    hideCustomProgressDialog()
                    if (body != null) {
                        when (body.rcode) {
                            // A success with null data keeps the previous cache, while every other
                            // code empties it.
                            100 -> {
                                body.data?.let {
                                    allQueList.clear()
                                    allQueList.addAll(it)
                                }
                            }
                            502 -> {
                                allQueList.clear()
                            }
                            else -> allQueList.clear()
                        }

                        // This runs after the cache is updated, so the current tab is refiltered
                        // with fresh data. This request handles every tab except the student tab,
                        // which depends on the other request's list.
                        val menuText =
                            rbAdapter.getItem(rbAdapter.selectedPos).name
                        if (!menuText.equals(getString(R.string.str_created_by_student),
                                ignoreCase = true)
                        )
                            manageQuestionData(menuText)
                    }
                }


                // On failure the spinner is hidden here, and the list keeps its earlier
                // contents.
                override fun onFailure(call: Call<QuestionBean>, t: Throwable) {
                    hideCustomProgressDialog()
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
                }

            })
    }


    /**
     * Same guards and filter as getAllQuestion, plus the user's studentId. Its results fill the
     * student cache used by parents and by the created-by-student tab.
     */
    private fun getAllQuestionsOfStudents() {

        if (userPreference.masterGradeData == null) {
            setEmptyMessage(true)
            return
        }

        if(userPreference.masterSubjectData == null) {
            setEmptyMessage(true)
            return
        }

        showCustomProgressDialog(false)

        val requestData = FilterQuestion()
        requestData.grade = userPreference.masterGradeData.id.toString()
        requestData.subjectId = userPreference.masterSubjectData.id.toString()


        iService.getAllQuestionsOfStudents(userData.userId,
            userData.schoolId,
            userData.studentId,
            Gson().toJson(requestData))
            .enqueue(object : Callback<QuestionBean> {
                override fun onResponse(call: Call<QuestionBean>, response: Response<QuestionBean>) {
                    if (!isAdded) return
                    val body = response.body()
                    hideCustomProgressDialog()
                    if (body != null) {
                        when (body.rcode) {
                            100 -> {
                                // Only this request hides the empty message on success, before the
                                // current tab is refiltered.
                                setEmptyMessage(false)
                                body.data?.let {
                                    allQueOfStudentList.clear()
                                    allQueOfStudentList.addAll(it)
                                }
                            }
                            502 -> {
                                allQueOfStudentList.clear()
                            }
                            else -> allQueOfStudentList.clear()
                        }

                        val menuText =
                            rbAdapter.getItem(rbAdapter.selectedPos).name
                        // Refilters when the current tab is the student tab, or for any parent
                        // tab, because all parent tabs read allQueOfStudentList. Responses can
                        // arrive in either order, since each one refreshes only the tabs that use
                        // its own cache.
                        if (menuText.equals(requireContext().getString(R.string.str_created_by_student),
                                ignoreCase = true)
                            || userData.roleTitle == "Parent"
                        )
                            manageQuestionData(menuText)

                    }
                }


                override fun onFailure(call: Call<QuestionBean>, t: Throwable) {
                    hideCustomProgressDialog()
                    if (!isAdded) return
                    Log.d("classList", getString(R.string.msg_server_call_error))
                    Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
                }

            })
    }

    /**
     * Both master events run on the main thread and restart the full load with the newly stored
     * selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        Log.e(LibQuestionFragment::class.java.simpleName, "MasterGradeEvent")
        callGetAllQuestion()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        callGetAllQuestion()
    }

    // Loads questions only when both a grade and a subject are selected
    private fun callGetAllQuestion() {
        this@LibQuestionFragment.cId = userPreference.masterGradeData?.id ?: 0
        this@LibQuestionFragment.sId = userPreference.masterSubjectData?.id ?: 0
        // Example: grade id 5 with subject id -1 fails the check, so an empty list is posted and
        // the observer shows the empty message without sending any request. Non-parents start both
        // requests in parallel.
        if (cId != 0 && cId != -1 && sId != 0 && sId != -1) {
            if (userData.roleTitle != "Parent") {
                getAllQuestion()
                getAllQuestionsOfStudents()
            } else getAllQuestionsOfStudents()
        } else queLiveList.value = ArrayList()
    }

    /**
     * Registered only while started, so events fired while the fragment is stopped are not
     * received.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Always stops the swipe spinner first. With isVisible true, a missing grade or a missing
     * subject shows the select-grade message, and otherwise the text depends on whether the role
     * is exactly "Parent".
     */
    internal fun setEmptyMessage(isVisible: Boolean) {
        binding.swipeRefresh.isRefreshing = false

        if (isVisible) {
            if (userPreference.masterGradeData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
            } else if (userPreference.masterSubjectData == null) {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
            } else {
                binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                binding.includeBinding!!.noRecordMsg.text =
                    if (userData.roleTitle != "Parent")
                        "Please create questions and share with students."
                    else "There are 0 questions created by you, your parents and your classmates \n" +
                            "You can ask your parents, classmates to create questions and share with class.\n" +
                            "You can also create questions and share with classmates for practice \n"
            }
        } else {
            binding.includeBinding!!.noRecord.visibility = View.GONE
            binding.includeBinding!!.noRecordMsg.text = ""
        }
    }

    /**
     * Reloads on every resume, including the first one after onActivityCreated, so returning from
     * the editor, preview or discussion screens refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        callGetAllQuestion()
    }

    /**
     * Navigator callback from one of the bottom sheets, through the interfaces this class
     * implements. It reloads the same way as a resume.
     */
    override fun onRefreshData() {
        callGetAllQuestion()
    }
}
