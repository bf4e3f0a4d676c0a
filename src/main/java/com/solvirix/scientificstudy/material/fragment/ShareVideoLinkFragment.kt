/*
 * Collects a material title, an optional topic, one video link and a rich-text description, then
 * uploads them as a multipart request. onCreate reads the folder id and builds the REST service.
 * onViewCreated asks for permissions, loads the stored user, wires the listeners and sets up the
 * editor. The link is picked in YoutubeVideoActivity and comes back through youtubeLauncher into
 * setYoutubeData, which stores it in youtubeUrl for isValidData and addMaterial to read. The Save
 * button belongs to the host activity, which must be an AddMaterialActivity for the casts here to
 * succeed.
 */
package com.solvirix.scientificstudy.material.fragment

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

import androidx.activity.result.contract.ActivityResultContracts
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
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentShareVideoLinkBinding
import com.solvirix.scientificstudy.library.YoutubeVideoActivity
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog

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
 * Implements TopicListListener so the topic bottom sheet can hand the chosen topic back through
 * onTopicListRowClick.
 */
class ShareVideoLinkFragment : Fragment(), BSTopicListFragment.TopicListListener {
    /**
     * Passed as the request code when asking for the microphone permission.
     */
    private var RECORD_AUDIO = 0
    var disposable: Disposable? = null
    /**
     * Stays null until a topic is picked; while it is null, addMaterial sends topic id 0.
     */
    private var topicItemData: TopicDataModel? = null
    /**
     * The string template turns a missing argument into the text "null", not an empty string.
     */
    private var folderId: String = ""
    lateinit var binding: FragmentShareVideoLinkBinding

    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel

    lateinit var iService: IService
    var isYoutubeLinkAttach: Boolean = false
    private lateinit var customProgressDialog: CustomProgressDialog
    private var param2: String? = null
    val galleryRequestCode = 2
    private var imageUri: Uri? = null
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val youtubeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.apply {
                // A result without the YOUTUBE_LINK extra leaves the current link unchanged.
                if (hasExtra("YOUTUBE_LINK"))
                    setYoutubeData("${getStringExtra("YOUTUBE_LINK")}")
            }
        }
    }
    /**
     * Holds the chosen link, with "" meaning no link; isValidData rejects "" and addMaterial sends
     * this value as "videourl".
     */
    private var youtubeUrl: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            folderId = "${it.getString(ARG_FOLDER_ID)}"
        }
        // DataRepo is built with the fragment's context, so this has to run after the fragment is
        // attached.
        var beanService = DataRepo(
            IService::class.java, context
        ).service
        iService = beanService as IService
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_share_video_link, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only sends the permission requests; no result callback is handled in this class.
        checkPermission()
        userPref = UserPreference.getInstance(requireContext())
        // The user is read once here; addMaterial later reads its ids from this snapshot.
        userData = userPref.userData
        attachListener()
        setUpEditor()
    }

    /**
     * A non-empty url is stored, the attach row is hidden and a progress view is shown while the
     * preview loads. An empty url clears the link and restores the attach row. A null url changes
     * nothing.
     */
    private fun setYoutubeData(url: String?) {
        url?.apply {
            if (length > 0) {
                youtubeUrl = url.toString()
                binding.relYoutubeLinkAttachment.visibility = View.GONE
                binding.prVideoView.visibility = View.VISIBLE
                // The progress view is hidden in onSuccess, whatever status value it receives.
                binding.txtRichTextView.setLink(url, object : ViewListener {
                    override fun onSuccess(status: Boolean) {
                        binding.prVideoView.visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {
                    }
                })
            } else {
                youtubeUrl = ""
                binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                binding.txtRichTextView.removeAllViews()
            }
        }
    }

    companion object {
        const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        /**
         * Use this factory so that onCreate finds the folder id under ARG_FOLDER_ID.
         */
        @JvmStatic
        fun newInstance(folderId: String) =
            ShareVideoLinkFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FOLDER_ID, folderId)
                }
            }
    }

    private fun attachObserver() {
    }

    private fun attachListener() {
        // Removing the link reuses the empty-string branch of setYoutubeData.
        binding.imgDeleteLink.setOnClickListener {
            setYoutubeData("")
        }
        // The preview's own click handling is turned off, so a tap reopens the picker with the
        // previewed URL instead.
        binding.txtRichTextView.setDefaultClickListener(false)
        binding.txtRichTextView.setClickListener { _, _ ->
            openYoutubeActivity(binding.txtRichTextView.mainUrl)
        }
        // Opens the picker prefilled with the current link, or with "" when none is set.
        binding.edtVideoLink.setOnClickListener {
            openYoutubeActivity(youtubeUrl)
        }
        // The sheet reports back to this fragment through mListener and is shown in the parent
        // fragment manager.
        binding.edtTopic.setOnClickListener {
            BSTopicListFragment.newInstance(0, 0).apply {
                mListener = this@ShareVideoLinkFragment
                show(this@ShareVideoLinkFragment.parentFragmentManager, "")
            }
        }
        (context as AddMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
            .setOnClickListener {
                // Runs from the Save view in the host's layout. addMaterial is called only when
                // validation passes; otherwise a dialog explains the problem.
                if (isValidData()) {
                    addMaterial()
                }
            }
    }

    /**
     * The parameter shadows the field, so the picker receives whatever URL the caller passes.
     */
    private fun openYoutubeActivity(youtubeUrl: String) {
        val intent = Intent(requireContext(), YoutubeVideoActivity::class.java).apply {
            putExtra("YOUTUBE_LINK", youtubeUrl)
        }
        youtubeLauncher.launch(intent)
    }

    /**
     * Checks run in order: title first, then link. Each failure shows one dialog and returns
     * false. For example, the title "Cells" with no link gives "Required link". The title check
     * only fires when the text object is non-null and empty.
     */
    private fun isValidData(): Boolean {
        return if (binding.edtQueTitle.text != null && binding.edtQueTitle.text!!.isEmpty()) {
            showMessage(getString(R.string.str_pls_fix_error), "Required material title")
            false
        } else youtubeUrl.isNotEmpty() || run {
            showMessage(getString(R.string.str_pls_fix_error), "Required link")
            false
        }
    }

    private fun addMaterial() {
        // A picked topic must have a non-null id, or the !! throws; when no topic is picked the id
        // is 0.
        val topicId = topicItemData?.let { it.id!! } ?: 0
        // Gson serializes this request, and it travels as a JSON string next to the multipart
        // parts.
        var req = MaterialReq(
            eLearningOriginalFolderId = folderId,
            title = "${binding.edtQueTitle.text}",
            shareModeId = 3.toString(),
            settings = "",
            type = "video",
            eLearningTopicId = topicId.toString()
        )

        // "link" is always sent empty; the video URL goes only in "videourl".
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .addFormDataPart("videourl", youtubeUrl)
            .addFormDataPart("link", "")
        // The editor content is serialized and then rendered to HTML for the description part.
        builder.addFormDataPart(
            "description",
            binding.editor.getContentAsHTML(binding.editor.contentAsSerialized)
        )
        // The dialog cannot be cancelled by the user; both callbacks below hide it.
        showCustomProgressDialog(false)
        val reqJson = Gson().toJson(req)
        // The call is asynchronous, and Retrofit on Android delivers these callbacks on the main
        // thread.
        iService.addMaterial(
            reqJson,
            userData.userId,
            userData.schoolId,
            userData.studentId,
            0,
            0,
            userData.academicyearId,
            builder.build().parts
        ).enqueue(object : Callback<Bean?> {
            override fun onResponse(call: Call<Bean?>, response: Response<Bean?>) {
                val bean = response.body()
                hideCustomProgressDialog()
                // The dialog is hidden first, so a fragment detached during the call still clears
                // it before returning.
                val ctx = context ?: return

                if (bean != null) {
                    // Only rcode 100 closes the host after the toast; any other code shows the
                    // server message and keeps the form open. A null body only hides the dialog.
                    if (bean.rcode !=null && bean.rcode == 100) {

                        Utility.showToast(ctx, bean.msg)
                        (ctx as AddMaterialActivity).finish()
                    } else {
                        Utility.showToast(ctx, bean.msg)
                    }

                }
            }

            // A network failure hides the dialog and shows no message.
            override fun onFailure(call: Call<Bean?>?, t: Throwable?) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * The id is read later in addMaterial; only the title is shown in the field.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        topicItemData = itemData
        binding.edtTopic.setText(itemData.title)
    }

    /**
     * Storage permissions are requested separately, with request code 3, from the microphone
     * permission.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO
            )
        }
        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

                ), 3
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
     * Pressing OK also finishes the host activity, but only when the title equals "success"
     * ignoring case.
     */
    private fun showMessage(title: String, message: String) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton("OK") { dialogInterface, _ ->
            if (title.equals("success", true)) {
                (context as AddMaterialActivity).finish()
            }
            dialogInterface.cancel()
        }
        dialog.create().show()
    }

    /**
     * Each call creates a new dialog and replaces the stored reference, so
     * hideCustomProgressDialog can dismiss only the latest one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check lets hide run safely before any dialog has been shown.
        if (this::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    /**
     * Binds each toolbar button to an editor command, then sets the editor's fonts, item layouts,
     * text size, text color and listener.
     */
    private fun setUpEditor() {
        binding.actionH1.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.H1) })
        binding.actionH2.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.H2) })
        binding.actionH3.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.H3) })
        binding.actionBold.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.BOLD) })
        binding.actionItalic.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.ITALIC) })
        binding.actionIndent.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.INDENT) })
        binding.actionBlockquote.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE) })
        binding.actionOutdent.setOnClickListener({ binding.editor.updateTextStyle(EditorTextStyle.OUTDENT) })
        binding.actionBulleted.setOnClickListener({ binding.editor.insertList(false) })
        binding.actionUnorderedNumbered.setOnClickListener({ binding.editor.insertList(true) })
        binding.actionHr.setOnClickListener({ binding.editor.insertDivider() })
        // The chosen color is applied to the editor text only when the user confirms in the popup.
        binding.actionColor.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ColorPickerPopup.Builder(requireContext())
                    .initialColor(Color.RED) // Set initial color
                    .enableAlpha(true) // Enable alpha slider or not
                    .okTitle("Choose")
                    .cancelTitle("Cancel")
                    .showIndicator(true)
                    .showValue(true)
                    .build()
                    .show(requireActivity().findViewById<View>(android.R.id.content),
                        object : ColorPickerPopup.ColorPickerObserver {
                            override fun onColorPicked(color: Int) {
                                // colorHex drops the alpha, so any transparency set with the alpha
                                // slider is lost.
                                binding.editor.updateTextColor(colorHex(color))
                            }

                            override fun onColor(color: Int, fromUser: Boolean) {}
                        })
            }
        })

        // The image button is hidden, and onUpload below does nothing.
        binding.actionInsertImage.setVisibility(View.GONE)

        binding.actionInsertLink.setOnClickListener({ binding.editor.insertLink() })
        binding.actionErase.setOnClickListener({ binding.editor.clearAllContents() })
        // Both maps are keyed by Typeface style constants, so the editor can choose a font file
        // for each style.
        val headingTypefaces: MutableMap<Int, String> = getHeadingTypeface()
        val contentTypeface: MutableMap<Int, String> = getContentface()
        binding.editor.setHeadingTypeface(headingTypefaces)
        binding.editor.setContentTypeface(contentTypeface)
        binding.editor.setDividerLayout(R.layout.tmpl_divider_layout)
        binding.editor.setEditorImageLayout(R.layout.tmpl_image_view)
        binding.editor.setListItemLayout(R.layout.tmpl_list_item)
        // The same text color is set again below, in hex form, as a string.
        binding.editor.setNormalTextSize(19)
        binding.editor.setEditorTextColor("#022E5F")
        binding.editor.setEditorListener(object : EditorListener {
            override fun onTextChanged(editText: EditText?, text: Editable?) {
            }

            override fun onUpload(image: Bitmap?, uuid: String?) {
            }

            // Each macro inflates the same layout, whatever its name, props or index.
            override fun onRenderMacro(
                name: String?,
                props: Map<String, Any>?,
                index: Int
            ): View? {
                return this@ShareVideoLinkFragment.layoutInflater.inflate(
                    R.layout.layout_authored_by,
                    null
                )
            }
        })
    }

    /**
     * Builds "#RRGGBB" from the color's channels and drops alpha. For example, 0xFF3366CC gives
     * red 0x33, green 0x66 and blue 0xCC, so the result is "#3366CC".
     */
    fun colorHex(color: Int): String {
        val red = Color.red(color)
        val blue = Color.blue(color)
        val green = Color.green(color)
        val colorHex = String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue)
        return colorHex
    }

    /**
     * Returns a new map on each call. For headings, the NORMAL and BOLD_ITALIC styles share one
     * font file, and BOLD and ITALIC share another.
     */
    fun getHeadingTypeface(): MutableMap<Int, String> {
        val typefaces: MutableMap<Int, String> = HashMap()
        typefaces[Typeface.NORMAL] = "fonts/GreycliffCF-Bold.ttf"
        typefaces[Typeface.BOLD] = "fonts/GreycliffCF-Heavy.ttf"
        typefaces[Typeface.ITALIC] = "fonts/GreycliffCF-Heavy.ttf"
        typefaces[Typeface.BOLD_ITALIC] = "fonts/GreycliffCF-Bold.ttf"
        return typefaces
    }

    /**
     * Returns a new map on each call, with a distinct font file for each of the four styles.
     */
    fun getContentface(): MutableMap<Int, String> {
        val typefaces: MutableMap<Int, String> = HashMap()
        typefaces[Typeface.NORMAL] = "fonts/Lato-Medium.ttf"
        typefaces[Typeface.BOLD] = "fonts/Lato-Bold.ttf"
        typefaces[Typeface.ITALIC] = "fonts/Lato-MediumItalic.ttf"
        typefaces[Typeface.BOLD_ITALIC] = "fonts/Lato-BoldItalic.ttf"
        return typefaces
    }
}
