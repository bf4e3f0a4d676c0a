/*
 * Shows a bottom sheet where the user picks a flag status for one referenced content item, adds
 * review notes and posts the change to the server. newInstance puts the reference id and action
 * type into the arguments, and onCreate reads them back. onCreate also loads the service, the
 * preferences and the current user before onCreateView fills the spinner and wires up the
 * controls. The spinner listener sets statusId, which isValid checks before submitReport sends the
 * request. After any response that arrives while the sheet is still attached, the sheet dismisses
 * itself; a response code of 100 also asks mListener to refresh.
 */
package com.solvirix.scientificstudy.bottomsheet

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Login.model.SchoolDetailModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.BsFrContentStatusBinding
import com.solvirix.scientificstudy.discussion.model.PostReportContentStatusReq
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys that newInstance and readArgument share, so both must use the same names.
 */
private const val ARG_REF_ID = "ARG_REF_ID"
private const val ARG_REF_TYPE = "ARG_REF_TYPE"

class BSContentChangeStatu : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var mViewBinding: BsFrContentStatusBinding
    var mContext: Context? = null
    lateinit var iService: IService
    lateinit var userPref: UserPreference
    var schoolData: SchoolDetailModel? = null
    private lateinit var userData: UserModel
    private var role: String? = null
    private var itemId: Int? = null
    private var referenceActionType: Int? = null
    private var customProgressDialog: CustomProgressDialog? = null
    /**
     * 0 means no status has been chosen yet, and isValid blocks submission while it stays 0.
     */
    var statusId: Int = 0
    var reasonName: String = ""
    lateinit var reportFlagList: ArrayList<DropDownModel>
    lateinit var reportFlagAdapter: DropDownAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        readArgument()
        iService = DataRepo(IService::class.java, context).getService()
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData
        userData = userPref.getUserData()
        role = userData.getRoleTitle()

    }

    /**
     * Optional callback set by the caller; it is called only after a response code of 100.
     */
    var mListener: QuizShareWithNavigator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.bs_fr_content_status, container, false)
        // The adapter is built before the selection listener is attached, since the listener reads
        // reportFlagAdapter on every selection.
        attachAdapter()
        attachClickListener()
        return mViewBinding.root
    }

    /**
     * Each call creates a new dialog and replaces the previous reference.
     */
    fun showProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog!!.show()
        customProgressDialog!!.setCancelable(canCancel)
    }

    fun hideProgressDialog() {
        // The null check lets a hide that comes before any show, such as after a failure, do
        // nothing.
        if (customProgressDialog != null && customProgressDialog!!.isShowing()) {
            customProgressDialog!!.dismiss()
        }
    }

    private fun attachAdapter() {

        reportFlagList = ArrayList()
        // If the stored preference or its status list is null, the spinner holds only the
        // placeholder; each stored id is asserted non-null.
        userPref.helpArticalPref?.run {
            reportContentFlagStatus?.let { list ->
                val map = list.map { DropDownModel(it.id!!, it.value) }
                reportFlagList.addAll(map)

            }
        }
        // The placeholder sits at index 0 with id -1, so stored statuses [5, 7] become [-1, 5, 7]
        // and the real entries move to positions 1 and 2.
        reportFlagList.add(0, DropDownModel(-1, "Choose Status"))
        reportFlagAdapter = DropDownAdapter(context, R.layout.row_spinner, reportFlagList)
        mViewBinding.spFlag.adapter = reportFlagAdapter
    }

    private fun showMessage(title: String, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.cancel()
        }
        builder.create().show()
    }

    private fun attachClickListener() {
        mViewBinding.btnSubmit.setOnClickListener {
            if (isValid()) {
                submitReport()

            }
        }
        mViewBinding.spFlag.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Picking the placeholder resets statusId to 0 so validation fails; picking
                // position 1 in the example above sets statusId to 5 and stores its text.
                val item: DropDownModel = reportFlagAdapter.getItem(position)!!
                if (item.id == -1) {
                    statusId = 0
                    reasonName = ""
                } else {
                    statusId = item.id
                    reasonName = item.text

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Only the chosen status is checked, so the review notes may be left empty.
     */
    private fun isValid(): Boolean {
        if (statusId == 0) {
            var errorMsg = getString(R.string.str_pls_fix_error)
            showMessage(errorMsg, "Please choose reason")
            return false
        } else {

            return true
        }

    }


    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    /**
     * The show listener expands the sheet fully instead of leaving it at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Runs on every start and stretches the dialog window to the full screen width and the parent
     * height.
     */
    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    interface QuizShareWithNavigator {
        fun onRefreshData()
    }

    override
    fun onClick(view: View) {
    }

    /**
     * A progress dialog that cannot be cancelled blocks input while the request runs; itemId and
     * referenceActionType are sent as null if the arguments lacked their keys.
     */
    private fun submitReport() {
        showProgressDialog(false)
        val report = PostReportContentStatusReq()
        report.schoolId = userData.getSchoolId()
        report.academicYearId = userData.getAcademicyearId()
        report.flagStatus = statusId
        report.userId = userData.getUserId()
        report.reviewNotes =mViewBinding.edtDescription.text.toString()
        report.referenceActionType = referenceActionType
        report.referenceId = itemId

        iService.postReportContentStatus(report).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                val bean = response.body()
                // The progress dialog is hidden before the isAdded check, so it closes even if the
                // fragment has already been detached.
                hideProgressDialog()
                if (!isAdded) return
                if (bean != null) {
                    // Only code 100 triggers the refresh, and both branches show the server
                    // message; a null body shows nothing but still leads to dismiss.
                    if (bean.rcode != null && bean.rcode == 100) {
                        mListener?.let {
                            it.onRefreshData()
                        }
                        Utility.showToast(requireContext(), bean.msg)
                    }else{
                        Utility.showToast(requireContext(), bean.msg)
                    }
                }
                dismiss()
            }

            // On a network failure only the progress dialog closes, so the sheet stays open with
            // its selection intact and can be submitted again.
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideProgressDialog()
            }
        });
    }

    /**
     * containsKey is checked first because getInt returns 0 for a missing key, which would look
     * like a real id.
     */
    private fun readArgument() {
        arguments?.let {
            if (it.containsKey(ARG_REF_ID)) {
                itemId = it.getInt(ARG_REF_ID)
            }
            if (it.containsKey(ARG_REF_TYPE)) {
                referenceActionType = it.getInt(ARG_REF_TYPE)
            }
        }
    }

    companion object {


        /**
         * Use this factory rather than the constructor so the id and action type are stored in the
         * arguments and restored by readArgument.
         */
        fun newInstance(
            id: Int,
            referenceActionType: Int
        ): BSContentChangeStatu {

            val args = Bundle()
            val fragment = BSContentChangeStatu()
            args.putInt(ARG_REF_ID, id)
            args.putInt(ARG_REF_TYPE, referenceActionType)
            fragment.arguments = args
            return fragment
        }
    }
}
