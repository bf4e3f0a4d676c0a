/*
 * Builds the "start discussion" form inside the host AddMaterialActivity and sends it to the
 * server as one multipart request. The fragment collects a title, an agenda, an optional video
 * link, an optional gallery image, an optional topic and a background theme, which is either a
 * preset shape or a custom picked color. Each part lives in fragment state (materialThemeModel,
 * topicItemData, imageUri, folderId) until the activity's Save button runs isValidData and then
 * addMaterial. onCreate must run before onViewCreated, which loads userData before the listeners
 * that read it are wired.
 */
package com.solvirix.scientificstudy.material.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import android.view.MenuInflater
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
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.adapter.ColorChoiceAdapter
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.material.model.MaterialThemeModel
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Receives the topic chosen in BSTopicListFragment through TopicListListener; newInstance is the
 * way to build it, since folderId comes only from its arguments.
 */
class StartDiscussionFragment(): Fragment(), BSTopicListFragment.TopicListListener {


    private var param1: String? = null
    private var param2: String? = null

    /**
     * Created anew by every showCustomProgressDialog call; hideCustomProgressDialog checks
     * isInitialized, so hiding before any show does nothing.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    lateinit var binding: FragmentDiscussionBinding
    lateinit var iService: IService
    var disposable: Disposable? = null
    /**
     * Set only by onTopicListRowClick; while null, addMaterial sends topic id 0.
     */
    private var topicItemData: TopicDataModel? = null
    private lateinit var colorChoiceAdapter: ColorChoiceAdapter
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    /**
     * Rebuilt on every addMaterial call from imageUri, so it never carries an image over from an
     * earlier attempt.
     */
    private var imagePart: MultipartBody.Part? = null
    /**
     * Filled from the ARG_FOLDER_ID argument in onCreate and sent as the first MaterialReq field.
     */
    private var folderId = ""

    // Uri of the attached image
    private var imageUri: Uri? = null


    val galleryRequestCode = 2
    /**
     * Request code passed with the RECORD_AUDIO permission request; the storage request uses 3.
     */
    private var RECORD_AUDIO: Int = 0

    var isYoutubeLinkAttach = false
    /**
     * Observed in attachObserver: true hides the "pick image" prompt, false shows it again.
     */
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Serialized to JSON as part of the request. A preset swatch sets themeId to its list
     * position; a custom color sets colorCode and clears themeId.
     */
    var materialThemeModel: MaterialThemeModel = MaterialThemeModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Reads the folder id that newInstance stored.
            folderId = it.getString(ARG_FOLDER_ID).toString()
        }
        // Built in onCreate, so the service exists before any Save click can call addMaterial.
        iService = DataRepo(IService::class.java, context).getService()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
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

        // Requests the permissions each time the view is created, but only those not yet granted.
        checkPermission()
        userPref = UserPreference.getInstance(requireContext())
        // Must be loaded before attachListener, because showMoreMenu and addMaterial read
        // userData.
        userData = userPref.userData

        attachObserver()
        attachListener()

        // Nine preset backgrounds, then one last entry built without a drawable; the click handler
        // opens the color picker for any entry whose drawable is 0.
        var colorList = ArrayList<OptionModel>()
        var drawableList = arrayOf(
            R.drawable.shape_for_cr_material,
            R.drawable.shape_for_cr_material_one,
            R.drawable.shape_for_cr_material_two,
            R.drawable.shape_for_cr_material_three,
            R.drawable.shape_for_cr_material_four,
            R.drawable.shape_for_cr_material_five,
            R.drawable.shape_for_cr_material_six,
            R.drawable.shape_for_cr_material_seven,
            R.drawable.shape_for_cr_material_eight
        )

        for (drawable in drawableList) {
            colorList.add(OptionModel(drawable))
        }

        colorList.add(OptionModel())

        colorChoiceAdapter = ColorChoiceAdapter(requireContext(), colorList)
        colorChoiceAdapter.setOnItemClickListener(object : ColorChoiceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                var draw: OptionModel = colorChoiceAdapter.getItem(position)
                if (draw.drawable != 0) {
                    // The position becomes the theme id, so tapping the third swatch stores "2".
                    // colorCode is left as it was.
                    materialThemeModel.themeId = position.toString()
                    binding.linMaterial?.background =
                        ContextCompat.getDrawable(requireContext(), draw.drawable)
                } else {
                    openColorPicker()
                }
            }
        })

        binding.rvColor.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvColor.adapter = colorChoiceAdapter

    }

    /**
     * Shows a square color picker. On a pick it resets the background to the option shape and then
     * tints that shape, so the custom color keeps the shape's outline.
     */
    private fun openColorPicker() {
        ColorPickerDialog
            .Builder(requireContext())
            .setTitle("Pick Color")
            .setColorShape(ColorShape.SQAURE)
            .setColorListener { color, colorHex ->
                materialThemeModel.colorCode = color.toString()
                materialThemeModel.themeId = ""
                binding.linMaterial?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_for_question_option)
                // The background was assigned on the line above, which is why the non-null
                // assertion holds here.
                setBgColorAndRetainShape(color, binding.linMaterial?.background!!)
            }
            .show()
    }


    private fun attachObserver() {
        // Uses viewLifecycleOwner, so it can only run once the view exists, as it does from
        // onViewCreated.
        isImageAttach.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.txtImageAttachment.visibility = View.GONE
            } else {
                binding.txtImageAttachment.visibility = View.VISIBLE
            }

        })
    }

    private fun attachListener() {

        // The popup decides which attachment row to reveal.
        binding.txtAttachment.setOnClickListener {
            showMoreMenu(binding.txtAttachment)
        }

        binding.imgDeleteLink.setOnClickListener {
            // Clears the link text, so the videourl part sent later is empty.
            isYoutubeLinkAttach = false
            binding.edtVideoLink.setText("")
            binding.relYoutubeLinkAttachment.visibility = View.GONE
        }

        binding.imgDeleteImage.setOnClickListener {
            isImageAttach.value = false
            // With imageUri null, addMaterial adds no image part.
            imageUri = null
            binding.imgQuestion.setImageResource(0)
            binding.txtImageAttachment.visibility = View.VISIBLE
            binding.relLinkAttachment.visibility = View.GONE
        }

        binding.txtImageAttachment.setOnClickListener {
            // Opens the gallery for images; the pick returns through resultLauncher, and a missing
            // picker app only prints the stack trace.
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            try {
                resultLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        binding.edtTopic.setOnClickListener {
            // The bottom sheet reports the chosen row back to onTopicListRowClick through
            // mListener.
            var fragment: BSTopicListFragment = BSTopicListFragment.newInstance(0, 0)
            fragment.mListener = this@StartDiscussionFragment
            fragment.show(
                parentFragmentManager,
                ""
            )
        }

        (context as AddMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
            .setOnClickListener {
                if (isValidData()) {
                    addMaterial()
                }
            }

    }


    /**
     * Only the title is required. An empty title shows a dialog whose title is the error string
     * and whose message names the missing field.
     */
    private fun isValidData(): Boolean {
        var message = ""
        if (binding.edtQueTitle.text?.length == 0) {
            message = getString(R.string.str_pls_fix_error)
            showMessage(message, "Required material title")
            return false
        }

        return true
    }


    /**
     * Requests go through the activity, so their results are delivered to the activity, not to
     * this fragment.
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
                requireActivity(), arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 3
            )
        }
    }


    /**
     * Stores the uri and marks an image as attached, then shows a preview. On API 28 and up Glide
     * loads it asynchronously with 20 px rounded corners and a placeholder; below that the bitmap
     * is decoded at once on the calling thread, and an IOException reaches the resultLauncher
     * callback, which catches it.
     */
    @SuppressLint("CheckResult")
    @Throws(IOException::class)
    fun inflateImageAttachment(uri: Uri?) {
        var bitmap: Bitmap? = null
        // Both branches store the uri in imageUri and set isImageAttach. addMaterial builds
        // the image part from imageUri alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isImageAttach.value = true
            imageUri = uri
            Glide.with(requireContext())
                .load(uri)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                )
                .into(binding.imgQuestion)
        } else {
            bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), uri)
            binding.imgQuestion.setImageBitmap(bitmap)
            isImageAttach.value = true
            imageUri = uri
        }

    }

    /**
     * mutate() gives this view its own drawable state, so tinting does not recolor other views
     * that share the same drawable resource. Types other than the three handled keep their color,
     * and only a warning is logged.
     */
    private fun setBgColorAndRetainShape(color: Int, background: Drawable) {
        if (background is ShapeDrawable) {
            val shapeDrawable: ShapeDrawable = background.mutate() as ShapeDrawable
            shapeDrawable.paint.setColor(color)
        } else if (background is GradientDrawable) {
            val gradientDrawable: GradientDrawable = background.mutate() as GradientDrawable
            gradientDrawable.setColor(color)
        } else if (background is ColorDrawable) {
            val colorDrawable: ColorDrawable = background.mutate() as ColorDrawable
            colorDrawable.setColor(color)
        } else { // Display a Log message indicating that the background wasn't of a type handled above
            Log.w(
                "TAG",
                "Not a valid background type"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Logs lifecycle entry only; nothing else depends on it.
        Log.e("onStart True false", "onStart True false")
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
    }

    private fun showMessage(title: String, message: String) {
        // A title equal to "success", ignoring case, also finishes the host activity when OK is
        // pressed; any other title just closes the dialog.
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK",
                DialogInterface.OnClickListener { dialog, id ->
                    if (title.equals("success", true)) {
                        (context as AddMaterialActivity).finish()
                    }
                    dialog.cancel()
                })
        val alert = alertDialogBuilder.create()
        alert.show()
    }

    companion object {
        /**
         * Argument key read back in onCreate.
         */
        private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"

        @JvmStatic
        fun newInstance(folderId: String) =
            StartDiscussionFragment().apply {
                // Stores the folder id in the arguments, so onCreate can read it back when the
                // fragment is created.
                arguments = Bundle().apply {
                    putString(ARG_FOLDER_ID, folderId)
                }
            }
    }

    override fun onTopicListRowClick(itemData: TopicDataModel) {
        // Keeps the whole topic for its id in addMaterial and shows its title in the field.
        topicItemData = itemData
        binding.edtTopic.setText(itemData.title)
    }


    /**
     * Registered in a property initializer, that is during construction, before the fragment is
     * created, as registerForActivityResult requires. Only RESULT_OK with a non-null data uri
     * reaches inflateImageAttachment, and exceptions from it are printed.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data1 = result.data!!
            val selectedFile = data1.data //The uri with the location of the file
            if (selectedFile != null) {
                try {
                    inflateImageAttachment(selectedFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showMoreMenu(actionView: View) {
        val popupMenu = PopupMenu(requireContext(), actionView, Gravity.END)
        val menuInflater: MenuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.material_menu, popupMenu.menu)

        // Users not allowed to upload images never see the image entry, so they cannot reach the
        // image picker row.
        if (!userData.isAllowUploadImages) {
            val item = popupMenu.menu.findItem(R.id.menu_image)
            item.isVisible = false;
        }

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Menu items only reveal rows; the actual picking happens from the revealed views'
                // own listeners.
                when (item.itemId) {
                    R.id.menu_image -> {
                        binding.relLinkAttachment.visibility = View.VISIBLE
                    }

                    R.id.menu_video -> {
                        binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                    }
                }
                return true
            }
        })
        popupMenu.show()
    }


    /**
     * The cancel flag is applied after show(); a second call replaces the reference, so only the
     * latest dialog can be hidden.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    /**
     * Builds the JSON request part and the multipart form, shows a non-cancelable progress dialog,
     * and enqueues the call. Its callbacks come back asynchronously.
     */
    private fun addMaterial() {

        // No selected topic sends 0.
        val topicId: Int = if (topicItemData != null) topicItemData!!.id!! else 0
        val path: String? = if (imageUri != null) imageUri?.path else null

        // MaterialReq carries the folder, the title, a fixed "3", the theme JSON, the
        // "startdiscussion" label and the topic id as strings.
        val req = MaterialReq(
            folderId,
            binding.edtQueTitle.text.toString(),
            3.toString(),
            Gson().toJson(materialThemeModel), "startdiscussion", topicId.toString()
        )

        // The image part is added only when imageUri has a non-empty path; the file is then
        // resolved to a real path and sent under the field "imagefile".
        imagePart = if (imageUri == null || path == null || path.length <= 0) null
        else MultipartUtil.prepareFilePart(
            requireContext(), "imagefile",
            RealPathUtil.getRealPath(context, imageUri)
        )

        // videourl is always sent, empty when no link was entered, and link is always empty.
        val requestBody = MultipartBody.Builder()
            .addFormDataPart("videourl", binding.edtVideoLink.text.toString())
            .addFormDataPart("link", "")


        requestBody.addFormDataPart("description", binding.edtAgenda.text.toString())

        imagePart?.let {
            requestBody.addPart(it)
        }

        showCustomProgressDialog(false)

        val catData = Gson().toJson(req)

        // The two middle integers are always sent as 0; the rest of the identifiers come from the
        // stored user data.
        iService.addMaterial(
            catData, userData.userId, userData.schoolId,
            userData.studentId, "0".toInt(), "0".toInt(), userData.academicyearId,
            requestBody.build().parts
        ).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                val data = response.body()
                // The dialog is hidden before the isAdded check, so it is closed even if the
                // fragment has left its activity.
                hideCustomProgressDialog()
                if (!isAdded) return
                if (data != null) {
                    // rcode 100 shows the server message and closes the activity; any other code
                    // only shows the message, and a null body shows nothing.
                    if (data.rcode == 100) {
                        Utility.showToast(requireContext(), data.msg)
                        (context as AddMaterialActivity).finish()
                    } else {
                        Utility.showToast(requireContext(), data.msg)
                    }
                }
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                // A network failure only removes the progress dialog and leaves the form as it is
                // for another try.
                hideCustomProgressDialog()
            }
        })
    }
}
