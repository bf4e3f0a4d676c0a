/*
 * Shows a dialog in which an admin or teacher writes a broadcast message for parents of chosen
 * classes or for staff, with at most one image or audio attachment, and sends it to the server as
 * a multipart request. On creation it reads the stored user and school data from preferences,
 * builds the REST services and loads the class list for the user's role into a checkable spinner.
 * The spinner's adapter and this fragment share one selection set. Attachments come from the
 * gallery, the camera or a voice recorder dialog, each through its own launcher or listener, and
 * all land in one list shown by a media adapter. Sending validates audience, classes and text,
 * then posts the request; on success it dismisses the dialog and posts a refresh event.
 */
package com.solvirix.scientificstudy.activity.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.asynctaskcoffee.audiorecorder.uikit.VoiceSenderDialog
import com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.AppSettingService
import com.solvirix.scientificstudy.Base.Repo.restService.BaseService
import com.solvirix.scientificstudy.Base.Repo.restService.TeacherService
import com.solvirix.scientificstudy.Base.adapter.CheckableSpinnerAdapter
import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.Dashboard.model.BroadCastRequest
import com.solvirix.scientificstudy.Login.model.SchoolDetailModel
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.DialogBroadcastMsgBinding
import com.solvirix.scientificstudy.eventModel.RefreshActivityDataEvent
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogBroadcastMessage : AppCompatDialogFragment() {

    /**
     * Spinner rows, refilled from the class list response. The adapter receives this same list, so
     * it is changed in place and then followed by notifyDataSetChanged.
     */
    private val spItemsList = ArrayList<CheckableSpinnerAdapter.SpinnerItem<DropDownModel>>()
    /**
     * Checked classes. The same set object is handed to the spinner adapter and read by
     * setSelectedClassIndex, so it is cleared rather than replaced.
     */
    private val selectItemSet = HashSet<DropDownModel>()
    private lateinit var adapter: CheckableSpinnerAdapter<DropDownModel>
    /**
     * Count and comma-joined ids, both derived from selectItemSet by setSelectedClassIndex. The
     * ids string is sent as classIds in the request.
     */
    private var totalClassesSelected = 0
    private var selectedClasses = ""

    lateinit var binding: DialogBroadcastMsgBinding
    private lateinit var adminService: BaseService
    private lateinit var teacherService: TeacherService
    /**
     * Either "parents" or "staff". It is set to parents in onActivityCreated and switched by the
     * radio group; the class checks in performValidation apply only to parents.
     */
    private var audience: String? = null
    private var classes: ArrayList<DropDownModel>? = null
    lateinit var schoolData: SchoolDetailModel
    lateinit var userPref: UserPreference
    lateinit var userModel: UserModel
    /**
     * Attachments to send. The menu adds one only while this list is empty, and tapping an item in
     * the media adapter removes it.
     */
    private var materialMediaItem = ArrayList<MaterialMediaModel>()
    private lateinit var materialMediaAdapter: MaterialMediaAdapter
    private var mediaManager: MediaManager? = null
    /**
     * Used as the request code when the audio menu entry asks for microphone or storage
     * permission.
     */
    private var RECORD_AUDIO = 0
    private lateinit var mImageCaptureUri: Uri
    /**
     * Absolute path of the last file made by createImageFile. The camera result callback builds
     * its item from this path, not from the returned Intent.
     */
    private var realPath: String = ""
    private lateinit var service: AppSettingService

    companion object {
        private const val EXTRA_CUSTOMER_ITEM = "EXTRA_CUSTOMER_ITEM"

        /**
         * Creates the dialog with no arguments; all its state comes from preferences and the
         * network.
         */
        fun newInstance(): DialogBroadcastMessage {
            return DialogBroadcastMessage()
        }
    }

    /**
     * Keeps the dialog cancelable with the back button but not by a touch outside, and removes the
     * title bar. requestWindowFeature has to run before content is added to the window, which is
     * why it is done here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return dialog
    }

    /**
     * Sizes the window once it exists: 95 percent of the screen width and wrap-content height. For
     * example, a screen 1080 px wide gives a dialog 1026 px wide.
     */
    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Loads the stored user and school before any view exists. onActivityCreated and every network
     * call read userModel, so this must run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userPref = UserPreference.getInstance(requireContext())
        schoolData = userPref.schoolData
        userModel = userPref.userData
        classes = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBroadcastMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after the view is inflated, so binding is ready. Services are built first, then the
     * media list and listeners, then the spinner adapter, and only then the class request, because
     * that request's callback calls adapter.notifyDataSetChanged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        audience = "parents"
        // Each DataRepo yields a client for one service interface. adminService and teacherService
        // load class lists, and service does the broadcast upload.
        adminService = DataRepo(BaseService::class.java, context).service as BaseService
        teacherService = DataRepo(TeacherService::class.java, context).service as TeacherService
        service = DataRepo(AppSettingService::class.java, requireContext()).service as AppSettingService

        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the keyboard on the message field. SHOW_IMPLICIT is only a hint, which the
        // system may ignore.
        imm.showSoftInput(binding.edMsg1, InputMethodManager.SHOW_IMPLICIT)

        attachAdapter()
        attachListener()

        // Resets the selection state so that a recreated view starts with no classes chosen.
        selectItemSet.clear()
        totalClassesSelected = 0
        selectedClasses = ""

        adapter = CheckableSpinnerAdapter(requireContext(), "Select Class", spItemsList, selectItemSet)
        binding.classSpinner.adapter = adapter
        // Any tap on a spinner row recomputes the count, the ids and the label from the shared
        // set.
        adapter.setOnItemClickListener { position, view ->
            setSelectedClassIndex()
        }


        // Only these two role titles fetch classes. For any other role the spinner stays empty, so
        // a parents broadcast cannot pass validation.
        when (userModel.roleTitle) {
            "Admin" -> {
                getAdminClassList()
            }
            "Teacher" -> {
                getTeacherClassList()
            }
        }

    }

    /**
     * Builds the attachment list using the shared MediaManager. A tap on an item removes it at
     * that position, which lets the menu accept a new attachment again.
     */
    private fun attachAdapter() {
        mediaManager = getMediaManagerInstance()
        materialMediaAdapter =
            MaterialMediaAdapter(requireContext(), materialMediaItem, mediaManager)
        materialMediaAdapter.setOnItemClickListener(object : MaterialMediaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                materialMediaItem.removeAt(position)
                materialMediaAdapter.notifyDataSetChanged()
            }
        })
        binding.rvMessageMedia.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessageMedia.adapter = materialMediaAdapter
    }

    /**
     * Returns the existing manager, or a new one when none is set. It does not store the new one
     * itself; attachAdapter assigns the result to the field.
     */
    private fun getMediaManagerInstance(): MediaManager {
        var _mediaManager = mediaManager
        return if (_mediaManager == null) {
            _mediaManager = MediaManager(requireContext())
            _mediaManager
        } else {
            mediaManager
        }!!
    }

    private fun attachListener() {
        binding.imgClose.setOnClickListener {
            this.dismiss()
        }
        binding.sendMsgBtn.setOnClickListener {
            performValidation()
        }

        // Losing focus also recomputes the selection from the shared set.
        binding.classSpinner.setOnFocusChangeListener { view, hasFocus ->
            if(!hasFocus) {
                setSelectedClassIndex()
            }
        }

        // For staff, the class picker and the count are hidden. INVISIBLE keeps the spinner's
        // space in the layout, while GONE removes the count label.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
            when (id) {
                R.id.parentRadioBtn -> {
                    audience = "parents"
                    binding.classSpinner.visibility = View.VISIBLE
                    binding.totalClasses.visibility = View.VISIBLE
                }
                R.id.staffRadioBtn -> {
                    audience = "staff"
                    binding.classSpinner.visibility = View.INVISIBLE
                    binding.totalClasses.visibility = View.GONE
                }
            }
        }

        binding.txtAttachment.setOnClickListener { view ->
            showMoreMenu(view)
        }

    }

    /**
     * Both launchers are assigned in init, because activity result launchers must be registered
     * before the fragment is created. Launching them later from menu taps is allowed.
     */
    private lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    /**
     * Shows the attachment menu. Without upload permission in the user data, the image, camera and
     * audio entries are hidden. A choice acts only while no attachment exists; otherwise a toast
     * states the one-attachment limit. Each entry checks its runtime permissions first and, if any
     * is missing, only requests them.
     */
    private fun showMoreMenu(anchorView: View) {
        val menu = PopupMenu(requireContext(), anchorView, Gravity.END)

        // Inflate the menu
        menu.menuInflater.inflate(R.menu.menu_broadcast_message, menu.menu)
        if (!userPref.userData.isAllowUploadImages) {
            menu.menu.findItem(R.id.menu_image).isVisible = false
            menu.menu.findItem(R.id.menu_camera).isVisible = false
            menu.menu.findItem(R.id.menu_audio).isVisible = false
        }

        // Set the onMenuItemClickListener for clicks
        menu.setOnMenuItemClickListener { item: MenuItem ->
            when {
                materialMediaItem.size == 0 -> {
                    when (item.itemId) {
                        R.id.menu_image -> {
                            // The gallery needs read and write storage permission. Request code 3
                            // is also used by the camera request.
                            if (Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                                openGallery()
                            } else {
                                ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 3)
                            }
                        }
                        R.id.menu_camera -> {
                            // If any permission is missing, camera and storage permissions are
                            // requested, and the user taps the option again after granting.
                            if (Utility.IsCameraPermissionGranted(context) && Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                                openCamera()
                            } else {
                                ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), 3)
                            }
                        }
                        R.id.menu_audio -> {
                            // The audio entry checks the microphone first, then storage, and asks
                            // for one group per tap. If neither is granted, the recorder opens
                            // only on the third tap.
                            if (!Utility.isRecordAudioPermissionGranted(requireContext())) {
                                ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                                    Manifest.permission.RECORD_AUDIO
                                ), RECORD_AUDIO)
                            } else if (!Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                                ActivityCompat.requestPermissions(requireActivity(), arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), RECORD_AUDIO)
                            } else {
                                openAudioRecordDialog()
                            }
                        }
                    }
                }
                else -> {
                    Utility.showToast(requireContext(), "You can upload only one media attachment")
                }
            }
            // Returning true marks the click as handled, including the refused and
            // permission-request cases.
            true
        }

        // Show the popup menu
        menu.show()
    }

    /**
     * The gallery callback keeps the content Uri and a path resolved by RealPathUtil as a type 5
     * item; if that lookup throws, nothing is added. The camera callback also adds a type 5 item
     * but uses the realPath set by createImageFile.
     */
    init {
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val imageUri = result.data!!.data
                    if (imageUri != null) {
                        try {
                            addMediaItemInList(MaterialMediaModel(5, imageUri, RealPathUtil.getRealPath(requireContext(), imageUri)))
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    addMediaItemInList(MaterialMediaModel(5, realPath))
                }
            }
    }

    /**
     * Creates the target file first, so realPath and mImageCaptureUri are set before the camera
     * app starts. The file is shared through FileProvider under Constants.FILE_AUTHORITY, and the
     * camera writes into it through EXTRA_OUTPUT. Any failure is only logged, and no camera opens.
     */
    private fun openCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = createImageFile()
            mImageCaptureUri = FileProvider.getUriForFile(requireContext(), Constants.FILE_AUTHORITY, photoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            intent.putExtra("return-data", true)
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }

    /**
     * Opens the system document picker limited to openable images. The chosen Uri comes back to
     * galleryLauncher.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT, null).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra("return-data", true)
        }
        galleryLauncher.launch(intent)
    }

    /**
     * Makes an empty .jpg in the app's external pictures folder. Its name is SPT_, then the
     * current time in yyyyMMdd_HHmmss form, then digits added by createTempFile. As a side effect
     * it sets realPath, which the camera callback needs. If getExternalFilesDir returns null,
     * createTempFile falls back to the default temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "SPT_" + timestamp
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        realPath = image.absolutePath
        return image
    }

    /**
     * Opens the recorder dialog. Only a non-null audio Uri string becomes an attachment: a type 7
     * item whose id is the clock time in milliseconds cut to an Int. Readiness and failures are
     * only logged.
     */
    private fun openAudioRecordDialog() {
        val _dialogAudioRecord = VoiceSenderDialog(object : AudioRecordListener {
            override fun onAudioReady(audioUri: String?) {
                audioUri?.let { Log.e("onAudioReady:-", it) }
                if (audioUri != null) {
                    val audio = MaterialMediaModel(7, audioUri)
                    audio.id = System.currentTimeMillis().toInt()
                    addMediaItemInList(audio)
                }
            }

            override fun onReadyForRecord() {
                Log.e("onReadyForRecord:-", "ReadyForRecord")
            }

            override fun onRecordFailed(errorMessage: String?) {
                errorMessage?.let { Log.e("onRecordFailed:-", it) }
            }
        })
        _dialogAudioRecord.isBeepEnabled = true
        _dialogAudioRecord.show(parentFragmentManager, "VOICE")
    }

    /**
     * The single place where attachments are added. notifyDataSetChanged redraws the whole list.
     */
    private fun addMediaItemInList(item: MaterialMediaModel) {
        materialMediaItem.add(item)
        materialMediaAdapter.notifyDataSetChanged()
    }

    /**
     * Checks run in order. For parents, the selection is recomputed and at least one class is
     * required; then the message text must not be empty. Only exactly empty text fails, so spaces
     * alone pass. For staff, selectedClasses is not recomputed here and is sent as it stands.
     */
    private fun performValidation() {
        if (audience == "parents") {
            setSelectedClassIndex()
            if (totalClassesSelected < 1) {
                displayErrorMsg(R.string.selectClass)
                return
            }
        }
        val msg: String = binding.edMsg1.text.toString()
        if (msg == "") {
            displayErrorMsg(R.string.enterMsg)
            return
        }
        broadcastMsg(msg)
    }

    private fun displayErrorMsg(errorMsg: Int) {
        Utility.showToast(requireContext(), errorMsg)
    }

    /**
     * Shows the progress bar and fills the request from the stored user, the audience and the
     * class ids.
     */
    private fun broadcastMsg(msg: String?) {
        binding.pb.visibility = View.VISIBLE
        val broadCastRequest = BroadCastRequest()
        broadCastRequest.academicYearId = userModel.academicyearId
        broadCastRequest.userId = userModel.userId
        broadCastRequest.schoolId = userModel.schoolId
        broadCastRequest.audience = audience
        broadCastRequest.classIds = selectedClasses
        broadCastRequest.message = msg
        // Fixed send type for every message from this dialog.
        broadCastRequest.messageSendType = "Broadcast"

        // The whole request is serialised by Gson and sent as a single text/plain part, not as
        // separate form fields.
        val requestBody = Gson().toJson(broadCastRequest).toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        var filePart: MultipartBody.Part? = null
        // Type 5 and type 7 items both resolve a path, from mediaUrl when no Uri is stored or
        // through RealPathUtil otherwise. The loop keeps the last item's part, which under the
        // one-attachment rule is the only one. With no media, filePart stays null.
        if (materialMediaItem.isNotEmpty()) {
            for (mediaModel in materialMediaItem) {
                when (mediaModel.mediaType) {
                    5 -> {
                        val realPath = if (mediaModel.mediaUri == null) {
                            mediaModel.mediaUrl
                        } else {
                            RealPathUtil.getRealPath(context, mediaModel.mediaUri)
                        }

                        filePart = MultipartUtil.prepareFilePart("file", realPath)
                    }
                    7 -> {
                        val realPath = if (mediaModel.mediaUri == null) {
                            mediaModel.mediaUrl
                        } else {
                            RealPathUtil.getRealPath(context, mediaModel.mediaUri)
                        }

                        filePart = MultipartUtil.prepareFilePart("file", realPath)!!
                    }
                }
            }
        }
        // Callbacks run after the request ends, possibly after the dialog has closed. For that
        // reason the context is read once and may be null.
        service.BroadcastMsgWithFile(requestBody, filePart).enqueue(object : Callback<Bean> {
            override fun onResponse(call: Call<Bean>, response: Response<Bean?>) {
                val ctx = context

                if (response.body() != null) {
                    when (response.body()?.rcode) {
                        // Response code 100 means success, closes the dialog and has the day's tab
                        // reload; any other code keeps it open and shows the server's message.
                        100 -> {
                            // isAdded keeps dismiss from running on a fragment that has already
                            // been removed.
                            if (isAdded) this@DialogBroadcastMessage.dismiss()
                            EventBus.getDefault().post(RefreshActivityDataEvent())
                            ctx?.let { Utility.showToast(it, "" + response.body()?.msg) }
                        }
                        else -> {
                            ctx?.let { Utility.showToast(it, "" + response.body()?.msg) }
                        }
                    }
                } else {
                    // A null body, as Retrofit gives for an error status, gets the generic error
                    // message.
                    ctx?.let { Utility.showToast(it, it.getString(R.string.somethingWrongMsg)) }
                }

                // The progress bar is hidden after every response, whatever its outcome.
                binding.pb.visibility = View.GONE
            }

            override fun onFailure(call: Call<Bean>, t: Throwable) {
                binding.pb.visibility = View.GONE
                context?.let { Utility.showToast(it, it.getString(R.string.somethingWrongMsg)) }
            }
        })
    }

    /**
     * Rebuilds classIds and the count label from the shared set. Example: ids 4 and 9 checked give
     * "4,9" (in HashSet order) and "2 classes selected"; only id 4 checked gives "4" and "1 class
     * selected".
     */
    private fun setSelectedClassIndex() {
        var classBeanList = ArrayList<String>()
        val selectedItems = selectItemSet
        var selectedItemText = ""
        // An empty set clears selectedClasses and totalClassesSelected, which callers rely on.
        if (!selectItemSet.isEmpty()) {
            binding.totalClasses.visibility = View.VISIBLE
            val selectedItemList: ArrayList<String> = ArrayList()
            selectedItems.forEach {
                selectedItemList.add("${it.id}")
            }
            classBeanList.addAll(selectedItemList)

            totalClassesSelected = classBeanList.size
            if (totalClassesSelected > 1) {
                selectedClasses = classBeanList.joinToString(separator = ",")
                selectedItemText = totalClassesSelected.toString() + " classes selected"
            } else {
                // The set is non-empty in this branch, so index 0 exists.
                selectedClasses = classBeanList[0]
                selectedItemText = totalClassesSelected.toString() + " class selected"
            }
            Log.e("hui", "<<>> $selectedClasses")
            binding.totalClasses.text = selectedItemText
        } else {
            totalClassesSelected = 0
            selectedClasses = ""
            binding.totalClasses.text = selectedItemText
            binding.totalClasses.visibility = View.GONE
        }
    }

    /**
     * Loads every class of the school and academic year for an admin. The spinner list is cleared
     * before the body is checked, so a non-100 code or a null body leaves it empty; a null body
     * shows no toast.
     */
    private fun getAdminClassList() {
        binding.pb.visibility = View.VISIBLE

        /**
         * get admin class list
         */
        adminService.getClasses(
            userModel.schoolId,
            userModel.academicyearId
        ).enqueue(object : Callback<ClassBean?> {
            override fun onResponse(call: Call<ClassBean?>, response: Response<ClassBean?>) {
                val responseBody = response.body()
                spItemsList.clear()
                if (responseBody != null) {
                    when (responseBody.rcode) {
                        100 -> {
                            // Each class becomes a row labelled by Name, whose DropDownModel keeps
                            // Id, Name and the class model itself. Id is what later appears in
                            // classIds.
                            responseBody.data.also { classModels ->
                                spItemsList.addAll(
                                    classModels.map {
                                        CheckableSpinnerAdapter.SpinnerItem(
                                            DropDownModel(it.Id, it.Name, it),
                                            it.Name
                                        )
                                    }
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }
                        else -> {
                            Utility.showToast(
                                requireContext(),
                                "Classes could not be loaded. Please try again."
                            )
                        }
                    }
                }
                binding.pb.visibility = View.GONE
                // Clears the shared user model's loading flag, on success and on failure alike.
                userModel.isLoading = false
            }

            override fun onFailure(call: Call<ClassBean?>, t: Throwable) {
                binding.pb.visibility = View.GONE
                userModel.isLoading = false
                Utility.showToast(
                    requireContext(),
                    "Classes could not be loaded. Please try again."
                )
            }
        })
    }

    /**
     * Follows the same flow as the admin list, but the request also passes this user's id.
     */
    private fun getTeacherClassList() {
        binding.pb.visibility = View.VISIBLE

        /**
         * get teacher class list
         */
        teacherService.getMyAllClasses(
            userModel.schoolId,
            userModel.academicyearId,
            userModel.userId
        ).enqueue(object : Callback<ClassBean?> {
            override fun onResponse(call: Call<ClassBean?>, response: Response<ClassBean?>) {
                val responseBody = response.body()
                // As in the admin list, clearing comes first, so only a code of 100 repopulates
                // the spinner.
                spItemsList.clear()
                if (responseBody != null) {
                    when (responseBody.rcode) {
                        100 -> {
                            responseBody.data.also { classModels ->
                                spItemsList.addAll(
                                    classModels.map {
                                        CheckableSpinnerAdapter.SpinnerItem(
                                            DropDownModel(it.Id, it.Name, it),
                                            it.Name
                                        )
                                    }
                                )
                                adapter.notifyDataSetChanged()
                            }
                        }
                        else -> {
                            Utility.showToast(
                                requireContext(),
                                "Classes could not be loaded. Please try again."
                            )
                        }
                    }
                }
                binding.pb.visibility = View.GONE
                // Clears the loading flag and hides the progress bar whatever the response held.
                userModel.isLoading = false
            }

            override fun onFailure(call: Call<ClassBean?>, t: Throwable) {
                binding.pb.visibility = View.GONE
                userModel.isLoading = false
                Utility.showToast(
                    requireContext(),
                    "Classes could not be loaded. Please try again."
                )
            }
        })
    }
}
