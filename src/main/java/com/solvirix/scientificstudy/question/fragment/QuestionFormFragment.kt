/*
 * Base fragment for every question form. It builds the answer part for the chosen type, collects
 * media, settings and spinner choices, checks them, and sends the question as a multipart request.
 * Subclasses set queId, collId and isView before onViewCreated, which reads them to load an
 * existing question and lock the form; subclasses also supply the colour, option and dialog
 * listeners. Type changes arrive through EventBus while the fragment is started. Results of the
 * theme, YouTube and image screens come back through activity-result launchers. The save button
 * and the type label live in the host activity's layout and are found through it.
 */
package com.solvirix.scientificstudy.question.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.asynctaskcoffee.audiorecorder.uikit.VoiceSenderDialog
import com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener
import com.bumptech.glide.Glide
import com.github.irshulx.models.EditorTextStyle
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import com.solvirix.scientificstudy.library.YoutubeVideoActivity
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.question.QuesThemeActivity
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.model.Answer
import com.solvirix.scientificstudy.question.model.CreateQueAnsRes
import com.solvirix.scientificstudy.question.model.CreateQueRes
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.QuestionDetailBean
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import io.github.ponnamkarthik.richlinkpreview.ViewListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Locale

/**
 * Extra keys of the theme screen (ThemeDataModel JSON) and the YouTube screen (the link).
 */
private const val QUE_THEME_MEDIA = "QUE_THEME_MEDIA"
private const val YOUTUBE_LINK = "YOUTUBE_LINK"

/**
 * The question form on fragment_true_false_question, shared by the four question screens: a new
 * question (AddQuestionFragment), a question of the library to view or edit (EditQuestionFragment)
 * and the same two inside a quiz (library.fragm.AddCollectionQueFr / EditCollectionQueFr). Each of
 * them hands in its own colour, option and animation listeners.
 *
 * The question (its title) is written in the rich-text editor. Type codes: 1 multiple choice,
 * 2 multiple selection, 3 fill in the blanks, 4 true/false, 5 descriptive, 6 short answer. Saving
 * goes to IService.createQuestion, or editQuestion when queId names a question.
 */
abstract class QuestionFormFragment : Fragment(), BSTopicListFragment.TopicListListener {

    lateinit var binding: FragmentTrueFalseQuestionBinding
    lateinit var optionAdapter: MultipleChoiceQueAdapter
    /**
     * Starts as 4, so a new form opens as a true/false question until a type is picked or loaded.
     */
    var selectedQueType: Int = 4
    /**
     * Created anew for each save and dismissed when the save's result arrives.
     */
    var customProgressDialog: CustomProgressDialog? = null

    /** The question shown ("" while adding), the quiz it belongs to ("" outside a quiz), read-only. */
    protected var queId: String = ""
    protected var collId: String = ""
    /**
     * Read in onViewCreated and again at the end of fillForm; while true, the save button is
     * hidden and its listener sends nothing.
     */
    protected var isView: Boolean = false

    /** Colours picked for the true and the false answer (0 = none). */
    protected var colorOfTrue: Int = 0
    protected var colorOfFalse: Int = 0

    /**
     * Built in onCreate and used for every request of this form.
     */
    lateinit var iService: IService
    private lateinit var userPref: UserPreference
    private lateinit var userData: UserModel
    /**
     * The pending save; onDestroy disposes it, so no result is handled after the fragment is
     * destroyed.
     */
    var disposable: Disposable? = null

    /**
     * 0 until a topic is picked or loaded, and sent as "0" in that case.
     */
    private var topicId: Int = 0
    /**
     * Seconds to answer, one of TIMERS; 0 means no limit.
     */
    private var timerInSeconds: Int = 0
    private var youtubeUrl: String = ""
    /**
     * Local path of a newly picked image; null means there is no new image file to upload.
     */
    private var imagePath: String? = null
    /**
     * Local recording to upload; stays null for audio that came from the server.
     */
    private var audioPath: String? = null
    /**
     * Playback source: either the recording just made or the server address of the stored audio.
     */
    private var audioUrl: String? = null
    /**
     * Set by the delete buttons and sent with the save, so the server can drop the stored file.
     */
    private var isDeleteExistingImage = false
    private var isDeleteExistingAudio = false
    /**
     * Created on the first play; released when the audio is deleted or the fragment is destroyed.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Theme returned by the theme screen; its dueDate is set on this form.
     */
    var themeDataModel: ThemeDataModel = ThemeDataModel()

    /** Ids to select in the spinners once their lists are there. */
    private var gradeId: Int = 0
    private var subjectId: Int = 0
    /**
     * These defaults are selected when nothing else is known; levelId 1 is "Easy", the first entry
     * of LEVELS.
     */
    private var shareModeId: Int = 3
    private var levelId: Int = 1

    /**
     * Each listener is requested once, while the views are wired from onViewCreated, so subclasses
     * must be able to build them at that point.
     */
    protected abstract fun trueColorClickListener(): View.OnClickListener
    protected abstract fun falseColorClickListener(): View.OnClickListener
    protected abstract fun editorColorClickListener(): View.OnClickListener
    protected abstract fun optionClickListener(): MultipleChoiceQueAdapter.OnItemClickListener

    /** Folding the advanced settings away; null folds without animation. */
    protected open fun collapseAnimation(view: View, initialHeight: Int): Animation? = null
    /**
     * Default expand animation; toggleAdvance sets its duration to 300 ms.
     */
    protected open fun expandAnimation(view: View, targetHeight: Int): Animation = ExpandAnimation(view, targetHeight)
    /**
     * Text put in the answer field for types 3 and 6. The comma separator matches the split in
     * answerList, so a loaded list saves back as the same answers.
     */
    protected open fun answerText(answers: List<Answer>): String = answers.joinToString(", ", transform = AnswerToCharSequence)
    /**
     * Handler of the OK button on the validation message.
     */
    protected open fun messageListener(): DialogInterface.OnClickListener = CancelDialogClickListener
    /**
     * Listener of the YouTube link preview, handed to setLink each time a link is shown.
     */
    protected open fun linkListener(): ViewListener = YoutubeViewListener()

    /**
     * Launchers are registered while the fragment is constructed, as the activity-result API
     * requires. The returned theme replaces the whole model, so the due date chosen on this form
     * is carried over by hand.
     */
    private val themeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data?.hasExtra(QUE_THEME_MEDIA) == true) {
            val dueDate = themeDataModel.dueDate
            themeDataModel = Gson().fromJson(it.data!!.getStringExtra(QUE_THEME_MEDIA), ThemeDataModel::class.java)
            themeDataModel.dueDate = dueDate
            showTheme()
        }
    }

    /**
     * A returned link goes through setYoutubeData, which also shows its preview.
     */
    private val youtubeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data?.hasExtra(YOUTUBE_LINK) == true) {
            setYoutubeData(it.data!!.getStringExtra(YOUTUBE_LINK))
        }
    }

    /**
     * The image is displayed from its content URI, while the save uploads the file path from
     * RealPathUtil.
     */
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (it.resultCode == Activity.RESULT_OK && uri != null) {
            imagePath = RealPathUtil.getRealPath(requireContext(), uri)
            Glide.with(this).load(uri).into(binding.imgQuestion)
            binding.relLinkAttachment.visibility = View.VISIBLE
            binding.txtImageAttachment.visibility = View.GONE
        }
    }

    /**
     * The user's saved master grade and subject, when present, become the preselected spinner ids;
     * fillForm may replace them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iService = DataRepo(IService::class.java, context).service
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData
        userPref.masterGradeData?.let { gradeId = it.id }
        userPref.masterSubjectData?.let { subjectId = it.id }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_true_false_question, container, false)
        return binding.root
    }

    /**
     * Order matters here. optionAdapter must exist before setQueType touches its list, and the
     * levels spinner is filled before the details can select in it. The details load after the
     * default type is set, so the type set by fillForm wins.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two empty options to start with, the minimum that checkMessage accepts for types 1 and
        // 2.
        optionAdapter = MultipleChoiceQueAdapter(requireContext(), arrayListOf(OptionModel(), OptionModel()))
        optionAdapter.setOnItemClickListener(optionClickListener())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = optionAdapter
        setUpEditor()
        attachListener()
        // Levels get ids 1 to 3 from their index; for example, "Hard" at index 2 has id 3.
        fillSpinner(binding.spinner, "Difficulty level", LEVELS.mapIndexed { i, it -> DropDownModel(i + 1, it) }, levelId)
        loadLists()
        setQueType(selectedQueType)
        if (queId.isNotEmpty()) getQuestionDetails()
        if (isView) disableForm()
    }

    /**
     * Registered only while started, so type events posted while the form is stopped are not
     * received; register and unregister stay paired.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Disposing cancels a running save, and releasing frees the player's resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        mediaPlayer?.release()
    }

    /** The type picked in BSQuestionType. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionTypeEvent(event: QuestionTypeEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch the views.
        setQueType(event.type)
    }

    /** Shows the answer part of the type and names the type in the host's header. */
    fun setQueType(type: Int) {
        // Marked answers are cleared only when the type really changes. For example, leaving type
        // 2 with two options marked starts type 1 with none marked. fillForm sets the type before
        // filling the options, so the loaded marks are kept.
        if (type != selectedQueType) optionAdapter.list.forEach { it.isSelected = false }
        selectedQueType = type
        binding.relMultiChoice.visibility = if (type == 1 || type == 2) View.VISIBLE else View.GONE
        binding.lineTrueFalse.visibility = if (type == 4) View.VISIBLE else View.GONE
        // Types 3, 5 and 6 share one text field; only its hint changes.
        binding.edtAnswer.visibility = if (type == 3 || type == 5 || type == 6) View.VISIBLE else View.GONE
        binding.edtAnswer.hint = when (type) {
            3 -> "Answers of the blanks (___), separated by commas"
            5 -> "Model answer (optional)"
            else -> "Accepted answers, separated by commas"
        }
        optionAdapter.notifyDataSetChanged()
        // An unknown type has no name in QUE_TYPES, which leaves the header label empty; a host
        // without the label is skipped.
        activity?.findViewById<TextView>(R.id.txtQuestionsType)?.text = QUE_TYPES[type]
    }

    /**
     * Wires the toolbar buttons to the rich-text editor that holds the question title.
     */
    private fun setUpEditor() {
        binding.actionH1.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H1) }
        binding.actionH2.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H2) }
        binding.actionH3.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H3) }
        binding.actionBold.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BOLD) }
        binding.actionItalic.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.ITALIC) }
        binding.actionIndent.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.INDENT) }
        binding.actionOutdent.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.OUTDENT) }
        binding.actionBlockquote.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE) }
        binding.actionBulleted.setOnClickListener { binding.editor.insertList(false) }
        binding.actionUnorderedNumbered.setOnClickListener { binding.editor.insertList(true) }
        binding.actionHr.setOnClickListener { binding.editor.insertDivider() }
        binding.actionColor.setOnClickListener(editorColorClickListener())
        // The editor has no image button; an image is attached through the attachment menu
        // instead.
        binding.actionInsertImage.visibility = View.GONE
        binding.actionInsertLink.setOnClickListener { binding.editor.insertLink() }
        binding.actionErase.setOnClickListener { binding.editor.clearAllContents() }
        binding.editor.setNormalTextSize(19)
        binding.editor.setEditorTextColor("#022E5F")
    }

    /**
     * Sets up all click handling of the form, including the save button, once per view.
     */
    private fun attachListener() {
        binding.imgCPForTrue.setOnClickListener(trueColorClickListener())
        binding.imgCPForFalse.setOnClickListener(falseColorClickListener())
        // The two answers of a true/false question are exclusive.
        binding.rbTrue.setOnClickListener { binding.rbFalse.isChecked = false }
        binding.rbFalse.setOnClickListener { binding.rbTrue.isChecked = false }
        // New options start empty; checkMessage rejects blank ones, so an added option must be
        // filled in or removed.
        binding.txtAdd.setOnClickListener { optionAdapter.add(OptionModel()) }
        binding.txtAdvance.setOnClickListener { toggleAdvance() }
        binding.txtAttachment.setOnClickListener { showAttachmentMenu(it) }
        // Opens the gallery for images only; the result lands in imageLauncher.
        binding.txtImageAttachment.setOnClickListener {
            imageLauncher.launch(Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"))
        }
        // Drops any newly picked image, marks the stored one for deletion, and shows the picker
        // link again.
        binding.imgDeleteImage.setOnClickListener {
            isDeleteExistingImage = true
            imagePath = null
            binding.imgQuestion.setImageResource(0)
            binding.txtImageAttachment.visibility = View.VISIBLE
            binding.relLinkAttachment.visibility = View.GONE
        }
        // The link field and its preview both open the YouTube screen with the current link, so
        // the link is edited there; the preview's own click handling is turned off first.
        binding.edtVideoLink.setOnClickListener { openYoutubeActivity() }
        binding.txtRichTextView.setDefaultClickListener(false)
        binding.txtRichTextView.setClickListener { _, _ -> openYoutubeActivity() }
        // An empty link clears both the preview and the value sent with the save.
        binding.imgDeleteLink.setOnClickListener { setYoutubeData("") }
        // Removes both the recording and the playback source, and frees any player.
        binding.includeAudio!!.imgDeleteAudio.setOnClickListener {
            isDeleteExistingAudio = true
            audioPath = null
            audioUrl = null
            mediaPlayer?.release()
            mediaPlayer = null
            binding.includeAudio!!.root.visibility = View.GONE
        }
        binding.includeAudio!!.checkPlayPause.setOnClickListener { playPauseAudio() }
        binding.txtQueTime.setOnClickListener { showTimerChoice() }
        binding.txtSlideLayout.setOnClickListener { openThemeActivity() }
        binding.imgSetting.setOnClickListener { openThemeActivity() }
        binding.edtDueDate.setOnClickListener { showDueDatePicker() }
        // The topic sheet gets the selected grade and subject ids, 0 for each spinner still on its
        // header; the chosen topic comes back through onTopicListRowClick.
        binding.edtTopic.setOnClickListener {
            BSTopicListFragment.newInstance(selectedId(binding.spClass), selectedId(binding.spSubject)).apply {
                mListener = this@QuestionFormFragment
                show(this@QuestionFormFragment.parentFragmentManager, "")
            }
        }
        // The save button lives in the host activity's layout; in view mode, or when a check
        // fails, nothing is sent.
        activity?.findViewById<View>(R.id.txtSave)?.setOnClickListener {
            if (!isView && isValidData()) saveQuestion()
        }
    }

    /**
     * Shows or hides the advanced settings; when a subclass gives no collapse animation, the block
     * is hidden at once.
     */
    private fun toggleAdvance() {
        val lin = binding.linAdvance
        if (lin.visibility == View.VISIBLE) {
            val animation = collapseAnimation(lin, lin.measuredHeight)
            if (animation == null) lin.visibility = View.GONE else lin.startAnimation(animation.apply { duration = 300 })
        } else {
            // Measures the block at the scroll view's width with unbounded height, to learn its
            // full height before it is shown.
            lin.measure(View.MeasureSpec.makeMeasureSpec(binding.scrollView.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            // The block starts one pixel tall, so it appears closed while the animation receives
            // the measured full height.
            lin.layoutParams.height = 1
            lin.visibility = View.VISIBLE
            lin.startAnimation(expandAnimation(lin, lin.measuredHeight).apply { duration = 300 })
        }
    }

    /**
     * Choosing image only reveals the image box, where the gallery is opened; video reveals the
     * link box, and audio opens the recorder.
     */
    private fun showAttachmentMenu(anchor: View) {
        val popupMenu = PopupMenu(requireContext(), anchor, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.que_attachment_menu, popupMenu.menu)
        // Users who may not upload images get no image item, as on the material screens.
        popupMenu.menu.findItem(R.id.menu_image).isVisible = userData.isAllowUploadImages
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_image -> binding.relLinkAttachment.visibility = View.VISIBLE
                R.id.menu_video -> binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                R.id.menu_audio -> openAudioRecordDialog()
            }
            true
        }
        popupMenu.show()
    }

    /**
     * A finished recording fills both audioPath, for upload, and audioUrl, for playback. A null
     * result changes nothing, and a failure shows the library's message.
     */
    private fun openAudioRecordDialog() {
        val dialog = VoiceSenderDialog(object : AudioRecordListener {
            override fun onAudioReady(audioUri: String?) {
                if (audioUri != null) {
                    audioPath = audioUri
                    audioUrl = audioUri
                    binding.includeAudio!!.root.visibility = View.VISIBLE
                }
            }

            override fun onReadyForRecord() {}

            override fun onRecordFailed(errorMessage: String?) {
                Utility.showToast(context, errorMessage)
            }
        })
        dialog.isBeepEnabled = true
        dialog.show(parentFragmentManager, "VOICE")
    }

    /**
     * The first tap on a new source builds a player that starts once prepareAsync completes; later
     * taps pause or resume it. When playback ends, the play/pause box is unchecked.
     */
    private fun playPauseAudio() {
        val player = mediaPlayer
        if (player != null && player.isPlaying) {
            player.pause()
        } else if (player != null) {
            player.start()
        } else if (audioUrl != null) {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(audioUrl)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { binding.includeAudio!!.checkPlayPause.isChecked = false }
                prepareAsync()
            }
        }
    }

    /**
     * Labels are built from TIMERS in the same order, so the chosen index maps back to seconds;
     * for example, index 2 gives 60.
     */
    private fun showTimerChoice() {
        val labels = TIMERS.map { if (it == 0) "No time limit" else "$it seconds" }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle("Time to answer")
            .setItems(labels) { dialog, which ->
                timerInSeconds = TIMERS[which]
                showTimer()
                dialog.dismiss()
            }
            .show()
    }

    private fun showTimer() {
        binding.txtQueTime.text = if (timerInSeconds == 0) "No time limit" else "$timerInSeconds seconds"
    }

    /**
     * The picker opens on today. Its month is zero-based, hence the +1, and Locale.US keeps the
     * digits ASCII in the four-digit-year, two-digit-month, two-digit-day text.
     */
    private fun showDueDatePicker() {
        val c = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            themeDataModel.dueDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            binding.edtDueDate.setText(themeDataModel.dueDate)
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The theme screen receives the current model as JSON and returns an edited one to
     * themeLauncher.
     */
    private fun openThemeActivity() {
        themeLauncher.launch(Intent(requireContext(), QuesThemeActivity::class.java).putExtra(QUE_THEME_MEDIA, Gson().toJson(themeDataModel)))
    }

    private fun showTheme() {
        // An empty theme name shows the default label.
        binding.txtSlideLayout.text = themeDataModel.themeName.ifEmpty { "Slide layout" }
        binding.edtDueDate.setText(themeDataModel.dueDate)
    }

    private fun openYoutubeActivity() {
        youtubeLauncher.launch(Intent(requireContext(), YoutubeVideoActivity::class.java).putExtra(YOUTUBE_LINK, youtubeUrl))
    }

    /** A link shows its preview card; an empty one clears it. */
    private fun setYoutubeData(url: String?) {
        // Null is treated as no link.
        youtubeUrl = url ?: ""
        binding.edtVideoLink.setText(youtubeUrl)
        if (youtubeUrl.isNotEmpty()) {
            binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
            binding.txtRichTextView.setLink(youtubeUrl, linkListener())
        } else {
            binding.txtRichTextView.removeAllViews()
        }
    }

    override fun onTopicListRowClick(itemData: TopicDataModel) {
        // A topic without an id leaves topicId at 0.
        topicId = itemData.id ?: 0
        binding.edtTopic.setText(itemData.title)
    }

    // ---- lists of the spinners --------------------------------------------------------------

    private fun loadLists() {
        // The selection lambdas read gradeId and subjectId when the response arrives, so ids set
        // by fillForm before the lists come in are still selected; if the lists come first,
        // fillForm selects the ids itself.
        iService.getMasterGrade(userData.businessType).enqueue(masterCallback(binding.spClass, "Select grade") { gradeId })
        iService.getMasterSubject(userData.businessType).enqueue(masterCallback(binding.spSubject, "Select subject") { subjectId })
        // Share modes are cached in the user preferences after the first successful load and
        // reused afterwards.
        val cached = userPref.shareMode
        if (cached?.data != null) {
            fillShareModes(cached)
        } else {
            iService.getItemShareMode().enqueue(object : Callback<ShareModeBean> {
                override fun onResponse(call: Call<ShareModeBean>, response: Response<ShareModeBean>) {
                    val body = response.body()
                    // rcode 100 is the success code checked throughout this class; isAdded skips
                    // the work when the response comes after the fragment has left.
                    if (body?.rcode == 100 && isAdded) {
                        userPref.shareMode = body
                        fillShareModes(body)
                    }
                }

                // A failed load leaves the spinner without rows, so the save check then asks the
                // user to pick who can see the question.
                override fun onFailure(call: Call<ShareModeBean>, t: Throwable) {}
            })
        }
    }

    private fun fillShareModes(bean: ShareModeBean) {
        fillSpinner(binding.spShareMode, "Visible to", bean.data!!.map { DropDownModel(it.id, it.title) }, shareModeId)
    }

    /**
     * One callback shape serves both grade and subject, which share GradeBean; its failure message
     * names the spinner's header.
     */
    private fun masterCallback(spinner: Spinner, header: String, selected: () -> Int) = object : Callback<GradeBean> {
        override fun onResponse(call: Call<GradeBean>, response: Response<GradeBean>) {
            val body = response.body()
            if (body?.rcode == 100 && isAdded) fillSpinner(spinner, header, body.data.map { DropDownModel(it.Id, it.value) }, selected())
        }

        override fun onFailure(call: Call<GradeBean>, t: Throwable) {
            if (isAdded) Utility.showToast(context, "Could not load $header. Please try again")
        }
    }

    /**
     * Row 0 is always a header with id -1, so the spinner starts on a real value only when
     * selectId matches one.
     */
    private fun fillSpinner(spinner: Spinner, header: String, rows: List<DropDownModel>, selectId: Int) {
        val list = arrayListOf(DropDownModel(-1, header))
        list.addAll(rows)
        spinner.adapter = DropDownAdapter(requireContext(), R.layout.row_spinner, list)
        selectById(spinner, selectId)
    }

    /**
     * Selects the row with this id; with no match, the selection stays where it was, usually on
     * the header.
     */
    private fun selectById(spinner: Spinner, id: Int) {
        val adapter = spinner.adapter ?: return
        for (i in 0 until adapter.count) {
            if ((adapter.getItem(i) as DropDownModel).id == id) spinner.setSelection(i)
        }
    }

    /**
     * The header (-1) and any other non-positive id read as 0, which the checks treat as nothing
     * selected.
     */
    private fun selectedId(spinner: Spinner): Int {
        val id = (spinner.selectedItem as? DropDownModel)?.id ?: 0
        return if (id > 0) id else 0
    }

    // ---- checks and saving ------------------------------------------------------------------

    fun titleHtml(): String = binding.editor.getContentAsHTML(binding.editor.contentAsSerialized)

    /**
     * The checks in order; the first one that fails is shown and stops the save.
     */
    fun isValidData(): Boolean {
        val message = checkMessage()
        if (message != null) {
            showMessage(getString(R.string.str_pls_fix_error), message)
            return false
        }
        return true
    }

    /**
     * The title is the editor's HTML turned back into plain text, so markup with no text in it
     * counts as blank.
     */
    private fun checkMessage(): String? {
        if (Html.fromHtml(titleHtml(), Html.FROM_HTML_MODE_LEGACY).toString().isBlank()) return "Required question title"
        val options = optionAdapter.list
        // Type 5 has no case here, since its model answer is optional.
        when (selectedQueType) {
            1, 2 -> {
                // Blank options are reported first, by their 1-based number; for example, the
                // third option is named option 3.
                options.forEachIndexed { i, it -> if (it.name.isBlank()) return "Please fill in option ${i + 1} or remove it" }
                if (options.size < 2) return "Please add at least two options"
                val right = options.count { it.isSelected }
                // Type 1 needs exactly one marked option, so zero or two marked both fail; type 2
                // needs at least one.
                if (selectedQueType == 1 && right != 1) return "Please mark the right answer"
                if (selectedQueType == 2 && right < 1) return "Please mark at least one right answer"
            }
            3 -> if (answerList().isEmpty()) return "Please enter the answers of the blanks"
            4 -> if (!binding.rbTrue.isChecked && !binding.rbFalse.isChecked) return "Please mark the right answer"
            6 -> if (answerList().isEmpty()) return "Please enter the accepted answer"
        }
        // Points must parse as a whole number above zero; "abc", "0" and an empty field all fail.
        if ((binding.edtPoints.text.toString().trim().toIntOrNull() ?: 0) <= 0) return "Please enter the points"
        if (selectedId(binding.spClass) == 0) return "Please select grade"
        if (selectedId(binding.spSubject) == 0) return "Please select subject"
        if (selectedId(binding.spShareMode) == 0) return "Please select who can see it"
        return null
    }

    private fun answerList(): List<String> =
        binding.edtAnswer.text.toString().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** The answers kept with the question; isCorrect marks the right ones. */
    fun answers(): List<CreateQueAnsRes> = when (selectedQueType) {
        // Options keep their order, mark and colour; an option without a colour is sent with an
        // empty colour string.
        1, 2 -> optionAdapter.list.map { CreateQueAnsRes(it.name.trim(), it.isSelected, hexOrEmpty(it.colorCode)) }
        4 -> listOf(
            CreateQueAnsRes("True", binding.rbTrue.isChecked, hexOrEmpty(colorOfTrue)),
            CreateQueAnsRes("False", binding.rbFalse.isChecked, hexOrEmpty(colorOfFalse))
        )
        // The model answer is sent as a single right answer, even when it is empty.
        5 -> listOf(CreateQueAnsRes(binding.edtAnswer.text.toString().trim(), true))
        else -> answerList().map { CreateQueAnsRes(it, true) }
    }

    /**
     * 0 stands for no colour; any other value becomes #RRGGBB, so Color.RED gives "#FF0000".
     */
    private fun hexOrEmpty(color: Int) = if (color == 0) "" else colorHex(color)

    /**
     * Copies the whole form into one CreateQueRes. The request JSON, the image and audio files,
     * and the title HTML, description and hint each go as a separate multipart part.
     */
    private fun saveQuestion() {
        val req = CreateQueRes()
        // Only an edit carries the question's id.
        if (queId.isNotEmpty()) req.Id = queId
        req.questionType = selectedQueType.toString()
        req.description = binding.edtQueTitle.text.toString()
        req.hint = binding.edtSolution.text.toString()
        req.mark = binding.edtPoints.text.toString().trim()
        req.grade = selectedId(binding.spClass).toString()
        req.subjectId = selectedId(binding.spSubject).toString()
        req.shareModeId = selectedId(binding.spShareMode).toString()
        req.difficultyLevel = selectedId(binding.spinner).toString()
        req.schoolId = userData.schoolId.toString()
        req.userId = userData.userId.toString()
        req.studentId = userData.studentId.toString()
        req.topicId = topicId.toString()
        req.timerInSeconds = timerInSeconds.toString()
        req.videoLink = youtubeUrl
        req.designSettings = Gson().toJson(themeDataModel)
        // Empty outside a quiz.
        req.questionBankId = collId
        req.isDeleteExistingImage = isDeleteExistingImage
        req.isDeleteExistingAudio = isDeleteExistingAudio
        req.isPublish = true
        req.answer = answers()

        val text = "text/plain".toMediaTypeOrNull()
        val model = Gson().toJson(req).toRequestBody(text)
        val image = MultipartUtil.prepareFilePart(requireContext(), "image", imagePath)
        val audio = MultipartUtil.prepareFilePart(requireContext(), "audio", audioPath)
        val name = titleHtml().toRequestBody(text)
        // Both were just set from field text, so neither is null here.
        val description = req.description!!.toRequestBody(text)
        val hint = req.hint!!.toRequestBody(text)
        // The same parts go to both calls; only the endpoint depends on whether a question is
        // being edited.
        val call = if (queId.isEmpty()) iService.createQuestion(model, image, audio, name, description, hint)
        else iService.editQuestion(model, image, audio, name, description, hint)

        // The progress dialog cannot be cancelled, so the form stays blocked until a result or
        // error arrives.
        showCustomProgressDialog()
        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // server message is shown in every case, and only rcode 100 ends the screen.
        disposable = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: Bean ->
                hideCustomProgressDialog()
                Utility.showToast(context, bean.msg)
                if (bean.rcode == 100) onSaved()
            }, {
                hideCustomProgressDialog()
                Utility.showToast(context, "Could not save the question. Please try again")
            })
    }

    /** After a save the screen closes; a quiz's lists hear of it through QueDetailRes. */
    protected open fun onSaved() {
        // Only quiz forms post the event; the screen closes either way.
        if (collId.isNotEmpty()) EventBus.getDefault().post(QueDetailRes())
        requireActivity().finish()
    }

    // ---- a question to show or edit ---------------------------------------------------------

    private fun getQuestionDetails() {
        // The progress bar is hidden again in both callbacks.
        binding.progressBar.visibility = View.VISIBLE
        iService.getQuestionDetails(userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(), queId)
            .enqueue(object : Callback<QuestionDetailBean> {
                override fun onResponse(call: Call<QuestionDetailBean>, response: Response<QuestionDetailBean>) {
                    // A reply that comes after the fragment has left is dropped before any view is
                    // touched.
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    val data = response.body()?.data
                    if (response.body()?.rcode == 100 && data != null) {
                        fillForm(data)
                    } else {
                        // A failed lookup shows the server message, or a fallback, in the
                        // empty-state block.
                        showNoRecord(response.body()?.msg ?: "Question not found")
                    }
                }

                override fun onFailure(call: Call<QuestionDetailBean>, t: Throwable) {
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    showNoRecord("Could not load the question. Please try again")
                }
            })
    }

    /**
     * Also hides the save button, so a question that could not be loaded is never saved from this
     * form.
     */
    private fun showNoRecord(message: String) {
        binding.includeBinding!!.root.visibility = View.VISIBLE
        binding.includeBinding!!.noRecordMsg.text = message
        activity?.findViewById<View>(R.id.txtSave)?.visibility = View.GONE
    }

    /**
     * setQueType runs first, so the matching answer section is visible and the answer switch below
     * uses the loaded type, or 4 when none is given.
     */
    private fun fillForm(q: QueDetailRes) {
        setQueType(q.questionType ?: 4)
        binding.editor.render(q.title)
        binding.edtQueTitle.setText(q.description)
        binding.edtSolution.setText(q.hint)
        binding.edtPoints.setText(q.mark?.toString() ?: "")
        topicId = q.topicId ?: 0
        binding.edtTopic.setText(q.topicTitle)
        timerInSeconds = q.timerInSeconds ?: 0
        showTimer()
        setYoutubeData(q.videoLink)
        if (!q.imagePath.isNullOrEmpty()) {
            binding.relLinkAttachment.visibility = View.VISIBLE
            binding.txtImageAttachment.visibility = View.GONE
            // Stored image and audio paths are appended to the base address from
            // Helper.imageBaseUrl.
            Glide.with(this).load(Helper.imageBaseUrl(requireContext()) + q.imagePath).into(binding.imgQuestion)
        }
        if (!q.audioPath.isNullOrEmpty()) {
            // Only audioUrl is set, so the stored audio can be played but is not uploaded again.
            audioUrl = Helper.imageBaseUrl(requireContext()) + q.audioPath
            binding.includeAudio!!.root.visibility = View.VISIBLE
        }
        if (!q.designSettings.isNullOrEmpty()) {
            // The stored theme, with its due date, replaces the current one.
            themeDataModel = Gson().fromJson(q.designSettings, ThemeDataModel::class.java)
            showTheme()
        }
        val answers = q.answer ?: emptyList()
        when (selectedQueType) {
            1, 2 -> {
                // Server answers replace the two empty starting options.
                optionAdapter.list.clear()
                // Each answer's colour string becomes a colour int, 0 when it is missing or
                // invalid.
                answers.forEach { optionAdapter.list.add(OptionModel(it.answer, it.isCorrect, parseColor(it.color))) }
                optionAdapter.notifyDataSetChanged()
            }
            4 -> answers.forEach {
                // An answer reading "True" in any letter case fills the true row; every other
                // answer fills the false row. A colour of 0 leaves the swatch as it is.
                if (it.answer.equals("True", true)) {
                    binding.rbTrue.isChecked = it.isCorrect
                    colorOfTrue = parseColor(it.color)
                    if (colorOfTrue != 0) setBgColorAndRetainShape(colorOfTrue, binding.viewTrue.background)
                } else {
                    binding.rbFalse.isChecked = it.isCorrect
                    colorOfFalse = parseColor(it.color)
                    if (colorOfFalse != 0) setBgColorAndRetainShape(colorOfFalse, binding.viewFalse.background)
                }
            }
            // A descriptive question shows only its first answer, the model answer.
            5 -> binding.edtAnswer.setText(answers.firstOrNull()?.answer ?: "")
            else -> binding.edtAnswer.setText(answerText(answers))
        }
        // Missing values keep the defaults; the share mode arrives as text, and a non-number keeps
        // the default as well.
        gradeId = q.grade ?: gradeId
        subjectId = q.subjectId ?: subjectId
        shareModeId = q.shareModeId?.toIntOrNull() ?: shareModeId
        levelId = q.difficultyLevel ?: levelId
        // Spinners whose rows have not arrived yet are skipped here, and are selected from these
        // ids when their lists load.
        selectById(binding.spinner, levelId)
        selectById(binding.spClass, gradeId)
        selectById(binding.spSubject, subjectId)
        selectById(binding.spShareMode, shareModeId)
        // Runs again because fillForm rebuilds the options and changes other parts of the form
        // after the first lock.
        if (isView) disableForm()
    }

    private fun parseColor(hex: String?): Int =
        if (hex.isNullOrEmpty()) 0 else try { Color.parseColor(hex) } catch (e: IllegalArgumentException) { 0 }

    /** View mode: nothing on the form takes input and there is nothing to save. */
    private fun disableForm() {
        // Everything is disabled recursively, then scrolling and the audio play button are turned
        // back on, so the question can still be read and heard.
        setEnabledAll(binding.root, false)
        binding.scrollView.isEnabled = true
        binding.includeAudio!!.checkPlayPause.isEnabled = true
        binding.blankView.visibility = View.VISIBLE
        binding.tools.visibility = View.GONE
        binding.txtAttachment.visibility = View.GONE
        binding.txtAdd.visibility = View.GONE
        binding.imgDeleteImage.visibility = View.GONE
        binding.imgDeleteLink.visibility = View.GONE
        binding.includeAudio!!.imgDeleteAudio.visibility = View.GONE
        activity?.findViewById<View>(R.id.txtSave)?.visibility = View.GONE
    }

    private fun setEnabledAll(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) for (i in 0 until view.childCount) setEnabledAll(view.getChildAt(i), enabled)
    }

    // ---- shared helpers ---------------------------------------------------------------------

    /** "#RRGGBB" of a colour; the alpha is dropped. */
    fun colorHex(color: Int): String =
        String.format(Locale.getDefault(), "#%02X%02X%02X", Color.red(color), Color.green(color), Color.blue(color))

    /** Paints the colour onto this view's own copy (mutate) of its background, keeping the shape. */
    fun setBgColorAndRetainShape(color: Int, background: Drawable) {
        // Drawables of other kinds are left unchanged.
        when (val drawable = background.mutate()) {
            is ShapeDrawable -> drawable.paint.color = color
            is GradientDrawable -> drawable.setColor(color)
            is ColorDrawable -> drawable.color = color
        }
    }

    fun showCustomProgressDialog() {
        customProgressDialog = CustomProgressDialog(requireContext()).apply {
            show()
            setCancelable(false)
        }
    }

    /**
     * Does nothing when no dialog was shown or it is already closed.
     */
    fun hideCustomProgressDialog() {
        customProgressDialog?.let { if (it.isShowing) it.dismiss() }
    }

    private fun showMessage(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", messageListener())
            .create()
            .show()
    }

    companion object {
        /** The type names the server and the answer screens use. */
        val QUE_TYPES = mapOf(
            1 to "Multiple Choice", 2 to "Multiple Selection", 3 to "Fill in the blanks",
            4 to "Yes/No or True/False", 5 to "Descriptive", 6 to "Short Answer"
        )
        /**
         * Level ids are index plus one: 1 Easy, 2 Medium, 3 Hard.
         */
        val LEVELS = arrayOf("Easy", "Medium", "Hard")
        /**
         * Seconds offered in the timer dialog; 0 means no time limit.
         */
        val TIMERS = intArrayOf(0, 30, 60, 90, 120, 180)
    }
}
