/*
 * Shows one stored video material loaded from the server and, when opened in edit mode, lets the
 * user change its title, topic, rich-text description and linked video. Arguments from newInstance
 * are read in onCreate. Then onViewCreated wires the listeners, builds the editor and calls
 * getDetail, whose response fills the form through setData and setYoutubeData. The video link is
 * held in youtubeUrl together with isUploadedUrl, which records whether the link came from the
 * server or from YoutubeVideoActivity, and editMaterial reads both when building the multipart
 * save request. The host must be an EditMaterialActivity, whose txtSave view starts the save and
 * which is finished on success.
 */
package com.solvirix.scientificstudy.material.fragment.edit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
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

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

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
import com.solvirix.scientificstudy.databinding.FragmentShareVideoLinkBinding
import com.solvirix.scientificstudy.library.YoutubeVideoActivity
import com.solvirix.scientificstudy.material.EditMaterialActivity
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.RichLinkListener
import io.github.ponnamkarthik.richlinkpreview.ViewListener
import io.reactivex.disposables.Disposable

import java.util.HashMap
import java.util.Locale

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import top.defaults.colorpicker.ColorPickerPopup

/**
 * Acts as the listener for BSTopicListFragment, so that a chosen topic is written back into
 * materialData and the topic field.
 */
class EditShareVideoLinkFragment : Fragment(), BSTopicListFragment.TopicListListener {

    var isYoutubeLinkAttach = false
    private var param2: String? = null

    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    private var folderId = ""

    private lateinit var strMaterialData: String
    /**
     * Starts as the item parsed from the argument JSON and is replaced by the server copy in
     * setData. Its id, folder id and topic id feed both the detail request and the save request.
     */
    private var materialData: MaterialDetailData? = null
    /**
     * True enables editing and saving. False leaves every input disabled and hides the host
     * activity's save view.
     */
    private var isEdit: Boolean = false
    lateinit var iService: IService
    var disposable: Disposable? = null


    private var RECORD_AUDIO = 0
    /**
     * Holds only the most recently shown dialog, since showCustomProgressDialog builds a new one
     * on each call.
     */
    private lateinit var customProgressDialog: CustomProgressDialog

    lateinit var binding: FragmentShareVideoLinkBinding

    /**
     * The bundle keys written here must match the ones read back in onCreate.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            folderId: String,
            isEdit: Boolean,
            materialData: String
        ): EditShareVideoLinkFragment {
            val fragment = EditShareVideoLinkFragment()
            val bundle = Bundle()
            bundle.putString("ARG_FOLDER_ID", folderId)
            bundle.putString("EXT_MATERIAL_ITEM_DATA", materialData)
            bundle.putBoolean("IS_EDIT", isEdit)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so isEdit and materialData are ready when onViewCreated and
        // attachListener read them.
        arguments?.let {
            // getString gives null for a missing key, and toString turns that null into the text
            // "null" instead of failing.
            folderId = it.getString("ARG_FOLDER_ID").toString()
            isEdit = it.getBoolean("IS_EDIT", false)
            strMaterialData = it.getString("EXT_MATERIAL_ITEM_DATA").toString()
            // The material arrives as JSON, and its id is required later by getDetail.
            materialData = Gson().fromJson(strMaterialData, MaterialDetailData::class.java)

        }
        // Created here, before onViewCreated, because getDetail and editMaterial both call through
        // this service.
        iService = DataRepo(IService::class.java, context).getService()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentShareVideoLinkBinding>(
            inflater,
            R.layout.fragment_share_video_link,
            container,
            false
        )


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkPermission()
        attachListener()
        // userData must be loaded before getDetail, which sends its ids with the request.
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData
        // The editor is configured before getDetail, so that setData renders the description into
        // an editor that already has its fonts, layouts and listener.
        setUpEditor()



        // In view mode every input is disabled and the activity's save view is hidden, so the
        // loaded material can only be read.
        if (!isEdit) {
            Helper.enableDisableEditText(false, binding.edtQueTitle)
            Helper.enableDisableEditText(false, binding.edtAnswer)
            Helper.enableDisableEditText(false, binding.edtTopic)
            Helper.enableDisableEditText(false, binding.edtVideoLink)
            Helper.enableDisableEditText(false, binding.editor)
            (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).visibility = View.GONE
        }
        // Runs in both modes and shows a non-cancellable progress dialog until the detail call
        // answers or fails.
        getDetail()

    }

    private fun attachListener() {
        // The delete-link button is shown only in edit mode. Pressing it hides the attachment
        // placeholder and clears isYoutubeLinkAttach.
        if (isEdit) {
            binding.imgDeleteLink.visibility = View.VISIBLE
            binding.imgDeleteLink.setOnClickListener {
                if (isEdit) {
                    isYoutubeLinkAttach = false
                    binding.relYoutubeLinkAttachment.visibility = View.GONE
                }
            }
        } else {
            binding.imgDeleteLink.visibility = View.GONE
        }

        // The preview's built-in click handling is turned off, so a tap opens YoutubeVideoActivity
        // with the current link, and that activity's result can replace the link.
        binding.txtRichTextView.setDefaultClickListener(false)
        binding.txtRichTextView.setClickListener(object : RichLinkListener {
            override fun onClicked(view: View?, data: MetaData?) {
                openYoutubeActivity(binding.txtRichTextView.mainUrl)
            }

        })
        // Topic selection goes through a bottom sheet whose row callback is onTopicListRowClick.
        binding.edtTopic.setOnClickListener {
            val txtBottomSheetTopicListFragment = BSTopicListFragment.newInstance(0, 0)
            txtBottomSheetTopicListFragment.mListener = this
            txtBottomSheetTopicListFragment.show(parentFragmentManager, "")
        }
        (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).setOnClickListener {
            if (isEdit) {
                if (isValidData()) {
                    editMaterial()
                }
            }
        }
    }

    private fun openYoutubeActivity(youtubeUrl: String) {
        val intent = Intent(requireContext(), YoutubeVideoActivity::class.java)
        intent.putExtra("YOUTUBE_LINK", youtubeUrl)

        youtubeLauncher.launch(intent)
    }

    /**
     * Current video link. An empty value means there is no link and makes isValidData fail.
     */
    private var youtubeUrl: String = ""
    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment is created.
     */
    private val youtubeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // A link returned from YoutubeVideoActivity counts as newly chosen, so isUploadedUrl
            // is cleared and editMaterial will send the link.
            if (data != null && data.hasExtra("YOUTUBE_LINK")) {
                isUploadedUrl = false
                setYoutubeData(data.getStringExtra("YOUTUBE_LINK").toString())


            }
        }
    }

    /**
     * A null link changes nothing. An empty link clears youtubeUrl and the preview and shows the
     * attachment placeholder again.
     */
    private fun setYoutubeData(youtubeUrl: String?) {
        if (youtubeUrl == null) return
        if (youtubeUrl.length > 0) {
            this.youtubeUrl = youtubeUrl
            binding.relYoutubeLinkAttachment.visibility = View.GONE
            binding.prVideoView.visibility = View.VISIBLE
            // The progress view stays visible while the preview loads and only onSuccess hides it,
            // so after an error it remains shown.
            binding.txtRichTextView.setLink(youtubeUrl, object : ViewListener {
                override fun onSuccess(status: Boolean) {
                    binding.prVideoView.visibility = View.GONE
                }

                override fun onError(e: Exception) {
                }
            })
        } else {
            this.youtubeUrl = ""
            binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
            binding.txtRichTextView.removeAllViews()
        }
    }

    /**
     * Checks the title first, then the link, and shows one alert for the first missing value. For
     * example, an empty title together with an empty link reports only the title.
     */
    private fun isValidData(): Boolean {
        if (binding.edtQueTitle.text?.isEmpty() == true) {
            showMessage(getString(R.string.str_pls_fix_error), "Required material title")
        } else if (youtubeUrl.isEmpty()) {
            showMessage(getString(R.string.str_pls_fix_error), "Required link")
        } else {
            return true
        }
        return false
    }


    /**
     * True when youtubeUrl came from the server attachment in setData, and false once the user
     * picks a link. It decides whether editMaterial resends the link.
     */
    private var isUploadedUrl = false
    private fun editMaterial() {

        // Folder and topic ids come from materialData. When either is null, toString sends the
        // text "null".
        var question = MaterialReq(
            materialData?.eLearningOriginalFolderId.toString(),
            binding.edtQueTitle.text.toString(),
            "3",
            "",
            "video",
            materialData?.eLearningTopicId.toString()
        )
        // The existing material's id is copied into the request, and a null id becomes "null".
        question.Id = materialData?.id.toString()

        // Example: a detail load with an attachment sets isUploadedUrl to true, so videourl is
        // empty. After the user picks a new link in YoutubeVideoActivity the flag is false and
        // videourl carries that link.
        val videourl = if (youtubeUrl.isNotEmpty() && !isUploadedUrl)
            youtubeUrl
        else
            ""


        // The description is sent as HTML built from the editor's serialized content, and the link
        // part is always sent empty.
        val requestBuilder: MultipartBody.Builder =
            MultipartBody.Builder().addFormDataPart("videourl", videourl).addFormDataPart("link", "")
                .addFormDataPart(
                    "description",
                    binding.editor.getContentAsHTML(binding.editor.contentAsSerialized)
                )


        // The dialog cannot be cancelled, so the screen stays blocked until onResponse or
        // onFailure hides it.
        showCustomProgressDialog(false)
        iService.addMaterial(
            Gson().toJson(question),
            userData.userId,
            userData.schoolId,
            userData.studentId,
            0,
            0,
            userData.academicyearId,
            requestBuilder.build().parts
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                var bean = response.body()
                hideCustomProgressDialog()
                // The dialog is hidden before this check, but toasts and finishing need an
                // attached fragment, so a detached fragment stops here.
                if (!isAdded) return
                if (bean != null) {
                    // Only rcode 100 finishes the host activity. Any other code, or a missing
                    // code, just shows the server message. A null body shows nothing.
                    if (bean.rcode == null || bean.rcode != 100) {
                        Utility.showToast(requireContext(), bean.msg)
                    } else {
                        Utility.showToast(requireContext(), bean.msg)
                        (context as EditMaterialActivity).finish()
                    }
                }
            }

            // On failure only the dialog is hidden, and the user stays on the screen with no
            // message.
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })

    }

    override fun onTopicListRowClick(itemData: TopicDataModel) {
        // Any id other than -1 is copied into materialData, including null. For -1 the stored
        // topic id is kept, but the row title is still shown in the field.
        if (itemData.id == null || itemData.id != -1)
            materialData?.eLearningTopicId = itemData.id
        binding.edtTopic.setText(itemData.title)

    }

    /**
     * Requests microphone access, and separately storage read and write access, each only when it
     * is not already granted.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf<String>(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO
            )
        }

        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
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

    /**
     * Pressing OK finishes the host activity only when the title equals "success", ignoring case.
     * Otherwise it just closes the dialog.
     */
    private fun showMessage(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(
            requireContext()
        )

        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton(
            "OK"
        ) { dialog, which ->
            if (title.equals("success", ignoreCase = true))

                (context as EditMaterialActivity).finish()

            dialog.cancel()
        }
        alertDialog.create().show()
    }

    val galleryRequestCode = 2

    private var imageUri: Uri? = null
    /**
     * Each call builds and shows a fresh dialog and replaces customProgressDialog, so
     * hideCustomProgressDialog dismisses only the newest one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(this.requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // Skips the dismiss when no dialog was ever created or the current one is no longer
        // showing.
        if (::customProgressDialog.isInitialized && customProgressDialog.isShowing)
            customProgressDialog.dismiss()
    }

    /**
     * The !! on materialData?.id throws when the argument JSON had no material or no id, so this
     * call needs a valid id.
     */
    private fun getDetail() {
        showCustomProgressDialog(false)
        iService.getMaterialDetail(
            userData.userId,
            userData.schoolId,
            userData.studentId,
            userData.academicyearId,
            materialData?.id!!
        ).enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(
                call: Call<MaterialDetailBean>,
                response: Response<MaterialDetailBean>
            ) {
                val bean = response.body()
                // Only rcode 100 fills the form. Other codes and a null body leave the fields
                // empty and just hide the dialog.
                if (bean?.rcode == 100)
                    setData(bean!!.data)
                hideCustomProgressDialog()
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Replaces materialData with the server copy, so later topic changes and saves use the
     * server's ids.
     */
    private fun setData(data: MaterialDetailData?) {
        this.materialData = data
        binding.edtQueTitle.setText(data?.title)
        if (data != null)
            binding.editor.render(data.description)
        // The topic field is set only when the topic title is non-empty; otherwise the field keeps
        // its current text.
        if (data?.eLearningTopicTitle?.isNotEmpty() == true)
            binding.edtTopic.setText(data?.eLearningTopicTitle)
        // Only the first attachment is used. It is marked as already uploaded before
        // setYoutubeData shows it.
        data?.itemAttachment?.takeIf { it.isNotEmpty() }?.apply {
            isUploadedUrl = true
            setYoutubeData(this.get(0).attachment)
        }
    }

    private fun setUpEditor() {
        binding.actionH1.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.H1)
        }
        binding.actionH2.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.H2)
        }
        binding.actionH3.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.H3)
        }


        binding.actionBold.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.BOLD)
        }
        binding.actionItalic.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.ITALIC)
        }
        binding.actionIndent.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.INDENT)
        }
        binding.actionBlockquote.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE)
        }
        binding.actionOutdent.setOnClickListener {
            binding.editor.updateTextStyle(EditorTextStyle.OUTDENT)
        }

        binding.actionBulleted.setOnClickListener {
            binding.editor.insertList(false)
        }

        binding.actionUnorderedNumbered.setOnClickListener {
            binding.editor.insertList(true)
        }

        binding.actionHr.setOnClickListener {
            binding.editor.insertDivider()
        }

        // The picked color is turned into a six-digit hex string by colorHex, which drops alpha
        // even though the picker's alpha slider is enabled.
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
                    requireActivity().findViewById<ViewGroup>(android.R.id.content),
                    object : ColorPickerPopup.ColorPickerObserver {
                        override fun onColorPicked(color: Int) {
                            binding.editor.updateTextColor(colorHex(color))
                        }

                        override fun onColor(color: Int, fromUser: Boolean) {
                        }
                    })
        }

        binding.actionInsertImage.visibility = View.GONE

        binding.actionInsertLink.setOnClickListener {
            binding.editor.insertLink()
        }

        binding.actionErase.setOnClickListener {

            binding.editor.clearAllContents()
        }


        // Each typeface map gives an asset font path for each Typeface style constant, with one
        // set for headings and one for body text.
        var contentface = getContentface()
        var headingTypeface = getHeadingTypeface()
        binding.editor.setHeadingTypeface(headingTypeface)
        binding.editor.setContentTypeface(contentface)

        binding.editor.setDividerLayout(R.layout.tmpl_divider_layout)
        binding.editor.setEditorImageLayout(R.layout.tmpl_image_view)
        binding.editor.setListItemLayout(R.layout.tmpl_list_item)

        binding.editor.setNormalTextSize(19)
        binding.editor.setEditorTextColor("#022E5F")



        binding.editor.setEditorListener(object : EditorListener {
            override fun onTextChanged(editText: EditText?, text: Editable?) {
            }

            override fun onUpload(image: Bitmap?, uuid: String?) {
            }

            // Every macro, whatever its name or props, renders as the same authored-by layout,
            // inflated without a parent.
            override fun onRenderMacro(
                name: String?,
                props: Map<String, Any>?,
                index: Int
            ): View? {
                return layoutInflater.inflate(R.layout.layout_authored_by, null)
            }
        })
    }


    /**
     * Builds an uppercase #RRGGBB string and ignores alpha. For example, 0xFF3366CC gives red 51,
     * green 102 and blue 204, which produces "#3366CC".
     */
    fun colorHex(@ColorInt color: Int): String {
        val red = Color.red(color)
        val blue = Color.blue(color)
        val green = Color.green(color)
        return java.lang.String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue)
    }

    /**
     * Bold and italic headings share the heavy font file, while normal and bold-italic headings
     * share the bold one.
     */
    fun getHeadingTypeface(): Map<Int, String> {
        val typefaces: MutableMap<Int, String> = HashMap()
        typefaces[Typeface.NORMAL] = "fonts/GreycliffCF-Bold.ttf"
        typefaces[Typeface.BOLD] = "fonts/GreycliffCF-Heavy.ttf"
        typefaces[Typeface.ITALIC] = "fonts/GreycliffCF-Heavy.ttf"
        typefaces[Typeface.BOLD_ITALIC] = "fonts/GreycliffCF-Bold.ttf"
        return typefaces
    }

    fun getContentface(): Map<Int, String> {
        val typefaces: MutableMap<Int, String> = HashMap()
        typefaces[Typeface.NORMAL] = "fonts/Lato-Medium.ttf"
        typefaces[Typeface.BOLD] = "fonts/Lato-Bold.ttf"
        typefaces[Typeface.ITALIC] = "fonts/Lato-MediumItalic.ttf"
        typefaces[Typeface.BOLD_ITALIC] = "fonts/Lato-BoldItalic.ttf"
        return typefaces
    }

    private fun attachObserver() {

    }


}
