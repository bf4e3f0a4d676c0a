/*
 * Shows a bottom sheet that says who assigned a learning resource and, when the current user made
 * that assignment, lets them confirm and send an un-assign request. newInstance puts the
 * assignment detail JSON, a type string and an item id into the arguments, and onCreate reads them
 * back and loads the user, school data and service. onCreateView parses the JSON into
 * assignDataRes and builds the message. The button opens a confirmation AlertDialog, and its
 * positive action calls callUnAssign, which sends the parsed class and subject ids with the user's
 * ids, itemId and type. A reply with rcode 100 shows a toast, notifies mListener and dismisses the
 * sheet.
 */
package com.solvirix.scientificstudy.bottomsheet

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Login.model.SchoolDetailModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentUnassignQueBinding
import com.solvirix.scientificstudy.library.model.AssignDataRes
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import retrofit2.Call
import retrofit2.Response

/**
 * These keys are written by newInstance and read by readArgument, so both must use the same
 * constant.
 */
private const val ARG_ITEM_ID = "ARG_ITEM_ID"
private const val ARG_TYPE = "ARG_TYPE"
private const val ARG_ASSIGNED_DETAIL = "ARG_ASSIGNED_DETAIL"

class BSUnAssignQues() : BottomSheetDialogFragment(), View.OnClickListener {

    var classId = 0
    var subjectId = 0
    var subjectName: String? = null
    var activityTypeId = 0
    var activityType: String? = null
    /**
     * Notified after a successful un-assign; if it is null the sheet still dismisses, but no
     * refresh is requested.
     */
    var mListener: UnAssignNavigator? = null
    var schoolData: SchoolDetailModel? = null
    lateinit var userPref: UserPreference
    var mContext: Context? = null
    var mode: String? = null
    lateinit var mViewBinding: FragmentUnassignQueBinding
    lateinit var iService: IService
    private lateinit var userData: UserModel
    private var customProgressDialog: CustomProgressDialog? = null
    private var type: String = ""
    private var strAssignedDetail: String = ""

    private var assignDataRes: AssignDataRes? = null
    private var role: String? = null
    /**
     * Stays 0 when the argument is absent, and that value is sent as is to unAssign.
     */
    private var itemId: Int = 0

    companion object {
        fun newInstance(itemId: Int, strAssignedDetail: String, type: String) =
            BSUnAssignQues().apply {
                arguments = Bundle().apply {
                    putString(ARG_ASSIGNED_DETAIL, strAssignedDetail)
                    putString(ARG_TYPE, type)
                    putInt(ARG_ITEM_ID, itemId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Must run before onCreateView, which parses strAssignedDetail, and before callUnAssign,
        // which sends itemId and type.
        readArgument()
        iService = DataRepo(IService::class.java, context).service!!
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData
        userData = userPref.userData
        role = userData.roleTitle
        // The role title is compared exactly, so "Teacher" gives "assigned" while any other title,
        // including "teacher", gives "all".
        mode = if (userData.roleTitle == "Teacher") "assigned" else "all"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_unassign_que,
            container,
            false
        )
        attachClickListener()
        mViewBinding.txtHeader.text = "Un-Assign Question"
        // Every field below is read with ?., so a null parse result prints "null" into the message
        // text instead of throwing.
        assignDataRes = Gson().fromJson(strAssignedDetail, AssignDataRes::class.java)
        val assignedBy = assignDataRes?.assignedBy
        var strMsg =
            "This learning resource is assigned to Grade - ${assignDataRes?.className}, Subject - ${assignDataRes?.subjectName}. Assigned by ${assignDataRes?.assignedByName} on ${assignDataRes?.assignedOnString}"
        val userId = userData.userId
        // assignedBy is compared as text to the numeric userId: for example, assignedBy "42" and
        // userId 42 match, so the prompt and button are shown.
        if (assignedBy == userId.toString())
            strMsg += "\n\n\nAre you sure to un-assign this resource?"
        else
            strMsg += "\n\n\nYou can’t un-assign an item assigned by someone else."

        mViewBinding.txtAssignQue.text = strMsg
        // Only the user who assigned the item may un-assign it
        mViewBinding.sendMsgBtn.visibility = if (assignedBy != userId.toString()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        return mViewBinding.root
    }

    /**
     * Only toggles the inline progress bar pb; canCancel has no effect here.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        mViewBinding.pb.visibility = View.VISIBLE
    }


    fun hideCustomProgressDialog() {
        mViewBinding.pb.visibility = View.GONE
    }


    interface UnAssignNavigator {
        fun onRefreshData()
    }

    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            dialog.cancel()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun attachClickListener() {
        mViewBinding.sendMsgBtn.setOnClickListener {
            // conformUnAssignMessage reads only the title, so the position and FolderModel passed
            // here do not change the dialog.
            conformUnAssignMessage("", 0, FolderModel())
        }
    }


    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    /**
     * The sheet is forced to the expanded state when it is shown, so its content is not left half
     * collapsed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Runs each time the sheet starts, sizing the window to the full screen width and to
     * match_parent height.
     */
    override fun onStart() {
        super.onStart()
        val dm = resources.displayMetrics
        val width: Int = dm.widthPixels
        val window: Window? = dialog?.window
        window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onClick(view: View) {

    }

    private fun readArgument() {
        arguments?.let { arg ->
            if (arg.containsKey(ARG_ASSIGNED_DETAIL)) {
                // getString(...).toString() turns a null stored value into the text "null", which
                // Gson would then be asked to parse.
                strAssignedDetail = arg.getString(ARG_ASSIGNED_DETAIL).toString()
            }
            if (arg.containsKey(ARG_TYPE)) {
                type = arg.getString(ARG_TYPE).toString()
            }
            if (arg.containsKey(ARG_ITEM_ID)) {
                itemId = arg.getInt(ARG_ITEM_ID, 0)
            }
        }
    }


    private fun conformUnAssignMessage(title: String, groupPosition: Int, folderModel: FolderModel) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage("Are you sure to un-assign this learning material for the selected class and subject?")
        // callUnAssign only queues the request, so the confirmation closes at once while the sheet
        // stays open with the progress bar until the reply arrives.
        builder.setPositiveButton("Un-Assign") { dialog, which ->
            callUnAssign()
            dialog.cancel()
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.cancel()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun callUnAssign() {
        showCustomProgressDialog(false)
        val userId = userData.userId
        val schoolId = userData.schoolId
        val academicyearId = userData.academicyearId
        // The !! throws if assignDataRes or its classId is null; the button that leads here is
        // only visible after assignDataRes was parsed and assignedBy matched the user.
        val ClassId = assignDataRes?.classId!!
        val subjectId = assignDataRes?.subjectId!!
        iService.unAssign(
            userId, schoolId, academicyearId, ClassId, subjectId,
            userData.studentId, itemId, type
        ).enqueue(object : retrofit2.Callback<Bean> {
            // A failed call only hides the progress bar, with no message, and the sheet stays open
            // so the user can try again.
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }

            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                hideCustomProgressDialog()
                if (!isAdded) return
                val bean = response.body()
                // Only rcode 100 counts as success; a null body or any other code leaves the sheet
                // open without a message.
                if (bean?.rcode == 100) {
                    // requireContext() is safe: a reply that arrives after the fragment has been
                    // detached returned above.
                    Utility.showToast(requireContext(), bean.msg)
                    // The listener is told to refresh before dismiss, so the caller reloads while
                    // the sheet is closing.
                    mListener?.onRefreshData()
                    dismiss()
                }
            }

        })

    }


}
