/*
 * A bottom sheet dialog that creates a new folder or renames an existing one through a single
 * server endpoint. newInstance packs an edit flag and a folder JSON string into the arguments.
 * onActivityCreated reads them, parses the folder, loads the user data and the REST service, and
 * sets the texts for the chosen mode. A valid click then calls addFolder or editFolder, and
 * success code 100 posts a FolderModel on EventBus and dismisses the sheet. onCreateDialog and
 * onStart size the sheet to be expanded and as wide as the screen.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.BaseBottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentAddFolderBinding
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.req.AddEditFolderReq

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSAddEditFolder : BaseBottomSheetDialogFragment() {
    lateinit var binding: FragmentAddFolderBinding
    private lateinit var iService: IService
    /**
     * Stays false unless the arguments carry KEY_IS_EDIT, and it picks the rename path for both
     * the labels and the click.
     */
    private var isEdit: Boolean = false
    /**
     * Holds the folder as JSON text. While it is empty nothing is parsed and folderDataModel stays
     * null.
     */
    private var folderData = ""
    /**
     * Parsed from folderData in onActivityCreated. editFolder sends its id and, on success, writes
     * the new title and description into this same object before posting it.
     */
    private var folderDataModel: FolderModel? = null

    private var param1: String? = null
    private var param2: String? = null
    /**
     * userPref and userData are only set in onActivityCreated, so they must be assigned before any
     * request is built.
     */
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog hosts the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_folder, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run first, because the JSON parse and the mode checks below read the fields it
        // fills.
        readArgument()
        if (folderData.isNotEmpty()) {
            folderDataModel = Gson().fromJson(folderData, FolderModel::class.java)
        }
        userPref = UserPreference.getInstance(context)
        userData = userPref.getUserData()
        // The service is built here, before the click listener is set, so any click finds it
        // ready.
        iService = DataRepo(IService::class.java, context).service

        if (isEdit) {
            binding.txtHeader.text = "Rename Folder"
            binding.btnAddFolder.text = "Rename"
            // In rename mode the fields start with the folder's current text, which the user then
            // edits.
            binding.edtDescription.setText(folderDataModel?.description)
            binding.edtTitle.setText(folderDataModel?.title)
        } else {
            binding.txtHeader.text = "Add Folder"
            binding.btnAddFolder.text = "Create Folder"
        }
        binding.btnAddFolder.setOnClickListener {
            if (isValid()) {
                if (isEdit)
                    editFolder()
                else
                    addFolder()
            }

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the bottom sheet fully expanded
        dialog.setOnShowListener { dialog1: DialogInterface? ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog?
            val bottomSheet: FrameLayout = bottomSheetDialog!!.findViewById(R.id.design_bottom_sheet)!!
            val sheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics: DisplayMetrics = this.resources.displayMetrics
        val width: Int = displayMetrics.widthPixels
        // The dialog is checked for null, and so is its window below, before the layout is set.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window;
            if (window != null) {
                // full screen width, full height
                window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);

            }

        }
    }

    /**
     * A value is only read when its key is present, so missing keys leave the defaults (false and
     * empty). This matches newInstance, which leaves those keys out.
     */
    private fun readArgument() {
        arguments?.let {
            if (it.containsKey(KEY_IS_EDIT))
                isEdit = it.getBoolean(KEY_IS_EDIT);
            if (it.containsKey(KEY_FOLDER_DATA))
                folderData = it.getString(KEY_FOLDER_DATA).toString();

        }

    }

    /**
     * Only an empty title fails, and it shows a message and moves focus to the title field. A
     * title of two spaces has length 2 and passes.
     */
    fun isValid(): Boolean {

        if (binding.edtTitle.text?.length == 0) {
            showGeneralMessage("Please fix errors", "Required folder title")
            binding.edtTitle.requestFocus()
            return false;
        }

        return true
    }

    /**
     * Builds a request with no id. Class and subject ids come from the stored master grade and
     * subject, and shareModeId is always the string "3".
     */
    private fun addFolder() {
        showCustomProgressDialog()
        val req = AddEditFolderReq()
        req.eLearningClassId = userPref.getMasterGradeData().id.toString()
        req.eLearningSubjectId = userPref.getMasterSubjectData().id.toString()
        req.shareModeId = 3.toString()
        req.title = binding.edtTitle.text.toString()
        req.description = binding.edtDescription.text.toString()
        iService.addEditFolder(
            userData.userId,
            userData.schoolId,
            userData.studentId, req
        )
            .enqueue(object : Callback<Bean?> {
                // The progress dialog is hidden before the body is checked. When body() is null,
                // as Retrofit returns for non-2xx responses, nothing else is shown.
                override fun onResponse(call: Call<Bean?>, response: Response<Bean?>) {

                    val result = response.body()
                    hideCustomProgressDialog()
                    if (null != result) {
                        when (result.rcode) {
                            100 -> {
                                // Posts an empty FolderModel as a signal to EventBus subscribers,
                                // then shows the server message and closes the sheet.
                                EventBus.getDefault().post(FolderModel())
                                Utility.showToast(context, result.msg)
                                dismiss()
                            }
                            // Code 502 and every other non-100 code show the server's message in
                            // the same way, and the sheet stays open so the user can retry.
                            502 -> {
                                showGeneralMessage("Please fix errors", result.msg)
                            }
                            else -> {
                                showGeneralMessage("Please fix errors", result.msg)
                            }
                        }
                    }

                }

                // A network or conversion failure only hides the progress dialog, with no message
                // to the user.
                override fun onFailure(call: Call<Bean?>, t: Throwable) {
                    hideCustomProgressDialog()
                }
            })
    }

    private fun editFolder() {
        showCustomProgressDialog()
        val req = AddEditFolderReq()
        // The id of the folder being renamed is what tells the shared endpoint to edit rather than
        // create.
        req.id = folderDataModel?.id.toString()
        req.eLearningClassId = userPref.getMasterGradeData().id.toString()
        req.eLearningSubjectId = userPref.getMasterSubjectData().id.toString()
        req.shareModeId = 3.toString()
        req.title = binding.edtTitle.text.toString()
        req.description = binding.edtDescription.text.toString()
        iService.addEditFolder(
            userData.userId,
            userData.schoolId,
            userData.studentId, req
        )
            .enqueue(object : Callback<Bean?> {

                override fun onResponse(call: Call<Bean?>, response: Response<Bean?>) {

                    val result = response.body()
                    hideCustomProgressDialog()
                    if (null != result) {
                        when (result.rcode) {
                            100 -> {
                                Utility.showToast(context, result.msg)
                                // The local model is updated with the typed values, so subscribers
                                // get the renamed folder itself rather than an empty signal.
                                folderDataModel!!.title = binding.edtTitle.text.toString()
                                folderDataModel!!.description = binding.edtDescription.text.toString()
                                EventBus.getDefault().post(folderDataModel)
                                dismiss()
                            }
                            502 -> {
                                showGeneralMessage("Please fix errors", result.msg)
                            }
                            else -> {
                                showGeneralMessage("Please fix errors", result.msg)
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<Bean?>, t: Throwable) {
                    hideCustomProgressDialog()
                }
            })
    }

    companion object {
        /**
         * Argument keys that readArgument uses to read back what newInstance stored.
         */
        private const val KEY_IS_EDIT = "EXTRA_IS_EDIT";
        private const val KEY_FOLDER_DATA = "EXTRA_FOLDER_DATA";

        @JvmStatic
        fun newInstance(isEdit: Boolean, folderData: String): BSAddEditFolder {
            val fragment = BSAddEditFolder()
            val args = Bundle()
            if (isEdit)
                args.putBoolean(KEY_IS_EDIT, isEdit)
            if (folderData.isNotEmpty())
                args.putString(KEY_FOLDER_DATA, folderData)
            fragment.arguments = args
            return fragment
        }
    }
}
