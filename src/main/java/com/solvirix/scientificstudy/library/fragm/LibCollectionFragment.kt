/*
 * Lists the quizzes for the stored master grade and subject, split by a row of radio-button tabs.
 * callApi fetches one or two server lists into allCollList and allCollOfStudentList;
 * manageCollListData then filters the list for the selected tab into collLiveList, whose observer
 * feeds collectionAdapter and the empty view. The buttons on each row open the assign sheet, the
 * edit screen, a delete prompt or a report menu. Sheet callbacks through onRefreshData and
 * EventBus events for grade, subject or question details all run callApi again, which requests
 * nothing until both master grade and subject are stored.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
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
import com.solvirix.scientificstudy.databinding.FragmentLibQueCollectionBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.AssignAdapterListener
import com.solvirix.scientificstudy.library.CreateCollectionActivity
import com.solvirix.scientificstudy.library.LibraryFragment
import com.solvirix.scientificstudy.library.RadiobuttonAdapter
import com.solvirix.scientificstudy.library.adapter.CollectionAdapter
import com.solvirix.scientificstudy.library.model.CollectionListBean
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.library.model.RadioButtonModel
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_VIEW = "IS_VIEW"
private const val ARG_QUES_VIEW_MODE = "ARG_QUES_VIEW_MODE"
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val ARG_MODULE_TYPE = "ARG_MODULE_TYPE"

class LibCollectionFragment : Fragment(), BSAssignQuiz.QuizShareWithNavigator,
    BSUnAssignQues.UnAssignNavigator {

    // Service
    private lateinit var iService: IService

    //Adapter
    private lateinit var rbAdapter: RadiobuttonAdapter

    // Fragment Binding
    lateinit var binding: FragmentLibQueCollectionBinding
    private lateinit var collectionAdapter: CollectionAdapter

    // Preference
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel

    // Data List
    val collLiveList = SingleLiveEvent<List<CollectionListModel>>()
    /**
     * Filled only by getAllColl, for roles other than Parent; the next list is filled by
     * getAllCollOfStudent for every role, and each tab shows a filtered view of one of them.
     */
    val allCollList = arrayListOf<CollectionListModel>()
    val allCollOfStudentList = arrayListOf<CollectionListModel>()

    // Custom Dialog for progress
    private var customProgressDialog: CustomProgressDialog? = null


    /**
     * Shows only the inline progress bar; the flag has no effect here.
     */
    private fun showCustomProgressDialog(isCancellable: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideCustomProgressDialog() {
        // Also stops the pull-to-refresh spinner; when both requests run, the first reply to
        // arrive hides the bar.
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }

    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { di, i ->
            di.cancel()
        }
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers here and unregisters in onDestroy, so bus events are received for the whole
        // fragment lifetime, including while it is stopped.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_que_collection, container, false)
        return binding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding exists before setUpUI uses it.
        setUpUI()


        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle().apply {
            this.putString(
                requireContext().getString(R.string.str_menu_name),
                LibraryFragment::class.java.simpleName
            )
            this.putString(
                requireContext().getString(R.string.str_sub_menu),
                LibCollectionFragment::class.java.simpleName
            )
            this.putString(
                requireContext().getString(R.string.str_page_name),
                LibCollectionFragment::class.java.simpleName
            )
        }

        firebaseAnalytics.logEvent("ScientificstudyApp", params)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setUpUI() {
        userPref = UserPreference.getInstance(activity)
        userData = userPref.userData
        // User data and the service are set first, because setSubMenuAdapter reads the role and
        // the requests send these ids.
        iService = DataRepo(IService::class.java, context).getService()


        attachObserver()
        attachAdapter()
        attachListener()

        // Without both stored values no request is made, and setEmptyMessage switches to the
        // select-grade message.
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {
            callApi()
        } else {
            setEmptyMessage(true)
        }
    }

    private fun attachListener() {
        binding.swipeRefresh.setOnRefreshListener {
            callApi()
        }
    }

    private fun attachObserver() {
        // A null list is treated like an empty one: the adapter is cleared and the empty view is
        // shown.
        collLiveList.observe(this, Observer { list ->
            list?.let {
                collectionAdapter.submitList(it)
                setEmptyMessage(it.isEmpty())
            } ?: kotlin.run {
                collectionAdapter.submitList(arrayListOf())
                setEmptyMessage(true)
            }
        })
    }

    private fun attachAdapter() {
        //Sub menu
        setSubMenuAdapter()

        collectionAdapter = CollectionAdapter(2)
        collectionAdapter.setOnItemClickListener(object : CollectionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {

                view?.let {

                    val item = collectionAdapter.getItemData(position)

                    when (it.id) {
                        R.id.txtShare -> {
                            // The fragment becomes the sheet's listener, so a completed assignment
                            // reloads the lists through onRefreshData.
                            val sheet = BSAssignQuiz.newInstance(item.id)
                            sheet.mListener = this@LibCollectionFragment
                            sheet.show(parentFragmentManager, "")
                        }

                        R.id.txtEdit -> {
                            // Nothing opens unless master grade and subject are stored; otherwise
                            // a message asks for them.
                            if (isGradeAndSubjectSelect()) {
                                val intent = Intent(requireContext(), CreateCollectionActivity::class.java)
                                // Only an explicit false opens the screen view-only; true or null
                                // leaves IS_VIEW unset.
                                if (item.isAllowEdit == false) {
                                    intent.putExtra("IS_VIEW", true)
                                }
                                // The whole row item goes to the edit screen as JSON under
                                // ARG_COLLECTION_DETAIL.
                                intent.putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(item))
                                startActivity(intent)
                            }
                        }

                        R.id.txtDelete -> {
                            showDeleteDialog(position)
                        }

                        R.id.imgMore -> {
                            showMoreMenu(it, item)
                        }
                    }
                }

            }
        })

        collectionAdapter.assignAdapterListener = object : AssignAdapterListener {
            override fun onChildClick(
                mainGroupPos: Int, mainChildPos: Int, groupPos: Int, childPos: Int, view: View
            ) {
                val item = collectionAdapter.getItemData(mainGroupPos)
                // childPos indexes the row's assignClassSubject list, and the !! throws if that
                // list is null; the chosen entry goes to the unassign sheet as JSON with the type
                // "Quiz".
                val samAssignCls = item.assignClassSubject!![childPos]

                val sheet = BSUnAssignQues.newInstance(item.id, Gson().toJson(samAssignCls), "Quiz")
                sheet.mListener = this@LibCollectionFragment
                sheet.show(parentFragmentManager, "")
            }

            override fun onGroupClick(v: View, groupPos: Int) {
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = collectionAdapter
        }
    }

    private fun showMoreMenu(view: View, item: CollectionListModel) {
        val wrapper = ContextThemeWrapper(requireContext(), R.style.PopupCustomTheme_PopupMenu)

        val popup = PopupMenu(wrapper, view, Gravity.END)
        popup.menuInflater.inflate(R.menu.coll_more_menu, popup.menu)


        popup.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_report_to_admins) {
                // 5 is the report item type for a collection
                BSReportToAdmin.newInstance(item.id, 5)
                    .show(parentFragmentManager, "")
            }
            // Returns true for every menu item, so each click counts as handled.
            true
        }

        popup.show()
    }

    private fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setMessage("Are you sure to delete this Quiz?")
        // The delete starts only after the user confirms with Yes; No just closes the prompt.
        builder.setPositiveButton("Yes") { di, i ->
            deleteCollection(position)
            di.dismiss()
        }
        builder.setNegativeButton("No") { di, i ->
            di.dismiss()
        }
        builder.create().show()
    }

    private fun deleteCollection(position: Int) {
        showCustomProgressDialog(false)
        // Sends the id of the row at the given position; the reply reads the same position again
        // to update the lists.
        iService.deleteQuestionBankById(
            userData.userId, userData.schoolId, collectionAdapter.getItemData(position).id
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(
                call: Call<Bean>,
                response: Response<Bean>
            ) {
                hideCustomProgressDialog()
                response.body()?.let {
                    // On rcode 100 the quiz is removed both from the source list for the current
                    // role and from the adapter, so no reload is needed.
                    when (it.rcode) {
                        100 -> {
                            val collection = collectionAdapter.getItemData(position)

                            if (userData.roleTitle == "Parent") {
                                // For Parent, an entry is removed only when it was created by this
                                // user and this student and has the same id; other roles match the
                                // creator user and the id.
                                allCollOfStudentList.removeAll(allCollOfStudentList.filter { item ->
                                    item.createdBy == userData.userId && item.createdByStudentId == userData.studentId && item.id == collection.id
                                })
                            } else {
                                allCollList.removeAll(allCollList.filter { item ->
                                    item.createdBy == userData.userId && item.id == collection.id
                                })
                            }

                            collectionAdapter.deleteItemData(position)

                        }

                        // rcode 502 and every other non-100 code show the server's message and
                        // change nothing.
                        502 -> {
                            Utility.showToast(context, it.msg)
                        }
                        else -> {
                            Utility.showToast(context, it.msg)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                // A failed request only hides the progress bar; the list is left unchanged.
                hideCustomProgressDialog()
            }

        })
    }

    private fun setSubMenuAdapter() {
        val list = arrayListOf<RadioButtonModel>()

        // Parent gets two tabs and every other role three; each tab's display text is the key that
        // manageCollListData matches.
        when (userData.roleTitle) {
            "Parent" -> {
                arrayOf(
                    getString(R.string.str_my_quzzes), getString(R.string.str_shared_by_classmates)
                ).forEach {
                    list.add(RadioButtonModel(it))
                }
            }

            else -> {
                arrayOf(
                    getString(R.string.str_my_quzzes),
                    getString(R.string.str_shared_with_me),
                    getString(R.string.str_created_by_student)
                ).forEach {
                    list.add(RadioButtonModel(it))
                }
            }
        }

        rbAdapter = RadiobuttonAdapter(requireContext(), list)

        rbAdapter.setOnItemClickListener(object : RadiobuttonAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val btnName = rbAdapter.getItem(position).name

                manageCollListData(btnName)
            }
        })

        binding.rvMenu.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rbAdapter
        }
    }

    private fun manageCollListData(btnName: String) {
        // Does nothing while the fragment has no activity; a tab name with no branch below leaves
        // the shown list unchanged.
        activity?.let {
            when (btnName) {
                it.getString(R.string.str_my_quzzes) -> {

                    if (userData.roleTitle == "Parent") {
                        // For example, a Parent whose userId is 7 and studentId is 3 sees only
                        // entries with createdBy 7 and createdByStudentId 3.
                        collLiveList.value = allCollOfStudentList.filter { item ->
                            item.createdBy == userData.userId && item.createdByStudentId == userData.studentId
                        }
                    } else {
                        collLiveList.value = allCollList.filter { item ->
                            item.createdBy == userData.userId
                        }
                    }
                }

                it.getString(R.string.str_shared_by_classmates) -> {
                    // Shows student-list entries created by anyone other than this user.
                    collLiveList.value = allCollOfStudentList.filter { item ->
                        item.createdBy != userData.userId
                    }
                }
                it.getString(R.string.str_shared_with_me) -> {
                    // Shows server-list entries created by anyone other than this user; the "my
                    // quizzes" tab takes the others.
                    collLiveList.value = allCollList.filter { item ->
                        item.createdBy != userData.userId
                    }
                }

                it.getString(R.string.str_created_by_student) -> {
                    // Teachers see the whole student list unfiltered here, as a copy: submitList
                    // ignores the list it already holds, and the reloads refill that list in place.
                    collLiveList.value = allCollOfStudentList.toList()
                }

                else -> {

                }
            }
        }
    }


    /**
     * Returns true only when both master grade and subject are stored; otherwise it shows "Please
     * select master grade and subject" and returns false.
     */
    private fun isGradeAndSubjectSelect(): Boolean {
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {
            if (userPref.masterGradeData == null) {
                showMessage(
                    requireActivity().getString(R.string.str_pls_fix_error),
                    "Please select master grade"
                )

                return false
            } else if (userPref.masterSubjectData == null) {
                showMessage(
                    requireActivity().getString(R.string.str_pls_fix_error),
                    "Please select master subject"
                )

                return false
            }
        } else {
            showMessage(
                requireActivity().getString(R.string.str_pls_fix_error),
                "Please select master grade and subject"
            )

            return false
        }

        return true
    }

    private fun callApi() {
        // Parent loads only the student list; other roles load both lists in parallel, and each
        // reply refilters only the tabs fed by its own list.
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {

            when (userData.roleTitle) {
                "Parent" -> {
                    getAllCollOfStudent()
                }

                else -> {
                    getAllColl()
                    getAllCollOfStudent()
                }
            }

        } else {
            setEmptyMessage(true)
        }
    }

    private fun getAllColl() {
        showCustomProgressDialog(false)
        iService.getAllQuestionCollection(
            userData.userId,
            userData.schoolId,
            userPref.masterGradeData.id,
            userPref.masterSubjectData.id
        ).enqueue(object : Callback<CollectionListBean> {
            override fun onResponse(
                call: Call<CollectionListBean>, response: Response<CollectionListBean>
            ) {

                val body = response.body()
                hideCustomProgressDialog()
                body?.let {

                    when (it.rcode) {
                        100 -> {
                            // Null or empty data clears the list, so the refilter below shows an
                            // empty tab.
                            if (!it.data.isNullOrEmpty()) {
                                allCollList.apply {
                                    clear()
                                    addAll(it.data)
                                }
                                // Hides the empty view at once; the observer sets it again from
                                // the filtered result.
                                hideEmptyView()

                            } else {
                                allCollList.clear()
                            }
                        }

                        502 -> {
                            allCollList.clear()
                            context?.let { ctx -> Utility.showToast(ctx, it.msg) }
                        }
                        else -> {
                            allCollList.clear()
                        }
                    }

                    // Refilters the selected tab unless its name equals "By Students", ignoring
                    // case; that case is refreshed by the student-list reply below.
                    val btnName = rbAdapter.getItem(rbAdapter.selectedPos).name
                    if (!btnName.equals("By Students", true)) {
                        manageCollListData(btnName)
                    }
                }

            }

            override fun onFailure(call: Call<CollectionListBean>, t: Throwable) {
                hideCustomProgressDialog()
            }

        })
    }

    private fun getAllCollOfStudent() {
        showCustomProgressDialog(false)
        iService.getAllCollectionOfStudent(
            userData.userId,
            userData.schoolId,
            userData.studentId,
            userPref.masterGradeData.id,
            userPref.masterSubjectData.id
        ).enqueue(object : Callback<CollectionListBean> {
            override fun onResponse(
                call: Call<CollectionListBean>, response: Response<CollectionListBean>
            ) {

                val body = response.body()
                hideCustomProgressDialog()
                body?.let {

                    when (it.rcode) {
                        100 -> {
                            if (!it.data.isNullOrEmpty()) {
                                allCollOfStudentList.apply {
                                    clear()
                                    addAll(it.data)
                                }

                                hideEmptyView()
                            } else {
                                allCollOfStudentList.clear()
                            }
                        }

                        // No toast: this list reloads after every save inside a quiz, and an
                        // empty answer is shown by the empty view.
                        502 -> {
                            allCollOfStudentList.clear()
                        }
                        else -> {
                            allCollOfStudentList.clear()
                        }
                    }

                    val btnName = rbAdapter.getItem(rbAdapter.selectedPos).name
                    // Parent tabs all draw from the student list, so any Parent tab is refiltered
                    // here.
                    if (btnName.equals("By Students", true) || userData.roleTitle == "Parent") {
                        manageCollListData(btnName)
                    }
                }

            }

            override fun onFailure(call: Call<CollectionListBean>, t: Throwable) {
                hideCustomProgressDialog()
            }

        })
    }

    private fun setEmptyMessage(isEmpty: Boolean) {
        // With grade and subject stored, shows or hides the role's message; otherwise
        // manageEmptyView shows the select-grade text and clears the adapter.
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {
            binding.includeBinding!!.noRecord.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.includeBinding!!.noRecordMsg.text = if (isEmpty) {
                when (userData.roleTitle) {
                    "Parent" -> {
                        "Create a quiz and share with your friends. Ask your parents, friends and teachers to create a quiz in the Library and share with you."
                    }
                    else -> {
                        "Please create quiz and share with students"
                    }
                }
            } else ""
        } else {
            manageEmptyView()
        }
    }

    private fun manageEmptyView() {
        binding.includeBinding!!.noRecord.visibility = View.VISIBLE
        binding.includeBinding!!.noRecordMsg.text = requireActivity().getString(R.string.msg_select_grade)
        collectionAdapter.submitList(arrayListOf())
    }

    private fun hideEmptyView() {
        binding.includeBinding!!.noRecord.visibility = View.GONE
        binding.includeBinding!!.noRecordMsg.text = ""
    }


    /**
     * EventBus delivers these on the main thread, so callApi can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        Log.e(LibCollectionFragment::class.java.simpleName, "MasterGradeEvent")
        callApi()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        callApi()
    }

    /**
     * Shares its name with the method above, but EventBus picks subscribers by parameter type, so
     * this one handles QueDetailRes events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: QueDetailRes?) {
        callApi()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    companion object {
        @JvmStatic
        fun newInstance() = LibCollectionFragment().apply {}
    }

    /**
     * The single implementation serves both BSAssignQuiz and BSUnAssignQues, and reloads the lists
     * through callApi.
     */
    override fun onRefreshData() {
        callApi()
    }
}
