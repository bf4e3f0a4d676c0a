/*
 * Builds the screen for adding a link-type study material from a title, a link, an optional topic
 * and a rich-text description. onCreate reads the folder id argument and creates the REST service,
 * and onViewCreated asks for permissions, wires the link and topic listeners, loads the stored
 * user and sets up the editor toolbar. A topic picked in the bottom sheet comes back through
 * onTopicListRowClick and waits in topicItemData until addMaterial reads it. addMaterial does no
 * validation of its own, so callers check isValidData first. It then posts JSON plus multipart
 * parts and finishes the activity when the server's rcode is 100.
 */
package com.solvirix.scientificstudy.material.template.fragment

import android.Manifest
import android.app.AlertDialog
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
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentShareLinkBinding
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.adapter.ColorChoiceAdapter
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import okhttp3.MultipartBody
import retrofit2.Response
import top.defaults.colorpicker.ColorPickerPopup

/**
 * Key that newInstance writes the folder id under and onCreate reads it back from.
 */
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"

class TemplateFourFragment : Fragment(), BSTopicListFragment.TopicListListener {
    private var param2: String? = null
    /**
     * Stays empty when there are no arguments; if arguments exist but lack the key, getString
     * gives null and toString() turns it into the text "null".
     */
    private var folderId = ""
    /**
     * Assigned in onCreate and used only by addMaterial, so addMaterial must not run before
     * onCreate.
     */
    lateinit var iService: IService

    private var RECORD_AUDIO = 0
    val galleryRequestCode = 2
    var isImageAttach = MutableLiveData<Boolean>()
    private var imageUri: Uri? = null

    lateinit var binding: FragmentShareLinkBinding

    private var colorChoiceAdapter: ColorChoiceAdapter? = null
    var opttionItem: ArrayList<OptionModel> = arrayListOf()

    private var topicItemData: TopicDataModel? = null
    private lateinit var userPref : UserPreference
    private lateinit var userData : UserModel

    private lateinit var customProgressDialog: CustomProgressDialog

    var disposable: Disposable? = null

    var isYoutubeLinkAttach = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            folderId = it.getString(ARG_FOLDER_ID).toString()
        }

        iService = DataRepo(IService::class.java, context).getService()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later binding access assumes this inflation has already happened in onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_link, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userData must be loaded here before addMaterial runs, because addMaterial reads its ids
        // without a null check.
        checkPermission()
        attachListener()
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData
        setUpEditor()

    }

    /**
     * Checks the title before the link and reports only the first failure, so an empty title and
     * an empty link show just "Required material title".
     */
    fun isValidData(): Boolean {
        if (binding.edtQueTitle.text?.length == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Required material title")
            return false
        } else if (binding.edtVideoLink.text?.length == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Required link")
            return false
        }
        return true
    }

    private fun attachListener() {

        binding.imgDeleteLink.setOnClickListener {
            isYoutubeLinkAttach = false
            binding.edtVideoLink.setText("")

        }

        // The sheet reports the chosen row through mListener, which is set to this fragment so
        // that onTopicListRowClick receives it.
        binding.edtTopic.setOnClickListener {
            val bs = BSTopicListFragment.newInstance(0,0)
            bs.mListener = this
            bs.show(parentFragmentManager,"")
        }

    }
    /**
     * The title is only for display, and addMaterial later sends the stored item's id.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        topicItemData = itemData
        binding.edtTopic.setText(itemData.title)
    }

    /**
     * Asks only for permissions not yet granted, so up to two separate requests can appear: one
     * with the RECORD_AUDIO field's value as request code and one with code 3.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO
            )
        }

        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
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
     * On OK, a title equal to "success" ignoring case also finishes the host, which requires the
     * context to be an AddMaterialActivity or the cast throws.
     */
    private fun showMessage(title: String, message: String) {
        val alertDialog =
            AlertDialog.Builder(
                requireContext()
            )
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
        alertDialog.setPositiveButton("OK") { dialog, _ ->
            if(title.equals("success",true)){
                (context as AddMaterialActivity).finish()
            }
            dialog.cancel()

        }
        alertDialog.create().show()
    }


    /**
     * Each call creates a new dialog and overwrites the field, so hideCustomProgressDialog can
     * dismiss only the most recent one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)

    }

    fun hideCustomProgressDialog() {
        // The isInitialized guard lets this run safely before any dialog was ever shown, where
        // touching the lateinit field would throw.
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    fun addMaterial() {
        // Falls back to 0 when no topic was picked, and the !! on id throws if a picked topic has
        // no id.
        val topicId = if (topicItemData!=null) topicItemData!!.id!! else 0

        // Arguments are positional: folder id, title, the fixed value "3", an empty string, the
        // type "link" and the topic id as text.
        val mReq = MaterialReq(
            folderId,
            binding.edtQueTitle.text.toString(),
            3.toString(),
            "",
            "link",
            topicId.toString()
        )

        // Sends an empty videourl, the raw link text, and the description as HTML rendered from
        // the editor's serialized content.
        val multipartBuilder =
            MultipartBody.Builder()
                .addFormDataPart(
                    "videourl",
                    ""
                ).addFormDataPart("link",
                    binding.edtVideoLink.text.toString())
                .addFormDataPart(
                    "description",
                    binding.editor.getContentAsHTML(binding.editor.contentAsSerialized)
                )

        // The request model goes as a JSON string argument next to the multipart parts, not as one
        // of the parts.
        val reqData =Gson().toJson(mReq)
        // Not cancelable, so it stays up until onResponse or onFailure hides it.
        showCustomProgressDialog(false)

        // Class and subject ids fall back to 0 when nothing is stored, but a stored class whose Id
        // is null throws here.
        val classId = if (userPref.classData !=null) userPref.classData.Id!! else 0
        val subjectId = if (userPref.subjectData != null) userPref.subjectData.id else 0

        // enqueue returns at once, and the callbacks run later when the call completes.
        iService.addMaterial(reqData,userData.userId,userData.schoolId,
            userData.studentId,classId,subjectId,userData.academicyearId,
            multipartBuilder.build()
            .parts).enqueue(object :
            retrofit2.Callback<Bean> {
            override fun onResponse(
                call: retrofit2.Call<Bean>,
                response: Response<Bean>
            ) {
                val item = response.body()
                hideCustomProgressDialog()
                // The fragment may have been detached while the call was running, so without an
                // activity the result is dropped.
                val act = activity ?: return
                // Retrofit gives a null body for unsuccessful HTTP responses, and then only the
                // dialog is hidden.
                if (item != null) {
                    // Only rcode 100 counts as success and closes the screen; any other code shows
                    // the server message and keeps the form so the user can retry.
                    if (item.rcode == 100) {
                        Utility.showToast(act, item.msg)
                        act.finish()
                    } else {
                        Utility.showToast(act, item.msg)
                    }
                }
            }

            // A network failure only hides the dialog and shows no message.
            override fun onFailure(call: retrofit2.Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()

            }
        })
    }

    /**
     * Each toolbar button sends one formatting command to the editor, and the editor's fonts,
     * layouts, size and colour are set here.
     */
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

        // insertList takes false for a bulleted list and true for the numbered button below.
        binding.actionBulleted.setOnClickListener {
            binding.editor.insertList(false)
        }



        binding.actionUnorderedNumbered.setOnClickListener {
            binding.editor.insertList(true)
        }
        binding.actionHr.setOnClickListener {
            binding.editor.insertDivider()
        }

        // The picked colour goes through colorHex, which drops alpha even though the picker shows
        // an alpha slider.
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
                    })


        }
        // Image insertion is hidden, and the matching onUpload handler below is empty.
        binding.actionInsertImage.visibility = View.GONE

        binding.actionInsertLink.setOnClickListener {
            binding.editor.insertLink()
        }
        binding.actionErase.setOnClickListener {
            binding.editor.clearAllContents()
        }

        // Both maps are keyed by Typeface style constants and hold font asset paths.
        val headingTypeface = getHeadingTypeface()
        val contentface = getContentface()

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

            // Every macro renders the same layout, whatever its name, props or index.
            override fun onRenderMacro(
                name: String?,
                props: Map<String, Any>?,
                index: Int
            ): View? {
                val view = layoutInflater.inflate(R.layout.layout_authored_by, null)
                return view
            }
        })
    }

    /**
     * Keeps only the RGB channels, two uppercase hex digits each, so 0x800A0B0C becomes "#0A0B0C"
     * and the alpha 0x80 is lost.
     */
    fun colorHex(color: Int): String {
        val r: Int = Color.red(color)
        val g: Int = Color.green(color)
        val b: Int = Color.blue(color)
        return java.lang.String.format(Locale.getDefault(), "#%02X%02X%02X", r, g, b)
    }

    /**
     * NORMAL and BOLD_ITALIC share one asset, and BOLD and ITALIC share the other.
     */
    fun getHeadingTypeface(): Map<Int, String> {
        val typefaceMap: MutableMap<Int, String> = HashMap()
        typefaceMap[Typeface.NORMAL] = "fonts/GreycliffCF-Bold.ttf"
        typefaceMap[Typeface.BOLD] = "fonts/GreycliffCF-Heavy.ttf"
        typefaceMap[Typeface.ITALIC] = "fonts/GreycliffCF-Heavy.ttf"
        typefaceMap[Typeface.BOLD_ITALIC] = "fonts/GreycliffCF-Bold.ttf"
        return typefaceMap
    }

    fun getContentface(): Map<Int, String> {
        val typefaceMap: MutableMap<Int, String> = HashMap()
        typefaceMap[Typeface.NORMAL] = "fonts/Lato-Medium.ttf"
        typefaceMap[Typeface.BOLD] = "fonts/Lato-Bold.ttf"
        typefaceMap[Typeface.ITALIC] = "fonts/Lato-MediumItalic.ttf"
        typefaceMap[Typeface.BOLD_ITALIC] = "fonts/Lato-BoldItalic.ttf"
        return typefaceMap
    }

    private fun attachObserver() {


    }

    companion object {

        /**
         * Stores the folder id in arguments rather than a field so the framework restores it when
         * it recreates the fragment.
         */
        @JvmStatic
        fun newInstance(folderId: String) =
            TemplateFourFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FOLDER_ID, folderId)
                }
            }
    }
}
