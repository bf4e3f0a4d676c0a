/*
 * Shows one stored link-type material and, when opened for editing, lets the user change it and
 * send it back to the server. onCreate parses the arguments JSON into materialData and builds the
 * service. onViewCreated wires the listeners and the rich-text editor, locks the fields when not
 * editing, then getDetail fetches the server copy, and setData overwrites both materialData and
 * the fields with it. The host activity's Save view runs isValidData and then addMaterial, which
 * posts a MaterialReq plus multipart parts and finishes the activity on rcode 100. isUploadedUrl
 * is shared state: setData sets it, the delete button clears it, and addMaterial reads it.
 */
package com.solvirix.scientificstudy.material.fragment.edit

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.github.irshulx.EditorListener
import com.github.irshulx.models.EditorTextStyle
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentShareLinkBinding
import com.solvirix.scientificstudy.material.EditMaterialActivity
import com.solvirix.scientificstudy.material.adapter.ColorChoiceAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.Locale

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import top.defaults.colorpicker.ColorPickerPopup

/**
 * Acts as the TopicListListener of the topic sheet it opens, so the chosen topic comes back
 * through onTopicListRowClick. Every cast of context assumes the host is EditMaterialActivity with
 * a txtSave view.
 */
class EditShareLinkFragment : Fragment(), BSTopicListFragment.TopicListListener {

    private lateinit var userData: UserModel
    private var colorChoiceAdapter: ColorChoiceAdapter? = null
    var isYoutubeLinkAttach = false
    private var imageUri: Uri? = null
    val galleryRequestCode = 2
    var isImageAttach = MutableLiveData<Boolean>()
    private lateinit var strMaterialData: String
    private lateinit var param2: String
    /**
     * Request code passed with the audio permission request; storage uses code 3.
     */
    private var RECORD_AUDIO: Int = 0
    var disposable: Disposable? = null
    lateinit var iService: IService
    /**
     * Replaced on each showCustomProgressDialog call, so hideCustomProgressDialog only dismisses
     * the most recently created dialog.
     */
    internal lateinit var customProgressDialog: CustomProgressDialog

    private var folderId: String = ""

    /**
     * First parsed from the arguments, then replaced by the server copy in setData; addMaterial
     * reads its folder id, topic id and id.
     */
    private var materialData: MaterialDetailData? = null
    /**
     * True while the link field holds the attachment loaded by setData; addMaterial uses it to
     * skip resending an unchanged link.
     */
    private var isUploadedUrl: Boolean = false
    /**
     * When false, fields are disabled, Save is hidden and the click handlers do nothing.
     */
    private var isEdit = false

    companion object {
        @JvmStatic
        fun newInstance(folderId: String, isEdit: Boolean, materialData: String): EditShareLinkFragment {
            val fragment = EditShareLinkFragment()
            val args = Bundle()
            args.putString("param1", folderId)
            args.putString("EXT_MATERIAL_ITEM_DATA", materialData)
            args.putBoolean("IS_EDIT", isEdit)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If a key is missing, getString gives null and toString turns it into the text
            // "null", not an empty string.
            folderId = it.getString("param1").toString()
            isEdit = it.getBoolean("IS_EDIT", false)
            strMaterialData = it.getString("EXT_MATERIAL_ITEM_DATA").toString()

            val gsonObj = Gson()
            // getDetail later needs this object's id, so the JSON must carry one.
            materialData = gsonObj.fromJson(strMaterialData, MaterialDetailData::class.java)
        }
        // Built here so it exists before onViewCreated calls getDetail.
        iService = DataRepo(IService::class.java, context).service
    }

    private lateinit var userPref: UserPreference

    lateinit var binding: FragmentShareLinkBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_link, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkPermission()
        attachListener()
        userPref = UserPreference.getInstance(requireContext())
        // userData must be read before getDetail, which sends the user ids; listeners only read it
        // later when clicked.
        userData = userPref.getUserData()

        setUpEditor()
        
        // View-only mode: every input is disabled and the host's Save view is hidden.
        if (!isEdit) {
            Helper.enableDisableEditText(false, binding.edtQueTitle)
            Helper.enableDisableEditText(false, binding.edtAnswer)
            Helper.enableDisableEditText(false, binding.edtTopic)
            Helper.enableDisableEditText(false, binding.edtVideoLink)
            Helper.enableDisableEditText(false, binding.editor)
            (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).visibility = View.GONE
        }

        getDetail()
    }

    /**
     * Checks the title first, then the link, and shows only the first failure in a dialog. Only
     * zero length fails, so text of spaces passes.
     */
    private fun isValidData(): Boolean {
        if (binding.edtQueTitle.text?.length == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Required material title")
        } else if (binding.edtVideoLink.text?.length == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Required link")
        } else {
            return true
        }
        return false
    }

    private fun attachListener() {
        // The delete icon exists only in edit mode. Clearing isUploadedUrl means any link typed
        // afterwards is sent even if it equals the loaded one.
        if (isEdit) {
            binding.imgDeleteLink.visibility = View.VISIBLE
            binding.imgDeleteLink.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isEdit) {
                        isUploadedUrl = false
                        binding.edtVideoLink.setText("")
                    }
                }
            })
        } else {
            binding.imgDeleteLink.visibility = View.GONE
        }

        binding.edtTopic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isEdit) {
                    // The listener is set before show so the sheet can report the picked row back
                    // here.
                    var fg = BSTopicListFragment.newInstance(0, 0)
                    fg.mListener = this@EditShareLinkFragment
                    fg.show(parentFragmentManager, "")
                }
            }
        })

        (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).setOnClickListener(object : View.OnClickListener {
            // Save sends only in edit mode and only after validation passes; a failed check shows
            // its dialog instead.
            override fun onClick(v: View) {
                if (isEdit && isValidData()) {
                    addMaterial()
                }
            }
        })

    }

    override fun onTopicListRowClick(itemData: TopicDataModel) {
        // A row with id -1 leaves the stored topic id unchanged, yet its title is still shown. For
        // example, picking id 7 sets eLearningTopicId to 7, while id -1 keeps the previous id.
        if (itemData.id != null && itemData.id == -1) {
        } else {
            materialData?.eLearningTopicId = itemData.id
        }
        binding.edtTopic.setText(itemData.title)
    }

    /**
     * Requests audio permission, then storage permission, each only if not already granted.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO
            )
        }
        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                3
            )
        }
    }

    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
    }

    private fun attachObserver() {
    }

    /**
     * Pressing OK closes the dialog, and also finishes the host activity when the title equals
     * "success", ignoring case.
     */
    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK", DialogInterface.OnClickListener { di, _ ->
            if (title.equals("success", true)) {
                (context as EditMaterialActivity).finish()
            }
            di.cancel()
        })
        builder.create().show()
    }

    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check lets this run safely before any dialog was created.
        if (this::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    /**
     * Builds the save request from materialData and the form. A null field becomes the text "null"
     * through toString.
     */
    private fun addMaterial() {
        var materialReq = MaterialReq(
            materialData?.eLearningOriginalFolderId.toString(),
            binding.edtQueTitle.text.toString(),
            "3",
            "",
            "link",
            materialData?.eLearningTopicId.toString()
        )

        materialReq.Id = materialData?.id.toString()
        // Worked case: the loaded link "x" left as is sends an empty link. After delete and
        // retyping "x", isUploadedUrl is false, so "x" is sent.
        var strLink = ""
        // A link is sent only when it differs from the loaded one. Editing the loaded text in
        // place counts as a change.
        if (binding.edtVideoLink.text.toString().length > 0 && (!isUploadedUrl || binding.edtVideoLink.text.toString() != materialData?.itemAttachment?.get(0)?.attachment)) {
            strLink = binding.edtVideoLink.text.toString()
        }

        // videourl is always empty; description is the editor content converted to HTML.
        var builder = MultipartBody.Builder()
            .addFormDataPart("videourl", "")
            .addFormDataPart("link", strLink)
            .addFormDataPart("description", binding.editor.getContentAsHTML(binding.editor.contentAsSerialized))

        // Non-cancelable, so the user cannot act until one of the callbacks hides it.
        showCustomProgressDialog(false)
        // The request JSON, the user ids and the multipart parts travel in one call; the result
        // arrives asynchronously on the callback.
        iService.addMaterial(
            Gson().toJson(materialReq),
            userData.getUserId(), userData.getSchoolId(), userData.getStudentId(),
            0, 0, userData.getAcademicyearId(), builder.build().parts
        ).enqueue(object :
            Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                val respData = response.body()
                // The dialog is hidden before the isAdded check, so it is dismissed even when the
                // fragment has left its activity. Returning then avoids requireContext throwing.
                hideCustomProgressDialog()
                if (!isAdded) return
                if (respData != null) {
                    // rcode 100 is success: toast the server message and close the screen. Any
                    // other code toasts the message and keeps the form open. A null body only
                    // hides the dialog.
                    if (respData.rcode == 100) {
                        Utility.showToast(
                            requireContext(),
                            respData.msg
                        )
                        (context as EditMaterialActivity).finish()
                    } else {
                        Utility.showToast(
                            requireContext(),
                            respData.msg
                        )
                    }
                }
            }

            // On a network failure the dialog is hidden and nothing else is shown.
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    private fun getDetail() {
        showCustomProgressDialog(false)
        // The !! throws if materialData or its id is null, so the arguments must carry a material
        // with an id.
        iService.getMaterialDetail(
            userData.getUserId(), userData.getSchoolId(),
            userData.getStudentId(), userData.getAcademicyearId(), materialData?.id!!
        ).enqueue(object :
            Callback<MaterialDetailBean> {
            override fun onResponse(call: Call<MaterialDetailBean>, response: Response<MaterialDetailBean>) {
                val respData = response.body()
                hideCustomProgressDialog()
                if (respData != null) {
                    if (respData.rcode == 100) {
                        // Only rcode 100 fills the form; otherwise the fields keep whatever
                        // onViewCreated left in them.
                        setData(respData.getData())
                    }
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Replaces materialData even with null, which makes later id and folder reads in addMaterial
     * yield "null".
     */
    private fun setData(data: MaterialDetailData?) {
        materialData = data
        binding.edtQueTitle.setText(data?.title)
        if (data != null) {
            binding.editor.render(data.description)
        }

        // The topic field is only overwritten when the server title is non-empty.
        if ((data?.eLearningTopicTitle?.length ?: 0) > 0) {
            binding.edtTopic.setText(data?.eLearningTopicTitle)
        }

        // Only the first attachment is shown, and addMaterial compares the field against that same
        // first entry.
        if (data != null && !data.itemAttachment.isNullOrEmpty()) {
            isUploadedUrl = true
            binding.edtVideoLink.setText(data.itemAttachment?.get(0)?.attachment)
        }
    }

    /**
     * Each toolbar button maps to one editor call. The editor's fonts, layouts, text size and
     * color are also set up here before any content is rendered.
     */
    private fun setUpEditor() {
        binding.actionH1.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H1) }
        binding.actionH2.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H2) }
        binding.actionH3.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H3) }
        binding.actionBold.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BOLD) }
        binding.actionItalic.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.ITALIC) }
        binding.actionIndent.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.INDENT) }
        binding.actionBlockquote.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE) }
        binding.actionOutdent.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.OUTDENT) }
        binding.actionBulleted.setOnClickListener { binding.editor.insertList(false) }
        binding.actionUnorderedNumbered.setOnClickListener { binding.editor.insertList(true) }
        binding.actionHr.setOnClickListener { binding.editor.insertDivider() }
        // The chosen color goes through colorHex, so the alpha picked on the slider is dropped.
        binding.actionColor.setOnClickListener {
            ColorPickerPopup.Builder(requireContext())
                .initialColor(Color.RED) // Set initial color
                .enableAlpha(true) // Enable alpha slider or not
                .okTitle("Choose")
                .cancelTitle("Cancel")
                .showIndicator(true)
                .showValue(true)
                .build()
                .show(
                    requireActivity().findViewById(android.R.id.content),
                    object : ColorPickerPopup.ColorPickerObserver {
                        override fun onColorPicked(color: Int) {
                            binding.editor.updateTextColor(colorHex(color))
                        }
                        override fun onColor(color: Int, fromUser: Boolean) {
                        }
                    }
                )
        }
        // Image insertion is hidden; onUpload below is empty.
        binding.actionInsertImage.visibility = View.GONE
        binding.actionInsertLink.setOnClickListener { binding.editor.insertLink()
        }
        binding.actionErase.setOnClickListener { binding.editor.clearAllContents() }

        // Each map keys Typeface style constants to font asset paths.
        val headingTypeface = getHeadingTypeface()
        val contentface = getContentface()
        binding.editor.headingTypeface = headingTypeface
        binding.editor.contentTypeface = contentface
        binding.editor.dividerLayout = R.layout.tmpl_divider_layout
        binding.editor.editorImageLayout  = R.layout.tmpl_image_view
        binding.editor.listItemLayout = R.layout.tmpl_list_item
        binding.editor.normalTextSize = 19
        binding.editor.editorTextColor = "#022E5F";
        binding.editor.setEditorListener(object : EditorListener {
            override fun onTextChanged(editText: EditText?, text: Editable?) {
            }

            override fun onUpload(image: Bitmap?, uuid: String?) {
            }
            // Every macro, whatever its name or props, renders as the same inflated layout.
            override fun onRenderMacro(name: String?, props: Map<String, Any>?, index: Int): View? {
                return layoutInflater.inflate(R.layout.layout_authored_by, null)
            }
        })
    }

    /**
     * Keeps only RGB as uppercase hex. For example, color 0xFF1E90FF gives red 30, green 144 and
     * blue 255, so it returns "#1E90FF".
     */
    internal fun colorHex(color: Int): String {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue)
    }

    fun getHeadingTypeface(): Map<Int, String>  {
        val typefaces = HashMap<Int, String>()
        typefaces.put(Typeface.NORMAL, "fonts/GreycliffCF-Bold.ttf");
        typefaces.put(Typeface.BOLD, "fonts/GreycliffCF-Heavy.ttf");
        typefaces.put(Typeface.ITALIC, "fonts/GreycliffCF-Heavy.ttf");
        typefaces.put(Typeface.BOLD_ITALIC, "fonts/GreycliffCF-Bold.ttf");
        return typefaces
    }

    fun getContentface(): Map<Int, String> {
        val typefaces = HashMap<Int, String>()
        typefaces.put(Typeface.NORMAL, "fonts/Lato-Medium.ttf");
        typefaces.put(Typeface.BOLD, "fonts/Lato-Bold.ttf");
        typefaces.put(Typeface.ITALIC, "fonts/Lato-MediumItalic.ttf");
        typefaces.put(Typeface.BOLD_ITALIC, "fonts/Lato-BoldItalic.ttf");
        return typefaces
    }

}
