/*
 * Shows a bottom sheet where the signed-in user picks a report reason from a spinner, optionally
 * types a description, and submits a content report for the item whose id and type were passed to
 * newInstance. onCreate reads those arguments and loads the user, school data and service before
 * onCreateView inflates the layout, so the adapter and listeners can rely on them. The spinner
 * listener stores the chosen reason in reasonId and reasonName. The submit button checks reasonId,
 * then submitReport posts the request and closes the sheet when a reply arrives.
 */
package com.solvirix.scientificstudy.bottomsheet

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import com.solvirix.scientificstudy.databinding.BsFrReportToAdminBinding
import com.solvirix.scientificstudy.discussion.model.PostReportContentReq
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Bundle keys written by newInstance and read back by readArgument, so both sides must use the
 * same constants.
 */
private const val ARG_REF_ID = "ARG_REF_ID"
private const val ARG_REF_TYPE = "ARG_REF_TYPE"


class BSReportToAdmin : BottomSheetDialogFragment(), View.OnClickListener {

    var mContext: Context? = null
    private lateinit var customProgressDialog: CustomProgressDialog
    private var role: String? = null
    private lateinit var userData: UserModel
    var schoolData: SchoolDetailModel? = null
    lateinit var mViewBinding: BsFrReportToAdminBinding
    /**
     * Zero means no reason has been chosen. The spinner listener maps the placeholder row's -1 to
     * 0, and isValid blocks submission while it stays 0.
     */
    var reasonId = 0
    var reasonName: String = ""
    lateinit var reportFlagList: ArrayList<DropDownModel>
    lateinit var reportFlagAdapter: DropDownAdapter
    lateinit var userPref: UserPreference
    lateinit var iService: IService
    var mListener: QuizShareWithNavigator? = null
    /**
     * Both stay null when the matching argument key is absent, and are then sent as null in the
     * report request.
     */
    private var itemId: Int? = null
    private var referenceActionType: Int? = null

    companion object {
        /**
         * The id and type go into the fragment's arguments Bundle rather than fields, so Android
         * restores them when it recreates the fragment.
         */
        fun newInstance(id: Int, type: Int) =
            BSReportToAdmin().apply {
                arguments = Bundle().apply {
                    putInt(ARG_REF_ID, id)
                    putInt(ARG_REF_TYPE, type)
                }
            }
    }


    interface QuizShareWithNavigator {
        fun onRefreshData()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // Runs first so itemId and referenceActionType are set before any later step needs them.
        readArgument()
        iService = DataRepo(IService::class.java, context).service
        userPref = UserPreference.getInstance(mContext)
        schoolData = userPref.schoolData
        // Throws if no user is stored in preferences, so the sheet can only open once user data
        // exists.
        userData = userPref.userData!!
        role = userData.roleTitle

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mViewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bs_fr_report_to_admin,
            container,
            false
        )
        // Must run after the binding is inflated, because it writes to spFlag, and after onCreate
        // has set userPref.
        attachAdapter()
        attachClickListener()

        return mViewBinding.root
    }

    fun showProgressDialog(canceable: Boolean) {
        // Each call builds a new dialog. hideProgressDialog only reaches the most recent one.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canceable)
    }

    fun hideProgressDialog() {
        if (this::customProgressDialog.isInitialized)
            if (customProgressDialog.isShowing)
                customProgressDialog.dismiss()
    }

    private fun attachAdapter() {
        reportFlagList = ArrayList()
        // If the preference or its flag list is null, nothing is added and only the placeholder
        // remains. A null flag or null id throws because of the non-null assertions.
        userPref.helpArticalPref?.reportContentFlags?.mapTo(reportFlagList) { DropDownModel(it?.id!!, it.value) }
        // Placeholder entry shown before a reason is picked
        reportFlagList.add(
            0, DropDownModel(
                -1,
                "Choose Reason"
            )
        )
        reportFlagAdapter = DropDownAdapter(context, R.layout.row_spinner, reportFlagList)
        mViewBinding.spFlag.adapter = reportFlagAdapter
    }

    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                "OK"
            ) { dialog, _ ->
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
                id: Long,
            ) {
                // For example, position 0 is the placeholder with id -1, giving reasonId 0 and
                // reasonName "". Picking a flag whose id is 3 stores 3 and that flag's text.
                val model = reportFlagAdapter.getItem(position)
                if (model!!.id == -1) {
                    reasonId = 0
                    reasonName = ""
                } else {
                    reasonId = model.id
                    reasonName = model.text
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Returns true only when reasonId is non-zero. Otherwise it shows an alert and returns false.
     * A flag whose real id is 0 would also count as unchosen.
     */
    private fun isValid(): Boolean {
        var valid = false
        if (reasonId != 0) {
            valid = true
        } else {
            showMessage(
                getString(R.string.str_pls_fix_error),
                "Please choose reason"
            )
            return valid
        }

        return valid
    }


    override fun onClick(view: View) {

    }

    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Forces the sheet to the expanded state once it is shown, so the whole form is visible
        // without dragging it up.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            bottomSheetInternal.let {
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Reapplied each time the sheet starts: the window width is set to the screen's pixel
        // width and the height to match the parent.
        val width = resources.displayMetrics.widthPixels
        val height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }


    private fun submitReport() {
        // Not cancelable, so the user cannot close the spinner while the request is in flight.
        showProgressDialog(false)
        val req = PostReportContentReq()
        req.userId = userData.userId
        req.studentId = userData.studentId
        req.academicYearId = userData.academicyearId
        req.schoolId = userData.schoolId
        req.referenceId = itemId
        req.referenceActionType = referenceActionType
        req.flagType = reasonId
        // The description may be empty, because only the reason is validated.
        req.flagDescription = mViewBinding.edtDescription.getText().toString()
        iService.postReportContent(req).enqueue(object : Callback<Bean?> {
            override fun onResponse(call: Call<Bean?>, response: Response<Bean?>) {
                val body = response.body()
                // Hides the progress dialog before the context check, so it closes even when the
                // fragment has already detached.
                hideProgressDialog()
                val ctx = context ?: return
                if (body != null) {
                    if (body.rcode == 100) {
                        // The toast and dismissal are skipped if the fragment has detached before
                        // the network reply arrives.
                        Utility.showToast(ctx, body.msg)
                    } else Utility.showToast(ctx, body.msg)
                }
                // Closes the sheet whether rcode is 100 or not, and also when the body is null.
                // This line is only reached if a context was still present.
                this@BSReportToAdmin.dismiss()
            }

            override fun onFailure(call: Call<Bean?>, t: Throwable) {
                // Only the progress dialog is hidden. The sheet stays open with its reason and
                // text, so the user can submit again, and no message is shown.
                hideProgressDialog()
            }


        })
    }

    private fun readArgument() {
        val args = arguments
        if (args != null) {
            // Checking containsKey leaves the fields null for missing keys, instead of taking
            // getInt's default of 0.
            if (args.containsKey(ARG_REF_ID)) {
                itemId = args.getInt(ARG_REF_ID)
            }
            if (args.containsKey(ARG_REF_TYPE)) {
                referenceActionType = args.getInt(ARG_REF_TYPE)
            }

        }
    }


}
