/*
 * Shows one image-type study material inside EditMaterialActivity and, in edit mode, lets the user
 * change its title, topic, rich-text description and image, then send the changes to the server.
 * onCreate reads the newInstance arguments into isEdit and materialData. onViewCreated then wires
 * the listeners, the observer and the editor toolbar, and calls getDetail, whose response fills
 * the views through setData and setImage. A picked image travels through resultLauncher into
 * imageAttachment, which records imageUri and sets isImageAttach, and isImageAttach decides
 * whether the attachment prompt is visible. The host activity's Save view runs isValidData and
 * then addMaterial, which builds a multipart request and finishes the activity when the server
 * returns the success code.
 */
package com.solvirix.scientificstudy.material.fragment.edit

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.irshulx.EditorListener
import com.github.irshulx.models.EditorTextStyle
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentShareImageBinding
import com.solvirix.scientificstudy.material.EditMaterialActivity
import com.solvirix.scientificstudy.material.adapter.ColorChoiceAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import kotlin.jvm.JvmStatic

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import top.defaults.colorpicker.ColorPickerPopup

/**
 * A simple [Fragment] subclass.
 * Use the [EditShareImageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EditShareImageFragment : Fragment(), BSTopicListFragment.TopicListListener {
    private var param2: String? = null
    private var folderId = ""
    private var strMaterialData = ""

    /**
     * Inflated in onCreateView, so any method that touches views must run after that.
     */
    lateinit var binding: FragmentShareImageBinding
    lateinit var iService: IService
    /**
     * userPref and userData are assigned in onViewCreated before getDetail runs, because getDetail
     * reads the user ids from userData.
     */
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    /**
     * A new dialog is created on every showCustomProgressDialog call. The field stays
     * uninitialized until the first call, which hideCustomProgressDialog checks for.
     */
    private lateinit var customProgressDialog: CustomProgressDialog

    private var topidData: TopicDataModel? = null
    /**
     * Used only as the request code (0) for the microphone permission request, not as a permission
     * name.
     */
    private var RECORD_AUDIO = 0
    private var colorChoiceAdapter: ColorChoiceAdapter? = null
    var disposable : Disposable? = null
    var isYoutubeLinkAttach= false
    val galleryRequestCode = 2
    /**
     * Set only when the user picks an image. An image loaded from the server leaves it null, so
     * addMaterial uploads a file only after a new pick.
     */
    private var imageUri: Uri? = null
    private var imagePart: MultipartBody.Part? = null
    /**
     * When false the screen is read-only: fields are disabled, Save is hidden, and each click
     * handler checks this flag before doing anything.
     */
    private var isEdit = false
    /**
     * Parsed from the argument JSON and later replaced by the server copy in setData. addMaterial
     * reads its ids and topic id.
     */
    private var materialData: MaterialDetailData? = null
    /**
     * Starts without a value, so the observer does not fire until something sets it. True hides
     * the attachment prompt and false shows it again.
     */
    var isImageAttach = MutableLiveData<Boolean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument becomes the text "null" here, because toString is called on a
            // nullable String.
            folderId = it.getString("ARG_FOLDER_ID").toString()
            strMaterialData = it.getString("EXT_MATERIAL_ITEM_DATA").toString()
            isEdit = it.getBoolean("IS_EDIT", false)
            // getDetail later dereferences materialData?.id with !!, so this argument must hold
            // JSON with an id present.
            materialData = Gson().fromJson(strMaterialData, MaterialDetailData::class.java)
        }
        // This service is replaced by a second instance built in onViewCreated.
        val restService = DataRepo(IService::class.java, context)
        iService = restService.getService() as IService
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_image,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermission()

        userPref = UserPreference.getInstance(requireContext())
        val restService = DataRepo(IService::class.java, requireContext())
        iService = restService.getService() as IService
        userData = userPref.userData

        attachListener()
        attachObserver()
        setUpEditor()

        // In view mode the inputs are disabled and the host's Save view is hidden. The handlers
        // set in attachListener also check isEdit, so taps on them do nothing.
        if (!isEdit) {
            Helper.enableDisableEditText(false, binding.edtQueTitle)
            Helper.enableDisableEditText(false, binding.edtAnswer)
            Helper.enableDisableEditText(false, binding.edtTopic)
            Helper.enableDisableEditText(false, binding.editor)
            // Casting context to EditMaterialActivity means this fragment works only inside that
            // activity; any other host throws ClassCastException.
            val txtSave = (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
            txtSave.visibility = View.GONE
        }

        // Runs last because it needs userData and binding. Its response arrives asynchronously and
        // overwrites whatever the views show.
        getDetail()
    }

    private fun attachObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again on
        // the next onViewCreated.
        isImageAttach.observe(viewLifecycleOwner, {
            if (it) {
                binding.txtImageAttachment.visibility = View.GONE
            } else {
                binding.txtImageAttachment.visibility = View.VISIBLE
            }
        })
    }

    override fun onTopicListRowClick(itemData: TopicDataModel) {
        // An id of -1 still updates the displayed title but keeps the current topic id. If this
        // runs before getDetail answers, setData replaces materialData and the chosen id is lost.
        if (itemData.id != -1) {
            materialData?.eLearningTopicId = itemData.id
        }
        binding.edtTopic.setText(itemData.title)

    }

    private fun checkPermission() {
        val permission = ActivityCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.RECORD_AUDIO
        )
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Requested with code 0 taken from RECORD_AUDIO; the storage request below uses code
            // 3.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO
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



    private fun attachListener() {

        // Clearing imageUri and setting isImageAttach to false brings the attachment prompt back.
        // A save after that adds no image part.
        if(isEdit) {
            binding.imgDeleteImage.visibility = View.VISIBLE
            binding.imgDeleteImage.setOnClickListener {
                if (isEdit) {
                    isImageAttach.value = false
                    imageUri = null
                    binding.imgQuestion.setImageResource(0)

                }
            }
        } else {
            binding.imgDeleteImage.visibility = View.GONE
        }

        binding.txtImageAttachment.setOnClickListener{
            if (isEdit) {
                // Picks from the external images collection with an image MIME type; the chosen
                // item comes back through resultLauncher.
                val intent = Intent(Intent.ACTION_PICK)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                try {
                    resultLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        binding.edtTopic.setOnClickListener {
            if (isEdit) {
                // The bottom sheet reports the chosen topic back through mListener into
                // onTopicListRowClick.
                val bsTopicList = BSTopicListFragment.newInstance(0, 0)
                bsTopicList.mListener = this
                bsTopicList.show(parentFragmentManager, "")
            }
        }

        // Save lives in the host activity's layout, so its listener is set here. Each tap is gated
        // by isEdit and isValidData before addMaterial runs.
        val txtSave = (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
        txtSave.setOnClickListener {
            if (isEdit && isValidData()) {
                addMaterial()
            }
        }
    }

    private fun isValidData() :  Boolean{
        // Only the title is checked. A null text gives null == 0, which is false, so that case
        // passes as valid.
        if(binding.edtQueTitle.text?.length  == 0) {
            showMessage(
                getString(R.string.str_pls_fix_error),
                "Required material title"
            )
            return false
        }
        return true
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // result of the gallery image pick
        if (result.resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the result intent is assumed present; a null intent would throw here.
            val data = result.data!!
            val selectedImageUri = data.data
            if (null != selectedImageUri) {
                try {
                    imageAttachment(selectedImageUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * getBitmap can throw IOException; the result launcher catches any exception and prints it.
     */
    @Throws(IOException::class)
    fun imageAttachment(imageUri: Uri?) {
        // Below API 28 the bitmap is decoded and displayed directly. imageUri and isImageAttach
        // are set so that addMaterial() uploads the picked image.
        if (Build.VERSION.SDK_INT < 28) {
            // If decoding throws, the view, imageUri and isImageAttach stay unchanged, because
            // they are set only after getBitmap returns.
            val bitmap = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver,
                imageUri
            )
            binding.imgQuestion.setImageBitmap(bitmap)
            isImageAttach.value = true
            this.imageUri = imageUri
        } else {
            isImageAttach.value = true
            this.imageUri = imageUri

            // Glide loads the URI asynchronously, shows the placeholder until the load finishes,
            // and rounds the corners by 20 px, the same options setImage uses.
            Glide.with(requireContext()).load(imageUri)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                ).into(binding.imgQuestion)

        }
    }

    override fun onStart() {
        super.onStart()
        // Logging only; no state changes in onStart or onStop.
        Log.e("onStart True false", "onStart True false")
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
    }

    private fun showMessage(title: String, message: String) {
        val alertDialogBuilder: android.app.AlertDialog.Builder =
            android.app.AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(title)
        // Pressing OK finishes the host activity only when the title equals success, ignoring
        // case. Otherwise it just closes the dialog.
        alertDialogBuilder
            .setMessage(message)
            .setPositiveButton("OK") { dialog, id ->
                if (title.equals("success", ignoreCase = true)) {
                    (context as EditMaterialActivity).finish()
                }
                dialog.cancel()
            }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    fun showCustomProgressDialog(isCancelable : Boolean) {
        // Each call replaces the field, so hideCustomProgressDialog dismisses only the most
        // recently created dialog.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(isCancelable)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check covers a hide that happens before any show.
        if (this::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    private fun addMaterial() {
        // Ids come from materialData; a null materialData or field becomes the text "null" through
        // toString. shareModeId 3 and type image are always sent as fixed values.
        val matRequest = MaterialReq(
            eLearningOriginalFolderId = materialData?.eLearningOriginalFolderId.toString(),
            title  = binding.edtQueTitle.text.toString(),
            shareModeId = "3",
            settings = "",
            type = "image",
            eLearningTopicId = materialData?.eLearningTopicId.toString(),
        )
        matRequest.Id = materialData?.id.toString()

        // A file part is built only when a new image was picked and its URI path is non-empty;
        // otherwise the request carries no file.
        imagePart = if ( imageUri != null && imageUri?.path?.isNotEmpty() == true) MultipartUtil.prepareFilePart(
            requireContext(),
            "imagefile",
            RealPathUtil.getRealPath(context, imageUri)
        ) else null

        // videourl and link are sent empty. description is the editor content converted to HTML
        // from its serialized form.
        val multipart = MultipartBody.Builder()
            .addFormDataPart("videourl", "")
            .addFormDataPart("link", "")
            .addFormDataPart("description", binding.editor.getContentAsHTML(binding.editor.contentAsSerialized))

        imagePart?.let { multipart.addPart(it) }

        showCustomProgressDialog(false)
        // The request JSON goes as a string, together with the user's ids, two literal zeros and
        // the list of parts.
        iService.addMaterial(
            Gson().toJson(matRequest),
            userData.userId, userData.schoolId, userData.studentId, 0, 0, userData.academicyearId,
            multipart.build().parts
        ).enqueue(object : Callback<Bean?> {
            override fun onResponse(call: Call<Bean?>, response: Response<Bean?>) {
                val bean = response.body()
                // The dialog is hidden before the isAdded check, so it is dismissed even after the
                // fragment has left its activity. Past that check, requireContext is usable.
                hideCustomProgressDialog()
                if (!isAdded) return
                if (bean != null) {
                    // rcode 100 means success: the message is toasted and the host activity
                    // finishes. Any other code only toasts. A null body, as with an error HTTP
                    // status, shows nothing.
                    if (bean.rcode == 100) {
                        Utility.showToast(requireContext(), bean.msg)
                        (context as EditMaterialActivity).finish()
                    } else {
                        Utility.showToast(requireContext(), bean.msg)
                    }
                }
            }

            override fun onFailure(call: Call<Bean?>, t: Throwable) {
                // A network failure only hides the dialog; the user stays on the screen with the
                // edits intact.
                hideCustomProgressDialog()

            }
        })
    }

    private fun getDetail() {
        showCustomProgressDialog(false)
        // The !! throws if materialData or its id is null. That happens after the progress dialog
        // is already showing and before any request is sent.
        iService.getMaterialDetail(
            userData.userId, userData.schoolId, userData.studentId, userData.academicyearId, materialData?.id!!
        ).enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(
                call: Call<MaterialDetailBean>,
                response: Response<MaterialDetailBean>
            ) {
                val bean = response.body()
                hideCustomProgressDialog()
                // Only rcode 100 fills the views. Other codes, a null body and failures leave the
                // fields as they were.
                if (bean != null && bean.rcode == 100) {
                    setData(bean.data)
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()

            }
        })
    }

    private fun setData(data: MaterialDetailData?) {
        // The server copy replaces the argument copy, so later saves use these ids. A null data
        // sets materialData to null.
        materialData = data
        binding.edtQueTitle.setText(data?.title)
        data?.let { binding.editor.render(it.description) }
        data?.let {
            // The topic field is overwritten only when the server returns a non-empty topic title.
            if (it.eLearningTopicTitle != null && it.eLearningTopicTitle!!.isNotEmpty()) {
                binding.edtTopic.setText(it.eLearningTopicTitle)
            }
        }

        setImage(data)

    }

    private fun setImage(data: MaterialDetailData?) {
        // Only the first attachment is shown. isImageAttach becomes true but imageUri stays null,
        // so a save without a new pick uploads no file.
        if (data != null && data.itemAttachment != null && !data.itemAttachment!!.isEmpty()) {
            isImageAttach.value = true

            // The URL is built by joining Constants.HTTPS, the school's subDomain,
            // Constants.SUBDOMAIN and the attachment's phicalPath directly, with nothing added
            // between them.
            val url = Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN + data.itemAttachment!![0].phicalPath
            Glide.with(requireContext()).load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                ).into(binding.imgQuestion)
        }
    }

    private fun setUpEditor() {
        // Each toolbar button applies one EditorTextStyle to the current selection or paragraph in
        // the editor.
        binding.actionH1.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H1) }
        binding.actionH2.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H2) }
        binding.actionH3.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H3) }

        binding.actionBold.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BOLD) }
        binding.actionItalic.setOnClickListener {
            binding.editor.updateTextStyle(
                EditorTextStyle.ITALIC
            )
        }

        binding.actionIndent.setOnClickListener {
            binding.editor.updateTextStyle(
                EditorTextStyle.INDENT
            )
        }
        binding.actionBlockquote.setOnClickListener {
            binding.editor.updateTextStyle(
                EditorTextStyle.BLOCKQUOTE
            )
        }
        binding.actionOutdent.setOnClickListener {
            binding.editor.updateTextStyle(
                EditorTextStyle.OUTDENT
            )
        }

        // insertList(false) backs the bulleted button and insertList(true) the numbered one.
        binding.actionBulleted.setOnClickListener { binding.editor.insertList(false) }
        binding.actionUnorderedNumbered.setOnClickListener {
            binding.editor.insertList(true)
        }
        binding.actionHr.setOnClickListener { binding.editor.insertDivider() }

        val redMinutes = Color.RED

        // The picker starts at red and shows an alpha slider, but the picked color reaches the
        // editor through colorHex, which drops alpha.
        binding.actionColor.setOnClickListener {
            ColorPickerPopup.Builder(requireContext()).initialColor(redMinutes)
                .enableAlpha(true).okTitle("Choose").cancelTitle("Cancel").showIndicator(true)
                .showValue(true).build().show(requireActivity().findViewById(android.R.id.content),
                    object : ColorPickerPopup.ColorPickerObserver {
                        override fun onColorPicked(color: Int) {
                            binding.editor.updateTextColor(colorHex(color))
                        }

                        override fun onColor(color: Int, fromUser: Boolean) {}
                    })
        }
        binding.actionInsertImage.visibility = View.GONE
        binding.actionInsertLink.setOnClickListener { binding.editor.insertLink() }
        binding.actionErase.setOnClickListener { binding.editor.clearAllContents() }

        // Each map ties a Typeface style constant to a font asset path the editor loads for that
        // style.
        val headingTypeface = getHeadingTypeface()
        val contentTypeface = getContentface()
        binding.editor.setHeadingTypeface(headingTypeface)
        binding.editor.setContentTypeface(contentTypeface)
        binding.editor.setDividerLayout(R.layout.tmpl_divider_layout)
        binding.editor.setEditorImageLayout(R.layout.tmpl_image_view)
        binding.editor.setListItemLayout(R.layout.tmpl_list_item)
        // Size 19 and the color #022E5F apply to normal editor text.
        binding.editor.setNormalTextSize(19)

        binding.editor.setEditorTextColor("#022E5F")
        binding.editor.setEditorListener(object : EditorListener {
            override fun onTextChanged(editText: EditText?, text: Editable?) {}
            override fun onUpload(image: Bitmap?, uuid: String?) {}
            // Every macro, whatever its name or props, renders as the layout_authored_by view. It
            // is inflated without a parent, so the root layout params of that layout are not
            // applied.
            override fun onRenderMacro(name: String?, props: Map<String?, Any?>?, index: Int): View? {
                return layoutInflater.inflate(R.layout.layout_authored_by, null)
            }
        })
    }

    /**
     * Packs only the red, green and blue channels as two upper-case hex digits each. For example,
     * 0x80FF8000 gives red 255, green 128 and blue 0, producing #FF8000 with the 0x80 alpha
     * dropped.
     */
    internal fun colorHex(color: Int): String {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        return String.format(Locale.getDefault(), "#%02X%02X%02X", red, green, blue)
    }

    /**
     * For headings, the italic style uses the heavy file and the bold-italic style uses the bold
     * file.
     */
    fun getHeadingTypeface(): Map<Int, String> {
        val typefaces = HashMap<Int, String>()
        typefaces[Typeface.NORMAL] = "fonts/GreycliffCF-Bold.ttf"
        typefaces[Typeface.BOLD] = "fonts/GreycliffCF-Heavy.ttf"
        typefaces[Typeface.ITALIC] = "fonts/GreycliffCF-Heavy.ttf"
        typefaces[Typeface.BOLD_ITALIC] = "fonts/GreycliffCF-Bold.ttf"
        return typefaces
    }

    /**
     * Same shape as the heading map, with a separate font file for each of the four styles.
     */
    fun getContentface(): Map<Int, String> {
        val typefaces = HashMap<Int, String>()
        typefaces[Typeface.NORMAL] = "fonts/Lato-Medium.ttf"
        typefaces[Typeface.BOLD] = "fonts/Lato-Bold.ttf"
        typefaces[Typeface.ITALIC] = "fonts/Lato-MediumItalic.ttf"
        typefaces[Typeface.BOLD_ITALIC] = "fonts/Lato-BoldItalic.ttf"
        return typefaces
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads. materialData is the JSON text
         * that onCreate parses with Gson.
         */
        @JvmStatic
        fun newInstance(folderId:  String, isEdit : Boolean, materialData : String) =
            EditShareImageFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_FOLDER_ID", folderId)
                    putString("EXT_MATERIAL_ITEM_DATA", materialData)
                    putBoolean("IS_EDIT", isEdit)

                }
            }
    }
}
