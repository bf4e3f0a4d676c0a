/*
 * Loads one discussion-type learning material from the server and lets the user edit it inside
 * EditMaterialActivity. The arguments carry a folder id, an edit flag and the material as JSON.
 * onCreate parses that JSON, and once the view exists getDetail fetches the full record by its id
 * and setData fills the title, agenda, topic, background, video link and image preview. In edit
 * mode the user changes these through a colour strip, a popup menu, an image picker and a topic
 * bottom sheet, and the activity's Save button validates the title and sends everything to
 * addMaterial. Loading, editing and saving share three pieces of state: materialThemeModel,
 * imageUri and materialData.
 */
package com.solvirix.scientificstudy.material.fragment.edit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.gson.Gson
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentDiscussionBinding
import com.solvirix.scientificstudy.material.EditMaterialActivity
import com.solvirix.scientificstudy.material.adapter.ColorChoiceAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.material.model.MaterialThemeModel
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog

import io.reactivex.disposables.Disposable

import java.io.IOException

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A simple [Fragment] subclass.
 * Use the [EditStartDiscussionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EditStartDiscussionFragment : Fragment(), BSTopicListFragment.TopicListListener {
    /**
     * Assigned in onCreateView, so any method that touches views must run after that point.
     */
    lateinit var binding: FragmentDiscussionBinding
    /**
     * Built in onCreate and used by getDetail, addMaterial and the attachment deletions.
     */
    lateinit var iService: IService
    var disposable: Disposable? = null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * When false, every click handler ignores input and the colour strip and Save button are
     * hidden, so the fragment only displays the material.
     */
    private var isEdit: Boolean = false
    /**
     * Starts as the JSON passed in the arguments and is then replaced by the server record in
     * setData. addMaterial reads the folder id, topic id, id and attachments from whichever value
     * is current.
     */
    private var materialData: MaterialDetailData? = null
    private lateinit var strMaterialData: String
    private var folderId: String = ""

    private lateinit var userPref: UserPreference
    /**
     * Read in onViewCreated. It supplies the ids for both server calls and the isAllowUploadImages
     * flag that showMoreMenu checks.
     */
    private lateinit var userData: UserModel
    /**
     * Set only by the gallery picker and cleared by the delete-image button. addMaterial builds an
     * image part only when this is non-null with a non-empty path, so an image shown from the
     * server is not uploaded again.
     */
    private var imageUri: Uri? = null
    private var imagePart: MultipartBody.Part? = null
    var isYoutubeLinkAttach = false
    /**
     * showCustomProgressDialog replaces this with a new dialog on every call, and
     * hideCustomProgressDialog dismisses only the latest one.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    /**
     * Request code used for the audio permission request in checkPermission.
     */
    private var RECORD_AUDIO: Int = 0

    /**
     * Preset backgrounds in strip order. A preset's index here equals its adapter position, which
     * is stored as themeId: with nine presets, positions 0 to 8 are themes and position 9 is the
     * custom-colour entry appended after them.
     */
    private var themeArray: Array<Int> = arrayOf(
        R.drawable.shape_for_cr_material,
        R.drawable.shape_for_cr_material_one,
        R.drawable.shape_for_cr_material_two,
        R.drawable.shape_for_cr_material_three,
        R.drawable.shape_for_cr_material_four,
        R.drawable.shape_for_cr_material_five,
        R.drawable.shape_for_cr_material_six,
        R.drawable.shape_for_cr_material_seven,
        R.drawable.shape_for_cr_material_eight,
    )
    private lateinit var colorChoiceAdapter: ColorChoiceAdapter
    val galleryRequestCode = 2
    /**
     * Observed in attachObserver: true hides the "attach image" prompt and false shows it again.
     */
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Serialized by Gson into the settings field of the save request, and rebuilt from the
     * settings field in setData.
     */
    var materialThemeModel: MaterialThemeModel = MaterialThemeModel()
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * The result callback is registered during construction because the Activity Result API
     * requires registration before the fragment is created. On RESULT_OK the picked Uri goes to
     * inflateImageAttachment. Any exception, such as an IOException from bitmap decoding, is
     * printed and the previous preview stays.
     */
    init {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // There are no request codes
                    val data: Intent? = result.data
                    // The picked image's Uri is the result Intent's data. A result without a Uri
                    // does nothing.
                    data!!.data?.let {
                        try {
                            inflateImageAttachment(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string template turns a missing argument into the text "null" rather than a null
            // value.
            folderId = "${it.getString(ARG_FOLDER_ID)}"
            isEdit = it.getBoolean(IS_EDIT, false)
            strMaterialData = "${it.getString(EXT_MATERIAL_ITEM_DATA)}"
            val gson = Gson()
            // The id of the parsed material is what getDetail later requests.
            materialData = gson.fromJson(
                strMaterialData,
                MaterialDetailData::class.java
            )
        }
        // Created here so it exists before onViewCreated calls getDetail.
        iService = DataRepo(IService::class.java, context).service
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_discussion, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests audio and storage permissions each time the view is created. The results are
        // not handled here.
        checkPermission()
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.getUserData()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        attachObserver()
        attachListener()

        // Builds the strip entries: one OptionModel per preset drawable, then one created without
        // a drawable. The click handler treats a drawable of 0 as the custom-colour entry.
        val temp: ArrayList<OptionModel> = arrayListOf()
        themeArray.forEachIndexed { i, it ->
            temp.add(OptionModel(it))
            // The extra entry is added only once, after the last preset. An empty themeArray would
            // produce no picker entry.
            if (i == themeArray.lastIndex) {
                val optionModel = OptionModel()
                temp.add(optionModel)
            }
        }

        colorChoiceAdapter = ColorChoiceAdapter(requireContext(), temp)
        colorChoiceAdapter.setOnItemClickListener(object : ColorChoiceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val item = colorChoiceAdapter.getItem(position)
                // A preset stores its position as text in themeId. setData later turns it back
                // into a position with toInt.
                if (item.drawable != 0) {
                    materialThemeModel.themeId = "$position"
                    binding.linMaterial.background =
                        ContextCompat.getDrawable(requireContext(), item.drawable)
                } else {
                    openColorPicker()
                }
            }
        })

        // attachListener has already set the Save visibility from the same flag, so this repeats
        // the hide for read-only mode and also hides the strip.
        if (!isEdit) {
            binding.rvColor.visibility = View.GONE
            (context as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).visibility =
                View.GONE
        }

        binding.rvColor.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvColor.adapter = colorChoiceAdapter
        // Called last so that colorChoiceAdapter exists before setData may use it.
        getDetail()
    }


    /**
     * The picked colour int is stored as its decimal text: opaque red 0xFFFF0000 becomes "-65536",
     * which setData parses back with toInt.
     */
    private fun openColorPicker() {
        ColorPickerDialog
            .Builder(requireContext())
            .setTitle("Pick Color")            // Default "Choose Color"
            .setColorShape(ColorShape.SQAURE)   // Default ColorShape.CIRCLE
            .setColorListener { color, colorHex ->
                // Handle Color Selection
                materialThemeModel.colorCode = "$color"
                materialThemeModel.themeId = ""
                // The shape drawable is set first and then recoloured in place, so the background
                // keeps that drawable's outline and takes the picked colour.
                binding.linMaterial.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_for_question_option
                )
                // Only themeId or colorCode is meant to be set when settings are read back in
                // setData. Choosing a custom colour here clears a themeId picked earlier.
                setBgColorAndRetainShape(color, binding.linMaterial.background)
            }
            .show()
    }

    private fun attachObserver() {
        isImageAttach.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.txtImageAttachment.visibility = View.GONE
            } else {
                binding.txtImageAttachment.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Listeners are registered in both modes. Each handler checks isEdit itself, except the Save
     * wiring, which depends on the mode at registration time.
     */
    private fun attachListener() {
        binding.txtAttachment.setOnClickListener {
            if (isEdit) {
                // The menu only reveals the image or video sections; it does not pick anything
                // itself.
                showMoreMenu(binding.txtAttachment)
            }
        }
        // Clearing the link text leaves the video field empty, which makes addMaterial remove
        // stored link attachments on the next save.
        binding.imgDeleteLink.setOnClickListener {
            if (isEdit) {
                isYoutubeLinkAttach = false
                binding.edtVideoLink.setText("")
                binding.relYoutubeLinkAttachment.visibility = View.GONE
            }
        }
        if (isEdit) {
            binding.imgDeleteImage.visibility = View.VISIBLE
            // Clearing imageUri means the next save sends no image part. The preview section is
            // hidden and the attach prompt shown again.
            binding.imgDeleteImage.setOnClickListener {
                isImageAttach.value = false
                imageUri = null
                binding.imgQuestion.setImageResource(0)
                binding.txtImageAttachment.visibility = View.VISIBLE
                binding.relLinkAttachment.visibility = View.GONE
            }
        } else {
            binding.imgDeleteImage.visibility = View.GONE
        }
        binding.txtImageAttachment.setOnClickListener {
            if (isEdit) {
                // The chosen image comes back through the launcher callback registered in init. If
                // no app can handle the pick, the ActivityNotFoundException is printed and nothing
                // else happens.
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                try {
                    resultLauncher.launch(photoPickerIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }
        }
        binding.edtTopic.setOnClickListener {
            if (isEdit) {
                // Because mListener is this fragment, the chosen topic arrives in
                // onTopicListRowClick.
                val bottomSheetDialog = BSTopicListFragment.newInstance(0, 0)
                bottomSheetDialog.mListener = this
                bottomSheetDialog.show(parentFragmentManager, "")
            }
        }

        // The Save button lives in the host activity, and the cast throws ClassCastException under
        // any other host.
        if (isEdit) {
            (getContext() as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).visibility =
                View.VISIBLE
            (getContext() as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
                .setOnClickListener {
                    // Saves only after the title check passes; otherwise isValidData has already
                    // shown the error dialog.
                    if (isValidData()) {
                        addMaterial()
                    }
                }
        } else {
            (getContext() as EditMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).visibility =
                View.GONE
        }
    }


    /**
     * Checks only that the title has at least one character, so a title made only of spaces
     * passes.
     */
    private fun isValidData(): Boolean {
        if (binding.edtQueTitle.text?.length == 0) {
            showMessage(
                getString(R.string.str_pls_fix_error),
                "Required material title"
            )
            return false
        }
        return true
    }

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
        // Storage access is checked through the Utility helper, and both storage permissions are
        // requested together with request code 3.
        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 3
            )
        }
    }


    companion object {
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"
        private const val EXT_MATERIAL_ITEM_DATA = "EXT_MATERIAL_ITEM_DATA"
        private const val IS_EDIT = "IS_EDIT"

        @JvmStatic
        fun newInstance(folderId: String, isEdit: Boolean, materialData: String) =
            EditStartDiscussionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FOLDER_ID, folderId)
                    putString(EXT_MATERIAL_ITEM_DATA, materialData)
                    putBoolean(IS_EDIT, isEdit)
                }
            }
    }

    /**
     * An IOException can come only from the bitmap decoding on older versions, and the caller in
     * init catches it.
     */
    @Throws(IOException::class)
    fun inflateImageAttachment(url: Uri?) {
        // From API 28 the Uri is handed to Glide and kept in imageUri for upload. On older
        // versions a bitmap preview is set and the Uri is likewise kept for upload.
        if (Build.VERSION.SDK_INT >= 28) {
            isImageAttach.value = true
            imageUri = url
            Glide
                .with(requireContext())
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                )
                .into(binding.imgQuestion)
        } else {
            // Decodes the picked image through the content resolver before showing it.
            val bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, url)
            binding.imgQuestion.setImageBitmap(bitmap)
            isImageAttach.value = true
            imageUri = url
        }
    }

    /**
     * mutate() gives this view its own copy of the drawable state, so recolouring does not change
     * other views that use the same resource. Any other drawable type is left unchanged and a
     * warning is logged.
     */
    private fun setBgColorAndRetainShape(color: Int, background: Drawable) {
        when (background) {
            is ShapeDrawable -> (background.mutate() as ShapeDrawable).paint.color = color
            is GradientDrawable -> (background.mutate() as GradientDrawable).setColor(color)
            is ColorDrawable -> (background.mutate() as ColorDrawable).setColor(color)
            else -> Log.w("TAG", "Not a valid background type")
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
     * OK closes the host activity only when the title equals "success", ignoring case. For the
     * validation error title it just dismisses the dialog.
     */
    private fun showMessage(title: String, message: String) {
        val alert: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        alert.setTitle(title)
        alert.setMessage(message)
        alert.setPositiveButton(
            "OK"
        ) { di, id ->
            if (title.equals("success", true)) {
                (context as EditMaterialActivity).finish()
            }
            di.cancel()
        }
        alert.create().show()
    }

    /**
     * An id of -1 keeps the previous topic id but still shows the chosen title, so the field and
     * the saved topic can differ.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        if (itemData.id != -1) {
            materialData?.eLearningTopicId = itemData.id
        }
        binding.edtTopic.setText(itemData.title)
    }

    /**
     * The image entry is hidden when the user may not upload images. Each menu choice only makes
     * its attachment section visible.
     */
    private fun showMoreMenu(actionView: View) {
        val popup = PopupMenu(requireContext(), actionView, Gravity.END)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.material_menu, popup.menu)
        if (!userData.isAllowUploadImages) {
            popup.menu.findItem(R.id.menu_image).isVisible = false
        }
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item: MenuItem ->
            return@OnMenuItemClickListener when (item.itemId) {
                R.id.menu_image -> {
                    binding.relLinkAttachment.visibility = View.VISIBLE
                    true
                }
                R.id.menu_video -> {
                    binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                    true
                }
                else -> true
            }
        })
        popup.show()
    }

    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    /**
     * The isInitialized check lets hide run safely even when no dialog has been shown yet.
     */
    fun hideCustomProgressDialog() {
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    /**
     * foldersId comes from the material's original folder id, not the folder id argument. The
     * material type text "3" and the stage text are fixed for this screen. A missing topic id is
     * sent as the text "null" because of the template.
     */
    private fun addMaterial() {
        val foldersId: String = "${materialData!!.eLearningOriginalFolderId}"
        val title: String = "${binding.edtQueTitle.text}"
        val materialType: String = "${3}"
        val settings: String = Gson().toJson(materialThemeModel)
        val stage: String = "startdiscussion"
        val eLearningTopicId: String = "${materialData?.eLearningTopicId}"

        val materialReq = MaterialReq(
            foldersId, title,
            materialType, settings, stage, eLearningTopicId
        )
        // Carries the id of the material being edited alongside the other request fields.
        materialReq.Id = "${materialData?.id}"
        // Only a newly picked local Uri produces an image part; RealPathUtil maps the content Uri
        // to a file path for MultipartUtil.
        imagePart = if (imageUri != null && !imageUri?.path.isNullOrEmpty()) {
            MultipartUtil.prepareFilePart(
                requireContext(),
                "imagefile",
                RealPathUtil.getRealPath(context, imageUri)
            )
        } else {
            null
        }

        // The three text parts are always sent, even when empty, and link is always an empty
        // string.
        val multipart = MultipartBody.Builder()
        multipart.addFormDataPart("videourl", "${binding.edtVideoLink.text}")
        multipart.addFormDataPart("link", "")
        multipart.addFormDataPart("description", "${binding.edtAgenda.text}")

        if (imagePart != null) {
            multipart.addPart(imagePart!!)
        }
        // An empty videourl leaves a stored link as it is, so a link the user deleted is removed
        // by its attachment key.
        if (binding.edtVideoLink.text.isNullOrEmpty()) {
            materialData?.itemAttachment?.filter { it.hasLink == true }?.forEach {
                // Each delete is queued independently and its response is ignored, so these
                // requests run alongside the save and their order relative to it is not fixed.
                iService.deleteItemAttachment(userData.userId, userData.schoolId, materialData?.id ?: 0, it.attachmentKey ?: 0)
                    .enqueue(object : Callback<Bean> {
                        override fun onResponse(call: Call<Bean>, response: Response<Bean>) {}
                        override fun onFailure(call: Call<Bean>, t: Throwable) {}
                    })
            }
        }
        showCustomProgressDialog(false)
        Log.e("Model-->", Gson().toJson(materialReq))
        // The request JSON, the user's ids, two zero arguments and the multipart parts go in one
        // call. The dialog shown above cannot be cancelled, so the user waits for either callback.
        iService
            .addMaterial(
                Gson().toJson(materialReq), userData.userId,
                userData.schoolId, userData.studentId,
                0, 0, userData.academicyearId, multipart.build().parts
            )
            .enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    val addQuestion = response.body()
                    hideCustomProgressDialog()
                    // The dialog is hidden before this check so it does not stay open after the
                    // fragment is detached. After detach the response is otherwise ignored.
                    if (!isAdded) return

                    if (addQuestion != null) {
                        // An rcode of 100 shows the server message and closes the editor. Any
                        // other code shows the message and keeps the screen open for another try.
                        if (addQuestion.rcode != null && addQuestion.rcode == 100) {
                            Utility.showToast(requireContext(), addQuestion.msg)
                            (getContext() as EditMaterialActivity).finish()
                        } else Utility.showToast(requireContext(), addQuestion.msg)
                    }
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    hideCustomProgressDialog()
                }
            })
    }

    /**
     * Shows a non-cancellable dialog while the detail loads. Only a body with rcode 100 reaches
     * setData; any other result just dismisses the dialog and leaves the fields empty.
     */
    private fun getDetail() {
        showCustomProgressDialog(false)
        iService.getMaterialDetail(
            userData.userId,
            userData.schoolId, userData.studentId, userData.academicyearId,
            materialData?.id!!
        ).enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(
                call: Call<MaterialDetailBean>,
                response: Response<MaterialDetailBean>
            ) {
                val data = response.body()
                hideCustomProgressDialog()
                if (data != null) {
                    if (data.rcode != null && data.rcode == 100) {
                        setData(data.data)
                    }
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Replaces materialData with the server record, so later topic changes and saves use the fresh
     * data.
     */
    private fun setData(data: MaterialDetailData?) {
        materialData = data
        binding.edtQueTitle.setText(data?.title)
        binding.edtAgenda.setText(data?.description)
        if (data != null && data.eLearningTopicTitle != null && data.eLearningTopicTitle!!.isNotEmpty()) {
            binding.edtTopic.setText(data.eLearningTopicTitle)
        }
        // Settings are applied only when non-empty and not the literal text "settings" in any
        // letter case.
        if (data != null && data.settings != null && data.settings!!.isNotEmpty() && !data.settings!!.equals(
                "settings",
                true
            )
        ) {
            materialThemeModel = Gson().fromJson(
                data.settings,
                MaterialThemeModel::class.java
            )
            // A stored themeId of "3" replays the strip click for position 3, the fourth preset.
            // When both fields are set or both are empty, the default background stays.
            if (materialThemeModel.colorCode.isEmpty() && materialThemeModel.themeId.isNotEmpty()) {
                colorChoiceAdapter.performItemClick(materialThemeModel.themeId.toInt())
            } else if (materialThemeModel.themeId.isEmpty() && materialThemeModel.colorCode.isNotEmpty()) {
                binding.linMaterial.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_for_question_option
                )

                setBgColorAndRetainShape(
                    materialThemeModel.colorCode.toInt(),
                    binding.linMaterial.background
                )
                colorChoiceAdapter.setCurrentSelection(colorChoiceAdapter.itemCount - 1)
            }
        }

        if (data != null) {
            if (data.itemAttachment != null) {
                // Each link attachment fills the video field. When any non-link attachment
                // exists, setImage is called once and shows the first of them.
                data.itemAttachment!!.forEach {
                    if (it.hasLink == true) {
                        binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                        binding.edtVideoLink.setText(it.attachment)
                    }
                }
                // The image section is shown only when at least one non-link attachment exists.
                if (data.itemAttachment!!.any { it.hasLink != true }) {
                    setImage(data)
                }
            }
        }
    }

    /**
     * Returns early on an empty attachment list. Otherwise the URL is built from the scheme
     * constant, the school's subdomain, the subdomain suffix and the first non-link attachment's
     * path. imageUri stays unset, so this server image is not uploaded again on save.
     */
    private fun setImage(data: MaterialDetailData?) {
        if (data != null && data.itemAttachment != null && data.itemAttachment!!.isEmpty()) {
            return
        }
        binding.relLinkAttachment.visibility = View.VISIBLE
        isImageAttach.value = true
        Glide
            .with(requireContext())
            .load(
                Constants.HTTPS + userPref.schoolData.subDomain + Constants.SUBDOMAIN
                        + data?.itemAttachment?.first { it.hasLink != true }!!.phicalPath
            )
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_launcher_background)
                    .transform(RoundedCorners(20))
            )
            .into(binding.imgQuestion)
    }
}
