/*
 * Screen for composing an "image" material: a required title, an optional topic picked from a
 * bottom sheet, a rich-text description and an optional gallery image, all uploaded in one
 * multipart call. onCreate reads the folder id and onViewCreated asks for permissions, loads the
 * stored user, then wires listeners, the editor toolbar and the image-state observer. Picking an
 * image goes through resultLauncher into imageAttachment, which fills imageUri and flips
 * isImageAttach so the attach prompt hides. The save button belongs to the host
 * AddMaterialActivity. It runs isValidData and then addMaterial, which turns imageUri, the title,
 * the topic and the editor HTML into the request and closes the activity on success.
 */
package com.solvirix.scientificstudy.material.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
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
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentShareImageBinding
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.adapter.ColorChoiceAdapter
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmStatic
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import top.defaults.colorpicker.ColorPickerPopup
import java.io.IOException
import java.util.HashMap
import java.util.Locale

class ShareImageFragment : Fragment(), BSTopicListFragment.TopicListListener {

    /**
     * Filled from the ARG_FOLDER_ID argument in onCreate; if that argument is absent, getString
     * returns null and toString() turns it into the text "null".
     */
    private var folderId: String = ""
    private var param2: String? = null

    /*----------------------------------- API and Responses */
    lateinit var iService: IService

    var disposable: Disposable? = null

    lateinit var binding: FragmentShareImageBinding

    private var customProgressDialog: CustomProgressDialog? = null

    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel

    /**
     * Set by imageAttachment and cleared by the delete button; addMaterial adds a file part only
     * when this is non-null with a non-empty path.
     */
    private var imageUri: Uri? = null
    var isYoutubeLinkAttach = false

    private var colorChoiceAdapter: ColorChoiceAdapter? = null

    val galleryRequestCode = 2

    /**
     * Drives the attach prompt through attachObserver: true hides txtImageAttachment, false shows
     * it again.
     */
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Request code passed with the RECORD_AUDIO permission request in checkPermission.
     */
    private var RECORD_AUDIO = 0

    /**
     * Set by onTopicListRowClick; while null, addMaterial sends topic id 0.
     */
    private var topicItemData: TopicDataModel? = null;
    /**
     * Rebuilt on every addMaterial call from the current imageUri.
     */
    private var imagePart: MultipartBody.Part? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            folderId = it.getString("ARG_FOLDER_ID").toString()
        }
        // The service is built before any view exists, and onViewCreated builds it again with
        // requireContext().
        iService = DataRepo(IService::class.java, context).getService()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_image, container, false
        )

        return binding.root

    }


    companion object {

        /**
         * Stores folderId under the same ARG_FOLDER_ID key that onCreate reads, so the two keys
         * must stay identical.
         */
        @JvmStatic
        fun newInstance(folderId: String) =
            ShareImageFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_FOLDER_ID", folderId)
                }
            }
    }

    /**
     * Registered in a property initializer so it is in place while the fragment is being created,
     * since the Activity Result API rejects registration once the fragment has moved past
     * creation.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if ((result.resultCode == RESULT_OK)) {
                val uri = result.data!!.data
                if (uri != null)
                    // Any exception from imageAttachment, such as an IOException from the bitmap
                    // decode on older releases, is printed and dropped, so the screen stays as it
                    // was.
                    try {
                        imageAttachment(uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Permission requests are fired here without waiting for the user's answer; the rest of
        // setup runs right away.
        checkPermission()

        userPref = UserPreference.getInstance(requireContext())
        iService = DataRepo(IService::class.java, requireContext()).getService()
        // Read once per view; addMaterial sends these user, school, student and academic-year ids
        // with the upload.
        userData = userPref.userData

        attachListener()
        setUpEditor()
        attachObserver()
    }

    private fun attachObserver() {

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // re-added when a new view is created.
        isImageAttach.observe(
            viewLifecycleOwner, androidx.lifecycle.Observer {
                if (it) {
                    binding.txtImageAttachment.visibility = View.GONE
                } else {
                    binding.txtImageAttachment.visibility = View.VISIBLE
                }
            }
        )
    }

    /**
     * Called by the bottom sheet once its mListener is set in attachListener; the stored item
     * supplies the topic id at upload time.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        topicItemData = itemData;
        binding.edtTopic.setText(itemData.title)
    }

    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.RECORD_AUDIO),
                RECORD_AUDIO
            )
        }

        // Storage permissions are asked for together under request code 3.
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

    private fun attachListener() {
        // Clearing all three pieces keeps them in step: the prompt reappears, no file part is
        // sent, and setImageResource(0) removes the preview.
        binding.imgDeleteImage.setOnClickListener {
            isImageAttach.value = false
            imageUri = null
            binding.imgQuestion.setImageResource(0)
        }

        binding.txtImageAttachment.setOnClickListener {
            // Opens an image picker on external media; if no app can handle it, the
            // ActivityNotFoundException is printed and nothing happens.
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            try {
                resultLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        binding.edtTopic.setOnClickListener {
            val bsTopicListFragment = BSTopicListFragment.newInstance(0, 0)
            // Routes the sheet's row clicks back to onTopicListRowClick.
            bsTopicListFragment.mListener = this
            bsTopicListFragment.show(parentFragmentManager, "")
        }

        (context as AddMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
            .setOnClickListener {
                // The save button lives in the host activity's layout, reached through the cast
                // above, which fails if the fragment is hosted by any other activity.
                if (isValidData()) {
                    addMaterial()
                }
            }
    }

    /**
     * Only the title is checked. A null text gives null == true, which is false, so null counts as
     * valid; an empty title shows the error dialog and stops the save.
     */
    private fun isValidData(): Boolean {
        if (binding.edtQueTitle.text?.isEmpty() == true) {
            showMessage(
                getString(R.string.str_pls_fix_error),
                "Required material title"
            )
            return false
        }

        return true
    }

    @Throws(IOException::class)
    fun imageAttachment(uri: Uri?) {
        // On API 28 and up, Glide loads the preview asynchronously with a placeholder and 20 px
        // rounded corners. Below that, the bitmap is decoded synchronously and the state is set
        // only after a successful decode, so a throwing decode leaves the earlier selection in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isImageAttach.value = true
            imageUri = uri

            val drawable: RequestBuilder<Drawable> = Glide.with(requireContext()).load(uri)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                )

            drawable.into(binding.imgQuestion)


        } else {
            var bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver, uri
            )
            binding.imgQuestion.setImageBitmap(bitmap)
            isImageAttach.value = true
            imageUri = uri
        }
    }


    override fun onStart() {
        super.onStart()
        // Logs lifecycle transitions at error level only.
        Log.e("onStart True false", "onStart True false")
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
    }

    /**
     * Only a title equal to "success" (ignoring case) makes OK finish the host activity; the
     * validation title from isValidData just closes the dialog.
     */
    private fun showMessage(title: String, message: String) {
        val builder = android.app.AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->

            if (title.equals("success", true)) {
                (context as AddMaterialActivity).finish()
            }

            dialog.cancel()
        }
        val dialog: android.app.AlertDialog? = builder.create()
        dialog?.show()
    }

    /*------------------------- show custom progress dialog */
    fun showCustomProgressDialog(canCancel: Boolean) {
        // Each call creates a new dialog and overwrites the reference, so hideCustomProgressDialog
        // can reach only the latest one.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog?.show()
        customProgressDialog?.setCancelable(canCancel)
    }

    /*------------------------- hide progress dialog */
    fun hideCustomProgressDialog() {
        // Does nothing when no dialog has been created or the current one is already hidden.
        if (customProgressDialog != null) {
            if (customProgressDialog!!.isShowing) {
                customProgressDialog?.dismiss()
            }
        }
    }

    private fun addMaterial() {

        // Falls back to 0 when no topic was picked.
        var topcId = 0;
        if (topicItemData != null)
            topcId = topicItemData?.id!!;

        Log.e("description",
            binding.editor!!.getContentAsHTML(binding.editor.contentAsSerialized)
        );

        // Fields are passed by position as folder id, title, "3", empty text, "image" and topic
        // id; Gson turns the object into the JSON string sent as the first argument.
        val req = MaterialReq(
            folderId,
            binding.edtQueTitle.text.toString(),
            3.toString(),
            "",
            "image",
            topcId.toString(),
        )

        // The file part is named "imagefile" and is built from the file path that RealPathUtil
        // resolves from the content URI.
        imagePart = if (imageUri != null && imageUri!!.getPath() != null && imageUri!!.getPath()!!
                .isNotEmpty()
        ) {
            MultipartUtil.prepareFilePart(
                requireContext(), "imagefile",
                RealPathUtil.getRealPath(context, imageUri)
            )
        } else {
            null
        }


        // The video URL and link fields are sent empty for an image material; the description is
        // the editor content rendered as HTML. Only the builder's parts list is passed to the
        // service.
        val reqBody = MultipartBody.Builder().addFormDataPart("videourl", "")
            .addFormDataPart("link", "").addFormDataPart(
                "description",
                binding.editor!!.getContentAsHTML(binding.editor.contentAsSerialized)
            )

        if (imagePart != null) {
            reqBody.addPart(imagePart!!)
        }


        // Not cancelable, so the user cannot leave the dialog until onResponse or onFailure hides
        // it.
        showCustomProgressDialog(false)

        val gson = Gson()
        val jsonMatObj = gson.toJson(req)

        Log.e("Material-->", jsonMatObj)

        // Arguments in order: request JSON, user, school and student ids, two fixed zeros,
        // academic year id and the multipart parts.
        iService.addMaterial(
            jsonMatObj,
            userData.userId,
            userData.schoolId,
            userData.studentId,
            0,
            0,
            userData.academicyearId,
            reqBody.build().parts
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                var responseResult = response.body()
                // The dialog is hidden before the context check, so it is dismissed even when the
                // fragment has already been detached.
                hideCustomProgressDialog()
                val ctx = context ?: return
                if (responseResult != null) {
                    // Code 100 shows the server message and closes the activity; any other code
                    // shows the message only. A null body, as with an HTTP error, only hides the
                    // dialog.
                    if (responseResult.rcode?.toInt() == 100) {
                        Utility.showToast(ctx, responseResult.msg)
                        (ctx as AddMaterialActivity).finish()
                    } else
                        Utility.showToast(ctx, responseResult.msg)
                }
            }

            // Network failures only hide the dialog and show no message.
            override fun onFailure(call: Call<Bean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })


    }

    /**
     * Connects each toolbar button to one editor operation and sets the editor's fonts, layouts,
     * text size, colour and listener.
     */
    private fun setUpEditor() {

        binding.actionH1.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.H1) })
        binding.actionH2.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.H2) })
        binding.actionH3.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.H3) })

        binding.actionBold.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.BOLD) })
        binding.actionItalic.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.ITALIC) })

        binding.actionIndent.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.INDENT) })
        binding.actionBlockquote.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.BLOCKQUOTE) })


        binding.actionOutdent.setOnClickListener(View.OnClickListener { binding.editor?.updateTextStyle(EditorTextStyle.OUTDENT) })
        // insertList(false) makes a bulleted list, and the numbered button below passes true.
        binding.actionBulleted.setOnClickListener(View.OnClickListener { binding.editor?.insertList(false) })

        binding.actionUnorderedNumbered.setOnClickListener(View.OnClickListener { binding.editor?.insertList(true) })
        binding.actionHr.setOnClickListener(View.OnClickListener {
            binding.editor?.insertDivider()
        })

        // The picker offers an alpha slider, but the picked colour goes through colorHex, which
        // drops alpha.
        binding.actionColor.setOnClickListener(View.OnClickListener {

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
                            binding.editor?.updateTextColor(colorHex(color))
                        }

                        override fun onColor(color: Int, fromUser: Boolean) {}
                    })

        })

        val insertImage = binding.actionInsertImage
        // The inline image button stays hidden; images are attached only through
        // txtImageAttachment.
        insertImage.visibility = View.GONE;

        binding.actionInsertLink.setOnClickListener(View.OnClickListener {
            binding.editor?.insertLink()
        })

        binding.actionErase.setOnClickListener(View.OnClickListener {
            binding.editor?.clearAllContents()
        })
        // Both maps key Typeface style constants to font asset paths.
        val headingTypeface = getHeadingTypeface()
        val contentface = getContentface()
        binding.editor!!.setHeadingTypeface(headingTypeface)
        binding.editor.setContentTypeface(contentface)


        //basics
        binding.editor.setDividerLayout(R.layout.tmpl_divider_layout);
        binding.editor.setEditorImageLayout(R.layout.tmpl_image_view);
        binding.editor.setListItemLayout(R.layout.tmpl_list_item);
        binding.editor.setNormalTextSize(19);
        binding.editor.setEditorTextColor("#022E5F");
        binding.editor.setEditorListener(object : EditorListener {
            override fun onTextChanged(editText: EditText?, text: Editable?) {
            }

            override fun onUpload(image: Bitmap?, uuid: String?) {
            }

            override fun onRenderMacro(
                name: String?,
                props: Map<String, Any>?,
                index: Int
            ): View? {
                // Every macro, whatever its name or props, renders the same authored-by layout.
                return layoutInflater.inflate(R.layout.layout_authored_by, null)
            }

        })

    }

    /**
     * Takes only the RGB channels: for 0x80FF8000 it gets r = 255, g = 128, b = 0 and returns
     * "#FF8000", losing the 0x80 alpha.
     */
    fun colorHex(color: Int): String {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return java.lang.String.format(Locale.getDefault(), "#%02X%02X%02X", r, g, b)
    }

    /**
     * Headings map NORMAL and BOLD_ITALIC to the Bold file and BOLD and ITALIC to the Heavy file.
     */
    fun getHeadingTypeface(): Map<Int, String> {
        val typefaceMap: MutableMap<Int, String> = HashMap()
        typefaceMap[Typeface.NORMAL] = "fonts/GreycliffCF-Bold.ttf"
        typefaceMap[Typeface.BOLD] = "fonts/GreycliffCF-Heavy.ttf"
        typefaceMap[Typeface.ITALIC] = "fonts/GreycliffCF-Heavy.ttf"
        typefaceMap[Typeface.BOLD_ITALIC] = "fonts/GreycliffCF-Bold.ttf"
        return typefaceMap
    }

    /**
     * Body text uses one Lato file for each of the four style constants.
     */
    fun getContentface(): Map<Int, String> {
        val typefaceMap: MutableMap<Int, String> = HashMap()
        typefaceMap[Typeface.NORMAL] = "fonts/Lato-Medium.ttf"
        typefaceMap[Typeface.BOLD] = "fonts/Lato-Bold.ttf"
        typefaceMap[Typeface.ITALIC] = "fonts/Lato-MediumItalic.ttf"
        typefaceMap[Typeface.BOLD_ITALIC] = "fonts/Lato-BoldItalic.ttf"
        return typefaceMap
    }
}
