/*
 * Builds the form for one quiz and saves it to the server as JSON fields plus multipart parts. The
 * picture can come from three result launchers (a camera or gallery file to upload, or a content
 * template whose address is kept in themeDataModel), and setImage keeps just one of them as the
 * current source. collId is empty until the first successful save, and that value decides the
 * header, the back prompt, whether questions can be added and whether questions are fetched in
 * onResume. The question-type sheet reports back through EventBus, which is registered only
 * between onStart and onStop.
 */
package com.solvirix.scientificstudy.library

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Login.model.helpArtical.QuestionTemplate
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityAddQueCollectionBinding
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.imageContent.ImageContentActivity
import com.solvirix.scientificstudy.library.adapter.CollQuestionAdapter
import com.solvirix.scientificstudy.library.fragm.BSCollectionQuestionType
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.library.model.question.CreateCollectionBean
import com.solvirix.scientificstudy.library.model.req.CreateCollectionReq
import com.solvirix.scientificstudy.library.viewmodel.CollectionViewModel
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

/**
 * The extra keys read here or passed to AddEditCollQueActivity and YoutubeVideoActivity. DATA
 * matches the key of ImageContentActivity's result.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"
private const val IS_ADD = "IS_ADD"
private const val IS_EDIT = "IS_EDIT"
private const val IS_VIEW = "IS_VIEW"
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val DATA = "DATA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"

/**
 * Creating, editing (ARG_COLLECTION_DETAIL, a CollectionListModel JSON) or viewing (IS_VIEW) a quiz:
 * title, description, who can see it, a picture (camera, gallery or a content template), a
 * YouTube video and its questions. Save goes to IService.addCollection; a question is added by
 * type (BSCollectionQuestionType, then AddEditCollQueActivity), saving a new quiz first.
 */
class CreateCollectionActivity : BaseActivity<ActivityAddQueCollectionBinding, CollectionViewModel>() {

    lateinit var mViewBinding: ActivityAddQueCollectionBinding
    private var mViewModel: CollectionViewModel? = null
    lateinit var userPref: UserPreference
    lateinit var userData: UserModel
    lateinit var iService: IService
    lateinit var collQuestionAdapter: CollQuestionAdapter
    private var customProgressDialog: CustomProgressDialog? = null

    /** Set by the picture chooser's actions: a camera picture comes back as a bitmap. */
    var isCamera = false
    /**
     * Empty until the server returns an id for this quiz; it is then sent on every later save.
     */
    private var collId: String = ""
    private var isView = false
    private var collectionData: CollectionListModel? = null
    /**
     * The local file to upload as "image". It is null when there is no new file, including when a
     * template picture or the stored picture is shown.
     */
    private var imagePath: String? = null
    /**
     * Sent with the save so that the stored picture is removed; it is reset once a save succeeds.
     */
    private var isDeleteExistingImage = false
    private var youtubeUrl: String = ""
    /**
     * Serialized into designSettings on save; it carries the template picture address and name.
     */
    private var themeDataModel = ThemeDataModel()
    /**
     * Set when Add question has to save a new quiz first; the sheet then opens only if that save
     * succeeds.
     */
    private var addQuestionAfterSave = false

    private val imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        if (isCamera) {
            // The camera's reply carries the picture as a bitmap under "data", not a file. It is
            // written to a JPEG in the cache at quality 90 so it can be uploaded like a gallery
            // file.
            val bitmap = result.data?.extras?.get("data") as? Bitmap ?: return@registerForActivityResult
            val file = File(cacheDir, "quiz_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setImage(file.absolutePath, file)
        } else {
            val uri = result.data?.data ?: return@registerForActivityResult
            // The gallery Uri is turned into a file path for the upload, while Glide shows the Uri
            // itself.
            setImage(RealPathUtil.getRealPath(this, uri), uri)
        }
    }

    private val templateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val json = result.data?.getStringExtra(DATA)
        if (result.resultCode == RESULT_OK && json != null) {
            val template = Gson().fromJson(json, QuestionTemplate::class.java)
            themeDataModel.imageContentUrl = template.templateImageUrl ?: ""
            themeDataModel.themeName = template.templateName ?: ""
            // A template replaces any stored picture, so the old one is marked for removal. The
            // null path means no file is uploaded and the template address is kept.
            isDeleteExistingImage = true
            setImage(null, template.templateImageUrl)
        }
    }

    private val youtubeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK && result.data?.hasExtra(YOUTUBE_LINK) == true) {
            // The returned link replaces the current one, and an empty link hides the preview.
            setYoutubeData(result.data!!.getStringExtra(YOUTUBE_LINK))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_que_collection
    }

    override fun getViewModel(): CollectionViewModel {
        mViewModel = ViewModelProviders.of(this).get(CollectionViewModel::class.java)
        return mViewModel!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getBinding()
        mViewBinding.viewModel = mViewModel
        setSupportActionBar(mViewBinding.toolbar)
        userPref = UserPreference.getInstance(this)
        userData = userPref.userData
        iService = DataRepo(IService::class.java, this).service
        readIntent()

        collQuestionAdapter = CollQuestionAdapter()
        collQuestionAdapter.setOnItemClickListener(object : CollQuestionAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                if (position < 0) return
                val intent = Intent(this@CreateCollectionActivity, AddEditCollQueActivity::class.java)
                intent.putExtra(COLLECTION_ID, collId)
                intent.putExtra(IS_EDIT, true)
                intent.putExtra(IS_VIEW, isView)
                intent.putExtra(Constants.EXTRA_SELECTED_QUE_ID, collQuestionAdapter.currentList[position].id.toString())
                startActivity(intent)
            }
        })
        mViewBinding.rvQuestion.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvQuestion.adapter = collQuestionAdapter

        fillForm()
        loadShareModes()
        attachListener()
        // Runs after the listeners are set, so view mode hides the controls whatever the form
        // filled in.
        if (isView) disableForm()
    }

    private fun readIntent() {
        if (intent.hasExtra(ARG_COLLECTION_DETAIL)) {
            collectionData = Gson().fromJson(intent.getStringExtra(ARG_COLLECTION_DETAIL), CollectionListModel::class.java)
            // Editing an existing quiz starts with its id, so its questions load in onResume and
            // Add question opens the type sheet directly.
            collId = collectionData!!.id.toString()
        }
        isView = intent.getBooleanExtra(IS_VIEW, false)
    }

    private fun showHeader() {
        mViewBinding.txtQuestionsType.text = when {
            isView -> "Quiz"
            collId.isEmpty() -> "Create Quiz"
            else -> "Edit Quiz"
        }
    }

    private fun fillForm() {
        showHeader()
        val data = collectionData ?: return
        mViewBinding.edtTitle.setText(data.title)
        mViewBinding.edtDescription.setText(data.description)
        if (data.designSettings.isNotEmpty()) {
            // Settings that fail to parse, or that parse to null, fall back to a default
            // ThemeDataModel, so the template fields are never null.
            themeDataModel = try { Gson().fromJson(data.designSettings, ThemeDataModel::class.java) } catch (e: JsonParseException) { null } ?: ThemeDataModel()
        }
        when {
            // A stored picture takes precedence; a template picture is shown only when the quiz
            // has no stored image path.
            data.imagePath.isNotEmpty() -> setImage(null, Helper.imageBaseUrl(this) + data.imagePath)
            themeDataModel.imageContentUrl.isNotEmpty() -> setImage(null, themeDataModel.imageContentUrl)
        }
        setYoutubeData(data.videoLink)
    }

    private fun attachListener() {
        mViewBinding.txtImageAttachment.setOnClickListener(CameraPickClickListener(this))
        mViewBinding.imgDeleteImage.setOnClickListener {
            // Clears both sources and marks the stored picture for removal, so the next save
            // leaves the quiz with no picture.
            isDeleteExistingImage = true
            imagePath = null
            themeDataModel.imageContentUrl = ""
            mViewBinding.imgQuestion.setImageResource(0)
            mViewBinding.imgQuestion.visibility = View.GONE
            mViewBinding.imgDeleteImage.visibility = View.GONE
            mViewBinding.txtImageAttachment.visibility = View.VISIBLE
        }
        mViewBinding.txtLblIntroVideo.setOnClickListener { openYoutubeActivity() }
        mViewBinding.imgSetting.setOnClickListener { openYoutubeActivity() }
        mViewBinding.txtRichTextView.setDefaultClickListener(false)
        mViewBinding.txtRichTextView.setClickListener { _, _ -> openYoutubeActivity() }
        mViewBinding.imgExpand.setOnClickListener {
            mViewBinding.edtDescription.visibility =
                if (mViewBinding.edtDescription.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        mViewBinding.btnAddCollection.setOnClickListener {
            // A saved quiz opens the type sheet right away. An unsaved one is checked and saved
            // first, because new questions need its id.
            if (collId.isNotEmpty()) {
                BSCollectionQuestionType.newInstance().show(supportFragmentManager, "")
            } else if (isValidData()) {
                addQuestionAfterSave = true
                saveCollection()
            }
        }
        mViewBinding.txtSave.setOnClickListener {
            if (isValidData()) saveCollection()
        }
        mViewBinding.imgCancel.setOnClickListener { onBackPressed() }
    }

    /** View mode: the quiz and its questions can be read, nothing saved. */
    private fun disableForm() {
        mViewBinding.edtTitle.isEnabled = false
        mViewBinding.edtDescription.isEnabled = false
        mViewBinding.spShareMode.isEnabled = false
        mViewBinding.txtImageAttachment.visibility = View.GONE
        mViewBinding.imgDeleteImage.visibility = View.GONE
        mViewBinding.txtLblIntroVideo.isEnabled = false
        mViewBinding.imgSetting.visibility = View.GONE
        mViewBinding.btnAddCollection.visibility = View.GONE
        mViewBinding.txtSave.visibility = View.GONE
    }

    // ---- picture ----------------------------------------------------------------------------

    fun openCamera() {
        if (!Utility.IsCameraPermissionGranted(this)) {
            // Without camera permission this only asks for it, with request code 1, and returns;
            // the camera is not opened this time.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            return
        }
        imageLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    fun openGallery() {
        imageLauncher.launch(Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"))
    }

    fun openContentTemplate() {
        templateLauncher.launch(Intent(this, ImageContentActivity::class.java))
    }

    /** A picked file (path) to upload, or a template picture (no path), shown in place. */
    private fun setImage(path: String?, source: Any?) {
        // Only one picture source is kept: a picked file clears the template address.
        imagePath = path
        if (path != null) themeDataModel.imageContentUrl = ""
        mViewBinding.imgQuestion.visibility = View.VISIBLE
        // In view mode the delete control stays hidden even when a picture is shown.
        mViewBinding.imgDeleteImage.visibility = if (isView) View.GONE else View.VISIBLE
        mViewBinding.txtImageAttachment.visibility = View.GONE
        Glide.with(this).load(source).placeholder(R.drawable.ic_placeholder).into(mViewBinding.imgQuestion)
    }

    // ---- video ------------------------------------------------------------------------------

    private fun openYoutubeActivity() {
        // In view mode with no link there is nothing to open; otherwise the current link is handed
        // over, empty or not.
        if (isView && youtubeUrl.isEmpty()) return
        youtubeLauncher.launch(Intent(this, YoutubeVideoActivity::class.java).putExtra(YOUTUBE_LINK, youtubeUrl))
    }

    private fun setYoutubeData(url: String?) {
        youtubeUrl = url ?: ""
        if (youtubeUrl.isNotEmpty()) {
            mViewBinding.txtRichTextView.visibility = View.VISIBLE
            mViewBinding.txtRichTextView.setLink(youtubeUrl, YoutubeViewListener())
        } else {
            mViewBinding.txtRichTextView.removeAllViews()
            mViewBinding.txtRichTextView.visibility = View.GONE
        }
    }

    // ---- share mode -------------------------------------------------------------------------

    private fun loadShareModes() {
        val cached = userPref.shareMode
        // Share modes are fetched once and cached in the preferences. A failed or refused fetch
        // leaves the spinner empty, and the title check then reports that no choice was made.
        if (cached?.data != null) {
            fillShareModes(cached)
            return
        }
        iService.getItemShareMode().enqueue(object : Callback<ShareModeBean> {
            override fun onResponse(call: Call<ShareModeBean>, response: Response<ShareModeBean>) {
                val body = response.body()
                if (body?.rcode == 100) {
                    userPref.shareMode = body
                    fillShareModes(body)
                }
            }

            override fun onFailure(call: Call<ShareModeBean>, t: Throwable) {}
        })
    }

    private fun fillShareModes(bean: ShareModeBean) {
        // The hint row has id -1, which shareModeId turns into 0 so that it never passes
        // validation.
        val list = arrayListOf(DropDownModel(-1, "Visible to"))
        bean.data!!.forEach { list.add(DropDownModel(it.id, it.title)) }
        mViewBinding.spShareMode.adapter = DropDownAdapter(this, R.layout.row_spinner, list)
        // A new quiz starts on the mode with id 3. With rows [-1 hint, 1, 2, 3], index 3 is
        // selected; an id not in the list leaves the hint selected.
        val selected = collectionData?.shareModeId ?: 3
        list.forEachIndexed { i, it -> if (it.id == selected) mViewBinding.spShareMode.setSelection(i) }
    }

    /**
     * Gives 0 for the hint row, for no selection, or for any non-positive id.
     */
    private fun shareModeId(): Int = (mViewBinding.spShareMode.selectedItem as? DropDownModel)?.id?.takeIf { it > 0 } ?: 0

    // ---- saving -----------------------------------------------------------------------------

    /** The checks in order; the first that fails is shown and stops the save. */
    private fun isValidData(): Boolean {
        val message = when {
            mViewBinding.edtTitle.text.toString().isBlank() -> "Required quiz title"
            shareModeId() == 0 -> "Please select who can see it"
            gradeId() == 0 || subjectId() == 0 -> "Please select grade and subject in the library first"
            else -> return true
        }
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.str_pls_fix_error))
            .setMessage(message)
            .setPositiveButton("OK", DismissClickListener)
            .show()
        return false
    }

    /**
     * The quiz's own grade and subject win; a new quiz uses the grade and subject picked in the
     * library, and 0 when there is none.
     */
    private fun gradeId(): Int = collectionData?.grade ?: userPref.masterGradeData?.id ?: 0
    private fun subjectId(): Int = collectionData?.subjectId ?: userPref.masterSubjectData?.id ?: 0

    private fun saveCollection() {
        val req = CreateCollectionReq()
        if (collId.isNotEmpty()) req.id = collId
        req.isDeleteExistingImage = isDeleteExistingImage
        req.shareModeId = shareModeId().toString()
        // The quiz is flagged public only when the share mode id is 2.
        req.isPublic = shareModeId() == 2
        req.schoolId = userData.schoolId.toString()
        req.userId = userData.userId.toString()
        req.studentId = userData.studentId.toString()
        req.title = mViewBinding.edtTitle.text.toString().trim()
        req.description = mViewBinding.edtDescription.text.toString().trim()
        req.grade = gradeId().toString()
        req.subjectId = subjectId().toString()
        req.videoLink = youtubeUrl
        req.designSettings = Gson().toJson(themeDataModel)

        // A multipart body needs a part; the link goes as one, the picture file as "image".
        val parts = arrayListOf(MultipartBody.Part.createFormData("videourl", youtubeUrl))
        // A part for the picture is added only when the util returns one for imagePath; otherwise
        // only the link part is sent.
        MultipartUtil.prepareFilePart(this, "image", imagePath)?.let { parts.add(it) }

        // The dialog cannot be cancelled, so the form stays blocked until a reply or a failure
        // dismisses it.
        customProgressDialog = CustomProgressDialog(this).apply { show(); setCancelable(false) }
        iService.addCollection(Gson().toJson(req), parts).enqueue(object : Callback<CreateCollectionBean> {
            override fun onResponse(call: Call<CreateCollectionBean>, response: Response<CreateCollectionBean>) {
                customProgressDialog?.dismiss()
                val body = response.body()
                Utility.showToast(this@CreateCollectionActivity, body?.msg ?: "Could not save the quiz. Please try again")
                // A save counts only with rcode 100 and a returned id. That id becomes collId, so
                // later saves update this quiz instead of creating another.
                if (body?.rcode == 100 && body.data?.id != null) {
                    collId = body.data!!.id.toString()
                    // Clearing the file and the removal flag stops a second save from uploading
                    // the same picture or removing it again.
                    imagePath = null
                    isDeleteExistingImage = false
                    showHeader()
                    // The library's quiz list reloads on this event.
                    EventBus.getDefault().post(QueDetailRes())
                    if (addQuestionAfterSave) BSCollectionQuestionType.newInstance().show(supportFragmentManager, "")
                }
                // Reset on every reply, so a failed save does not open the sheet at the next
                // successful one.
                addQuestionAfterSave = false
            }

            override fun onFailure(call: Call<CreateCollectionBean>, t: Throwable) {
                customProgressDialog?.dismiss()
                addQuestionAfterSave = false
                Utility.showToast(this@CreateCollectionActivity, "Could not save the quiz. Please try again")
            }
        })
    }

    // ---- questions --------------------------------------------------------------------------

    /** The type picked in BSCollectionQuestionType: a new question of that type for this quiz. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionQuestionTypeEvent(event: CollectionQuestionTypeEvent) {
        // The new question is tied to this quiz through collId, which is already set because the
        // sheet opens only for a saved quiz.
        val intent = Intent(this, AddEditCollQueActivity::class.java)
        intent.putExtra(COLLECTION_ID, collId)
        intent.putExtra(QUE_TYPE, CollectionQuestionTypeEvent(event.type))
        startActivity(intent)
    }

    private fun getQuestions() {
        iService.getQuestionsFromCollection(userData.userId.toString(), collId).enqueue(object : Callback<CollQuestionDetailBean> {
            override fun onResponse(call: Call<CollQuestionDetailBean>, response: Response<CollQuestionDetailBean>) {
                val body = response.body()
                // Any reply other than rcode 100 empties the list. A successful one is copied into
                // a new ArrayList before it is submitted.
                collQuestionAdapter.submitList(if (body?.rcode == 100) body.data?.let { ArrayList(it) } else emptyList())
            }

            override fun onFailure(call: Call<CollQuestionDetailBean>, t: Throwable) {
                Utility.showToast(this@CreateCollectionActivity, "Could not load the questions. Please try again")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The question-type event is received only while this screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every return, including from AddEditCollQueActivity, so added or edited
        // questions appear; an unsaved quiz has nothing to fetch.
        if (collId.isNotEmpty()) getQuestions()
    }

    /** Leaving asks first, unless the quiz is only being viewed. */
    override fun onBackPressed() {
        if (isView) {
            finish()
            return
        }
        AlertDialog.Builder(this)
            .setTitle("Alert")
            .setMessage(if (collId.isEmpty()) "It is not saved, Do you want to leave?" else "Make sure to save the content before you leave.")
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, CancelClickListener)
            .show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up button goes through the same leave prompt.
        onBackPressed()
        return true
    }
}
