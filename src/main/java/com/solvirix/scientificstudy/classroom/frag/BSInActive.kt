/*
 * Shows a bottom sheet that asks for a reason and then sends a request to mark one student
 * inactive. newInstance stores the student's JSON in the fragment arguments, and onCreate parses
 * it back into a StudentModel while also loading the service and the saved user data. When the
 * send button is pressed, the reason is validated and makeInActive then posts the user, school,
 * academic year, student, class, current date and note. The sheet opens fully expanded at screen
 * width. Every dismissal posts a MessageEvent on the default EventBus.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentInActiveBinding
import com.solvirix.scientificstudy.eventModel.MessageEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSInActive : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var mViewBinding: FragmentInActiveBinding
    lateinit var userPref: UserPreference
    var mContext: Context? = null
    private var strMemberData: String = ""
    private var studentDataModel: StudentModel? = null
    lateinit var iService: IService
    private lateinit var userData: UserModel

    companion object {
        /**
         * The JSON passed here must parse as a StudentModel, because readArgument reads it back
         * under the same key.
         */
        fun newInstance(toJson: String): BSInActive {
            val instance = BSInActive()
            val bundle = Bundle()
            bundle.putString(ARG_MEMBER_DATA, toJson)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // This must run before any submit, because studentDataModel stays null otherwise and
        // makeInActive's !! would throw.
        readArgument()
        iService = DataRepo(IService::class.java, context).getService()
        userPref = UserPreference.getInstance(mContext)
        // The user data is read once here, so later preference changes are not seen by this sheet.
        userData = userPref.userData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentInActiveBinding.inflate(inflater, container, false)
        attachClickListener()
        return mViewBinding.root
    }

    private fun showMessage(title: String, message: String) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton("OK") { dialog, _ ->
                dialog.cancel()
            }
            create().show()
        }
    }

    private fun attachClickListener() {
        mViewBinding.sendMsgBtn.setOnClickListener {
            if (isValid()) {
                makeInActive()
            }
        }
    }


    private fun isValid(): Boolean {
        when {
            // Only an empty field is rejected, so whitespace-only text passes; null text compares
            // unequal to true and also counts as valid.
            mViewBinding.classList.text?.isEmpty() == true -> { //check reason
                val title = getString(R.string.str_pls_fix_error)
                showMessage(title, "Enter a reason")
                return false
            }
            else -> {
                return true
            }
        }
    }

    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(mContext!!, errorMsg)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener forces STATE_EXPANDED once shown, so the sheet opens at full height rather
        // than at its default peek height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            // The !! throws if the Material container with this id is missing from the dialog.
            val bottomSheetInternal: FrameLayout = d.findViewById(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        // The dialog window is stretched to the full display width in pixels and to match the
        // parent's height.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onClick(view: View) {

    }

    private fun makeInActive() {
        // The progress bar is shown before the request, and both callbacks hide it again.
        showProgress()
        val userId = userData.userId
        val schoolId = userData.schoolId
        val academicYearId = userData.academicyearId
        // These !! calls throw if no student was parsed or no class is stored in the preferences.
        val studentId = studentDataModel?.Id!!
        val classId = userPref.classData.Id!!
        val currentDate = Helper.getCurrentDate()
        val note = mViewBinding.classList.text

        iService.makeInActive(
            userId, schoolId, academicYearId, studentId,
            classId, currentDate, note.toString()
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                // A response can arrive after the fragment is detached; returning early keeps
                // requireContext from throwing.
                if (!isAdded) return
                hideProgress()
                // The toast shows the server's msg, which may be null if the body is missing.
                Utility.showToast(requireContext(), response.body()?.msg)
                dismiss()
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideProgress()
            }

        })
    }

    private fun readArgument() {
        arguments?.let {
            if (it.containsKey(ARG_MEMBER_DATA)) {
                // A null stored value becomes the text "null" through toString before Gson parses
                // it.
                strMemberData = it.getString(ARG_MEMBER_DATA).toString()
                studentDataModel = Gson().fromJson(strMemberData, StudentModel::class.java)
            }
        }
    }


    private fun showProgress() {
        mViewBinding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        mViewBinding.progressBar.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including cancels, so listeners are notified whether or
        // not a request was sent.
        EventBus.getDefault().post(MessageEvent())
    }
}
