/*
 * A bottom sheet that lets the user pick one of their own quiz collections and assign to it the
 * question whose id arrives as an argument. onCreate reads that id and loads the service, the
 * school and the user from UserPreference. onCreateView then wires the observer, the send button
 * and the adapter, and fetches collections only when both a master grade and a master subject are
 * stored. Each fetch filters results to the current user's items, refills a backing list and posts
 * it through collLiveList, whose observer feeds CollectionSimpleAdapter and the empty message. A
 * row tap stores its id in colleId, and the send button requires that id before posting the
 * assignment, closing the sheet on rcode 100.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.SingleLiveEvent
import com.solvirix.scientificstudy.Login.model.SchoolDetailModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.BsCollectionListBinding
import com.solvirix.scientificstudy.library.adapter.CollectionSimpleAdapter
import com.solvirix.scientificstudy.library.model.CollectionListBean
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Its text equals the literal key used by newInstance and readArgument.
 */
private const val ARG_QUESTION_ID = "ARG_QUESTION_ID"

class BSCollectionList : BottomSheetDialogFragment(), View.OnClickListener {
    var mListener: QueShareWithNavigator? = null
    var mContext: Context? = null
    var schoolData: SchoolDetailModel? = null
    lateinit var userPref: UserPreference
    private var customProgressDialog: CustomProgressDialog? = null
    private lateinit var userData: UserModel
    private var role: String? = null
    lateinit var iService: IService
    var className: String = ""
    var audience: String? = null
    var classId: Int = 0
    /**
     * Stays 0 unless readArgument finds the question id in the arguments.
     */
    private var queId: Int = 0
    var subjectId: Int = 0
    /**
     * 0 means no collection has been picked yet, and isValid rejects it, so a collection whose id
     * is 0 cannot be chosen.
     */
    private var colleId: Int = 0
    var mode: String? = null
    var subjectName: String? = null
    lateinit var binding: BsCollectionListBinding
    private lateinit var collectionAdapter: CollectionSimpleAdapter
    var activityTypeId: Int = 0
    var activityType: String? = null
    /**
     * Carries the filtered list from the fetch callbacks to the observer set in attachObserver.
     */
    val collLiveList = SingleLiveEvent<List<CollectionListModel>>()
    /**
     * These backing lists are cleared before each refill, and the same instance is then posted to
     * collLiveList.
     */
    val allCollList = arrayListOf<CollectionListModel>()
    val allCollOfStudentList = arrayListOf<CollectionListModel>()

    interface QueShareWithNavigator {
        fun onRefreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Reads the question id before the rest of the setup. userPref must be set before userData
        // and role are read from it.
        readArgument()
        iService = DataRepo(IService::class.java, context)
            .service
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData
        userData = userPref.userData
        role = userData.roleTitle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.bs_collection_list, container, false)
        // The observer is tied to the fragment's lifecycle, so values only arrive once it is
        // started, after attachAdapter has set collectionAdapter.
        attachObserver()
        attachClickListener()
        attachAdapter()
        // Without both masters nothing is fetched, and setEmptyMessage hands off to
        // manageEmptyView, which shows the select-grade text.
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {
            callApi()
        } else setEmptyMessage(true)
        return binding.root
    }

    private fun attachAdapter() {
        collectionAdapter = CollectionSimpleAdapter()
        collectionAdapter.setOnItemClickListener(object : CollectionSimpleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Only stores the tapped row's id, so a later tap on another row overwrites it and
                // the last tap wins.
                colleId = collectionAdapter.getItemData(position).id
            }
        })
        binding.rvCollection.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCollection.adapter = collectionAdapter
    }

    private fun attachObserver() {
        collLiveList.observe(this, Observer<List<CollectionListModel>?> {
            if (it != null) {
                collectionAdapter.submitList(it)
                setEmptyMessage(it.isEmpty())
            } else {
                collectionAdapter.submitList(arrayListOf())
                setEmptyMessage(true)
            }
        })
    }

    fun showCustomProgressDialog(canCancel: Boolean) {
        // Shows the progress bar inside the sheet's layout rather than a separate dialog.
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideCustomProgressDialog() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            dialog.cancel()
        }

        val alert11 = builder.create()
        alert11.show()
    }

    private fun attachClickListener() {
        binding.sendMsgBtn.setOnClickListener {
            if (isValid())
                shareQueWithClass()
        }
    }

    /**
     * Passes only when a row has been tapped; otherwise it shows an alert asking the user to
     * select a quiz and returns false.
     */
    private fun isValid(): Boolean {
        if (colleId != 0) {

        } else {
            showMessage(getString(R.string.str_pls_fix_error), "Please select quiz")
            return false
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onClick(view: View) {

    }

    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    companion object {
        fun newInstance(id: Int) = BSCollectionList().apply {
            arguments = Bundle().apply {
                putInt("ARG_QUESTION_ID", id)
            }
        }
    }

    /**
     * When the dialog shows, it forces the bottom sheet container to STATE_EXPANDED. The !! throws
     * if design_bottom_sheet is not found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    /**
     * Sizes the window to the full display width and MATCH_PARENT height whenever both the dialog
     * and its window exist.
     */
    override fun onStart() {
        super.onStart()

        val valDisplayMetricsWidth = resources.displayMetrics.widthPixels
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                window.setLayout(
                    valDisplayMetricsWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

    }


    //apis
    private fun shareQueWithClass() {
        showCustomProgressDialog(false)

        // Sends the user, school and student ids together with the question id from the arguments
        // and the chosen collection id.
        iService.assignQuestionToCollection(userData.userId, userData.schoolId, userData.studentId, queId, colleId).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                hideCustomProgressDialog()
                val bean = response.body()
                if (bean != null) {
                    if (bean.rcode != null) {
                        // Only rcode 100 shows the server message and closes the sheet. Any other
                        // code, a null body or a failure only hides the progress bar and leaves
                        // the sheet open.
                        when (bean.rcode) {
                            100 -> {
                                Utility.showToast(context, bean.msg)
                                dismiss()
                            }

                        }
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    private fun callApi() {
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {
            // The "Parent" role uses the student-scoped endpoint; every other role, null included,
            // uses the general one.
            when (userData.roleTitle) {
                "Parent" -> {
                    getAllCollOfStudent()
                }
                else -> getAllColl()
            }
        } else setEmptyMessage(true)
    }

    private fun getAllColl() {
        showCustomProgressDialog(false)
        val call = iService.getAllQuestionCollection(userData.userId, userData.schoolId, userPref.masterGradeData.id, userPref.masterSubjectData.id)
        call.enqueue(object : Callback<CollectionListBean> {
            override fun onResponse(call: Call<CollectionListBean>, response: Response<CollectionListBean>) {
                val collectionData = response.body()
                hideCustomProgressDialog()
                if (collectionData != null) {
                    when (collectionData.rcode) {
                        100 -> {
                            // When the code is 100 but data is null or empty, the backing list is
                            // cleared but nothing is posted, so the adapter and the empty view
                            // keep their earlier state.
                            if (collectionData.data != null && collectionData.data.isNotEmpty()) {
                                allCollList.clear()
                                // Keeps only collections created by the current user. For example,
                                // creators 5, 7 and 5 with userId 5 keep two rows.
                                val list: List<CollectionListModel> = collectionData.data.filter { it.createdBy == userData.userId }
                                allCollList.addAll(list)
                                collLiveList.value = allCollList
                                hideEmptyView()
                            } else allCollList.clear()
                        }
                        // On code 502, the server's message is shown as a toast and nothing is
                        // posted.
                        502 -> {
                            allCollList.clear()
                            Utility.showToast(requireContext(), collectionData.msg)
                        }
                        else -> allCollList.clear()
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
        val call = iService.getAllCollectionOfStudent(userData.userId, userData.schoolId, userData.studentId, userPref.masterGradeData.id, userPref.masterSubjectData.id)
        call.enqueue(object : Callback<CollectionListBean> {
            override fun onResponse(call: Call<CollectionListBean>, response: Response<CollectionListBean>) {
                val collectionData = response.body()
                hideCustomProgressDialog()
                if (collectionData != null) {
                    when (collectionData.rcode) {
                        100 -> {
                            if (collectionData.data != null && collectionData.data.isNotEmpty()) {
                                allCollOfStudentList.clear()
                                // Both the creator user id and the creator student id must match.
                                // For example, an item with the right userId but a different
                                // studentId is dropped.
                                val list: List<CollectionListModel> = collectionData.data.filter { it.createdBy == userData.userId && it.createdByStudentId == userData.studentId}
                                allCollOfStudentList.addAll(list)
                                collLiveList.value = allCollOfStudentList
                                hideEmptyView()
                            } else allCollOfStudentList.clear()
                        }
                        502 -> {
                            allCollOfStudentList.clear()
                            Utility.showToast(requireContext(), collectionData.msg)
                        }
                        else -> allCollOfStudentList.clear()
                    }
                }
            }

            override fun onFailure(call: Call<CollectionListBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * When both masters are stored, this toggles the no-record view and picks role-specific text,
     * clearing the text when the list is not empty. Otherwise it shows the select-grade message.
     */
    private fun setEmptyMessage(empty: Boolean) {
        if (userPref.masterGradeData != null && userPref.masterSubjectData != null) {
            binding.includeBinding!!.noRecord.visibility = if (empty) View.VISIBLE else View.GONE
            val msg: String
            if (empty) {
                msg = when (userData.roleTitle) {
                    "Parent" ->
                        "Create a quiz and share with your friends. Ask your parents, friends and teachers to create a quiz in the Library and share with you."
                    else ->
                        "Please create quiz and share with students"
                }
            } else {
                msg = ""
            }
            binding.includeBinding!!.noRecordMsg.text = msg
        } else manageEmptyView()
    }

    /**
     * Always shows the no-record view with the select-grade string, whatever the list holds.
     */
    private fun manageEmptyView() {
        binding.includeBinding!!.noRecord.visibility = View.VISIBLE
        binding.includeBinding!!.noRecordMsg.text = getString(R.string.msg_select_grade)
    }

    /**
     * Called after a successful post of the list, so it hides the no-record view and clears its
     * text.
     */
    private fun hideEmptyView() {
        binding.includeBinding!!.noRecord.visibility = View.GONE
        binding.includeBinding!!.noRecordMsg.text = ""
    }

    private fun readArgument() {
        val arguments = arguments
        // Leaves queId at 0 when the arguments or the key are missing.
        if (arguments != null && arguments.containsKey("ARG_QUESTION_ID")) {
            queId = arguments.getInt("ARG_QUESTION_ID")
        }
    }

}
