/*
 * Collects a material on one screen and sends it in a single multipart request. onCreate reads the
 * folder id and builds the service. onViewCreated wires the rich-text editor, the attachment list
 * and the host activity's txtSave button, which validates the title before saveMaterial runs.
 * Attachments build up in mediaList through addAttachment, and the open add, remove and text-edit
 * hooks, along with isEditable, topicId and saveMaterial, let subclasses change that flow. At save
 * time, attachmentPart turns each entry into one part, sent after a description part.
 */
package com.solvirix.scientificstudy.material.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.irshulx.Editor
import com.github.irshulx.models.EditorTextStyle
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.Repo.restService.IService
import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.CustomAddEditTextContentBinding
import com.solvirix.scientificstudy.databinding.FragmentLearningMaterialBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import top.defaults.colorpicker.ColorPickerPopup
import java.util.Locale

/**
 * Argument key for the folder the material is saved into.
 */
private const val ARG_FOLDER_ID = "ARG_FOLDER_ID"

/**
 * A learning material: title, rich-text description, topic and any number of attachments
 * (web or YouTube links, documents, images, audio and text contents), listed through
 * MaterialMediaAdapter. Save (the host's txtSave) sends all of it in one addMaterialWithArray call.
 * Attachments travel as multipart parts named by kind: videourl (1), link (2), documentfile (3),
 * imagefile (5), audiofile (7) and textcontent (8).
 */
open class LearningMaterialFragment : Fragment(), BSTopicListFragment.TopicListListener {

    /**
     * Sent as the folder of MaterialReq; stays empty when the fragment has no arguments.
     */
    protected var folderId: String = ""
    lateinit var binding: FragmentLearningMaterialBinding
    lateinit var iService: IService
    protected lateinit var userPref: UserPreference
    protected lateinit var userData: UserModel
    /**
     * Null until a topic is picked in BSTopicListFragment; topicId then sends 0.
     */
    protected var topicItemData: TopicDataModel? = null
    protected val mediaList = ArrayList<MaterialMediaModel>()
    protected lateinit var mediaAdapter: MaterialMediaAdapter
    /**
     * Handed to the adapter for playback, and told to suspend playing in onDestroyView.
     */
    private var mediaManager: MediaManager? = null
    /**
     * Replaced by a new dialog on every show; hideCustomProgressDialog checks that it was ever
     * set.
     */
    private lateinit var customProgressDialog: CustomProgressDialog

    /** The kind of file the picker was opened for: 3 document, 5 image, 7 audio. */
    private var pickType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            folderId = it.getString(ARG_FOLDER_ID).toString()
        }
        // The service is built once per fragment instance, before any view exists.
        iService = DataRepo(IService::class.java, context).service
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning_material, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData
        // The main editor gets the same formatting bar setup as the text-content dialog.
        setUpEditor(binding.root, binding.editor)

        mediaManager = MediaManager(requireContext())
        mediaAdapter = MaterialMediaAdapter(requireContext(), mediaList, mediaManager)
        mediaAdapter.setOnItemClickListener(object : MaterialMediaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Rejects a missing view and negative positions such as RecyclerView's
                // NO_POSITION.
                if (position < 0 || view == null) return
                when (view.id) {
                    // Tapping a text content opens it for rewriting only when isEditable allows
                    // it.
                    R.id.editor -> if (isEditable()) showTextContentDialog(mediaList[position].text) {
                        onTextContentEdited(position, it)
                    }
                    R.id.imgOpenInBrowser -> Utility.openInAppBrowser(
                        requireContext(), mediaList[position].mediaUrl, "", "", R.string.unableToOpen
                    )
                    else -> onAttachmentRemoved(position)
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mediaAdapter

        binding.edtTopic.setOnClickListener {
            val fragment = BSTopicListFragment.newInstance(0, 0)
            fragment.mListener = this
            fragment.show(parentFragmentManager, "")
        }
        binding.txtAttachment.setOnClickListener { showAttachmentMenu(binding.txtAttachment) }
        binding.imgDone.setOnClickListener { addLink() }
        // txtSave belongs to the host activity's layout, so this fragment needs a host that has
        // it. The lookup happens once, when the view is created.
        requireActivity().findViewById<AppCompatTextView>(R.id.txtSave).setOnClickListener {
            if (isValidData()) {
                saveMaterial()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Suspends playback started through the adapter when the view goes away.
        mediaManager?.suspendPlay()
    }

    /**
     * Subclasses return false to keep existing text contents from being opened.
     */
    protected open fun isEditable(): Boolean = true

    override fun onTopicListRowClick(itemData: TopicDataModel) {
        topicItemData = itemData
        binding.edtTopic.setText(itemData.title)
    }

    private fun isValidData(): Boolean {
        // Only the title is required; whitespace alone passes this check.
        if (binding.edtQueTitle.text.isNullOrEmpty()) {
            showMessage(getString(R.string.str_pls_fix_error), "Required material title")
            return false
        }
        return true
    }

    private fun showAttachmentMenu(anchor: View) {
        val popupMenu = PopupMenu(requireContext(), anchor, Gravity.END)
        val names = arrayOf("Link or video link", "Document", "Image", "Audio", "Text content")
        // Each menu item's id is its index in names, which the when below switches on.
        names.forEachIndexed { i, name -> popupMenu.menu.add(0, i, i, name) }
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Only reveals the link row; the link is added when imgDone is tapped.
                0 -> binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                // setType allows any type, while EXTRA_MIME_TYPES narrows the choice to PDF and
                // Word files.
                1 -> pickFile(3, Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        "application/pdf", "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    )
                ))
                2 -> pickFile(5, Intent(Intent.ACTION_PICK).setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
                ))
                3 -> pickFile(7, Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"))
                // A new text content is added only if its HTML is not blank when saved.
                4 -> showTextContentDialog("") { addAttachment(MaterialMediaModel(8, it)) }
            }
            // Returning true marks the click as handled.
            true
        }
        popupMenu.show()
    }

    private fun pickFile(type: Int, intent: Intent) {
        // Remembered here and read in the result callback, so only one pick can be pending at a
        // time.
        pickType = type
        try {
            fileLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the intent, nothing is picked and nothing is added.
            e.printStackTrace()
        }
    }

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires. The
     * picked file keeps its Uri (for its name and type) and its readable path (for the upload).
     */
    private val fileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        // A cancelled pick, or a result without a Uri, adds nothing.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            addAttachment(MaterialMediaModel(pickType, uri, RealPathUtil.getRealPath(context, uri)))
        }
    }

    /** A YouTube address becomes a video link (1), any other address a web link (2). */
    private fun addLink() {
        val link = binding.edtVideoLink.text.toString().trim()
        // Only emptiness is checked, so text that is not an address at all is still added as a web
        // link.
        if (link.isEmpty()) {
            showMessage(getString(R.string.str_pls_fix_error), "Required link")
            return
        }
        addAttachment(MaterialMediaModel(if (Helper.isYoutubeUrl(link)) 1 else 2, link))
        // The field is cleared and the row hidden only after a successful add.
        binding.edtVideoLink.setText("")
        binding.relYoutubeLinkAttachment.visibility = View.GONE
    }

    protected open fun addAttachment(model: MaterialMediaModel) {
        mediaList.add(model)
        // The new entry is last, so only its row is inserted.
        mediaAdapter.notifyItemInserted(mediaList.size - 1)
    }

    protected open fun onAttachmentRemoved(position: Int) {
        mediaList.removeAt(position)
        // removeAt shifts later entries down, so every row is rebound to keep positions right.
        mediaAdapter.notifyDataSetChanged()
    }

    protected open fun onTextContentEdited(position: Int, html: String) {
        // The entry's text is replaced in place; it is sent as the textcontent part at save time.
        mediaList[position].text = html
        mediaAdapter.notifyItemChanged(position)
    }

    /** Writes or rewrites a text content in its own rich-text editor; Save hands back its HTML. */
    protected fun showTextContentDialog(text: String, onSave: (String) -> Unit) {
        // Each dialog gets its own binding and editor, set up like the main one.
        val dialogBinding = CustomAddEditTextContentBinding.inflate(layoutInflater)
        setUpEditor(dialogBinding.root, dialogBinding.editor)
        // Rewriting starts from the stored HTML; a new content starts blank.
        if (text.isNotEmpty()) dialogBinding.editor.render(text)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.negativeBtn.setOnClickListener { dialog.dismiss() }
        dialogBinding.positiveBtn.setOnClickListener {
            val html = dialogBinding.editor.getContentAsHTML(dialogBinding.editor.contentAsSerialized)
            // Blank HTML is dropped, so an existing content keeps its old text and no empty
            // content is added.
            if (html.isNotBlank()) {
                onSave(html)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /** The part that uploads one attachment, or null for a file that can no longer be read. */
    protected fun attachmentPart(model: MaterialMediaModel): MultipartBody.Part? {
        // Types 1, 2 and 8 send their text as form fields; types 3, 5 and 7 upload the file at
        // mediaUrl. Any other type gives null and is left out of the request.
        return when (model.mediaType) {
            1 -> MultipartBody.Part.createFormData("videourl", model.mediaUrl)
            2 -> MultipartBody.Part.createFormData("link", model.mediaUrl)
            3 -> MultipartUtil.prepareFilePart(requireContext(), "documentfile", model.mediaUrl)
            5 -> MultipartUtil.prepareFilePart(requireContext(), "imagefile", model.mediaUrl)
            7 -> MultipartUtil.prepareFilePart(requireContext(), "audiofile", model.mediaUrl)
            8 -> MultipartBody.Part.createFormData("textcontent", model.text)
            else -> null
        }
    }

    /**
     * Serializes the main editor and renders the result as HTML.
     */
    protected fun descriptionHtml(): String =
        binding.editor.getContentAsHTML(binding.editor.contentAsSerialized)

    /**
     * Sends 0 when no topic is picked; a picked topic must have a non-null id.
     */
    protected open fun topicId(): String =
        (if (topicItemData != null) topicItemData!!.id!! else 0).toString()

    protected open fun saveMaterial() {
        // The literal arguments are this screen's fixed values; subclasses can override
        // saveMaterial to send others.
        val req = MaterialReq(folderId, binding.edtQueTitle.text.toString(), "3", "", "learningmaterial", topicId())
        val parts = ArrayList<MultipartBody.Part>()
        // The description goes first, then one part per attachment in list order; entries whose
        // part is null are skipped.
        parts.add(MultipartBody.Part.createFormData("description", descriptionHtml()))
        mediaList.forEach { model -> attachmentPart(model)?.let { parts.add(it) } }

        // Not cancelable, so the user cannot dismiss it while the upload runs.
        showCustomProgressDialog(false)
        iService.addMaterialWithArray(
            Gson().toJson(req), userData.userId, userData.schoolId, userData.studentId,
            0, 0, userData.academicyearId, parts
        ).enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(call: Call<MaterialDetailBean>, response: Response<MaterialDetailBean>) {
                hideCustomProgressDialog()
                // Without a body, the dialog is hidden and the screen stays open with no message.
                val bean = response.body() ?: return
                Utility.showToast(context, bean.msg)
                // Only rcode 100 closes the host activity; other codes only show the server's
                // message.
                if (bean.rcode == 100) {
                    activity?.finish()
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
                // context is null once the fragment is detached, so the toast is skipped then.
                val ctx = context ?: return
                Utility.showToast(ctx, ctx.getString(R.string.msg_server_call_error))
            }
        })
    }

    protected fun showMessage(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }

    protected fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    protected fun hideCustomProgressDialog() {
        // isInitialized guards against a hide that comes before any show.
        if (::customProgressDialog.isInitialized && customProgressDialog.isShowing) {
            customProgressDialog.dismiss()
        }
    }

    /** Wires the formatting bar found in root (the action_* buttons) to editor. */
    protected fun setUpEditor(root: View, editor: Editor) {
        // Buttons that apply a text style share one handler, keyed by view id.
        val styles = mapOf(
            R.id.action_h1 to EditorTextStyle.H1, R.id.action_h2 to EditorTextStyle.H2,
            R.id.action_h3 to EditorTextStyle.H3, R.id.action_bold to EditorTextStyle.BOLD,
            R.id.action_Italic to EditorTextStyle.ITALIC, R.id.action_indent to EditorTextStyle.INDENT,
            R.id.action_outdent to EditorTextStyle.OUTDENT, R.id.action_blockquote to EditorTextStyle.BLOCKQUOTE
        )
        // Every id in the map must exist in root, since findViewById's result is used directly.
        styles.forEach { (id, style) -> root.findViewById<View>(id).setOnClickListener { editor.updateTextStyle(style) } }
        root.findViewById<View>(R.id.action_bulleted).setOnClickListener { editor.insertList(false) }
        root.findViewById<View>(R.id.action_unordered_numbered).setOnClickListener { editor.insertList(true) }
        root.findViewById<View>(R.id.action_hr).setOnClickListener { editor.insertDivider() }
        root.findViewById<View>(R.id.action_insert_link).setOnClickListener { editor.insertLink() }
        // Erase clears the whole editor, not just the selection.
        root.findViewById<View>(R.id.action_erase).setOnClickListener { editor.clearAllContents() }
        // Pictures are attachments here, not part of the text.
        root.findViewById<View>(R.id.action_insert_image).visibility = View.GONE
        root.findViewById<View>(R.id.action_color).setOnClickListener {
            ColorPickerPopup.Builder(requireContext())
                .initialColor(Color.RED)
                .enableAlpha(true)
                .okTitle("Choose")
                .cancelTitle("Cancel")
                .showIndicator(true)
                .showValue(true)
                .build()
                .show(root, object : ColorPickerPopup.ColorPickerObserver {
                    override fun onColorPicked(color: Int) {
                        // The picked color is written as #RRGGBB, dropping alpha; 0xFF3366CC
                        // becomes #3366CC.
                        editor.updateTextColor(
                            String.format(Locale.getDefault(), "#%02X%02X%02X", Color.red(color), Color.green(color), Color.blue(color))
                        )
                    }

                    // Colors passed through while the user drags are ignored; only the confirmed
                    // pick applies.
                    override fun onColor(color: Int, fromUser: Boolean) {}
                })
        }
        // Fonts are asset paths chosen by style, with a normal and a bold face for headings and
        // for body text.
        editor.setHeadingTypeface(mapOf(Typeface.NORMAL to "fonts/GreycliffCF-Bold.ttf", Typeface.BOLD to "fonts/GreycliffCF-Heavy.ttf"))
        editor.setContentTypeface(mapOf(Typeface.NORMAL to "fonts/Lato-Medium.ttf", Typeface.BOLD to "fonts/Lato-Bold.ttf"))
        editor.setDividerLayout(R.layout.tmpl_divider_layout)
        editor.setEditorImageLayout(R.layout.tmpl_image_view)
        editor.setListItemLayout(R.layout.tmpl_list_item)
        editor.setNormalTextSize(19)
        editor.setEditorTextColor("#022E5F")
    }

    companion object {
        @JvmStatic
        fun newInstance(folderId: String) =
            LearningMaterialFragment().apply {
                // The folder id travels as an argument and is read back in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_FOLDER_ID, folderId)
                }
            }
    }
}
