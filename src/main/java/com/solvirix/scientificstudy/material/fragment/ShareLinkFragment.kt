/*
 * Adds a link-type study material to a folder by combining a required title, a required link, an
 * optional topic and a rich-text description into one upload request. The folder id comes from the
 * fragment arguments in onCreate, which also builds the REST service. onViewCreated requests
 * permissions, wires the click handlers, loads the stored user and sets up the editor toolbar. The
 * stored user must be loaded before a save, because the request reads its ids. The topic is filled
 * in by the bottom sheet's callback, and the host activity's Save button triggers validation and
 * then the upload. A response with rcode 100 closes the host activity; any other response shows
 * its message and leaves the form open for another try.
 */
package com.solvirix.scientificstudy.material.fragment

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatTextView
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

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Response

import top.defaults.colorpicker.ColorPickerPopup

import java.util.Locale

/**
 * Implements TopicListListener so the topic bottom sheet can hand the chosen topic back through
 * onTopicListRowClick.
 */
class ShareLinkFragment : Fragment(), BSTopicListFragment.TopicListListener {
    private var folderId: String = "";

    private var param2: String? = null
    lateinit var binding: FragmentShareLinkBinding

    /**
     * Stays null until the user picks a topic, and addMaterial then sends "0" as the topic id.
     */
    private var topicItemData: TopicDataModel? = null
    private var colorChoiceAdapter: ColorChoiceAdapter? = null

    var opttionItem: ArrayList<OptionModel> = ArrayList<OptionModel>()
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()
    private var imageUri: Uri? = null
    var isYoutubeLinkAttach = false

    /**
     * Replaced with a new dialog on each showCustomProgressDialog call, so
     * hideCustomProgressDialog only dismisses the most recently created one.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var userPref: UserPreference
    /**
     * Assigned in onViewCreated; addMaterial reads its ids, so a save must not run before the view
     * is created.
     */
    private lateinit var userData: UserModel
    lateinit var iService: IService
    var disposable: Disposable? = null
    val galleryRequestCode = 2
    /**
     * Request code for the microphone permission; the storage request uses 3.
     */
    private var RECORD_AUDIO = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            folderId = it.getString("ARG_FOLDER_ID").toString()
        }
        // Built once per fragment instance, before the view exists, so it is ready by the time the
        // Save listener can fire.
        iService = DataRepo(IService::class.java, context).getService()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_share_link,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermission()
        attachListener()
        userPref = UserPreference.getInstance(requireContext())
        // Read here, after attachListener has already registered the Save listener; the user can
        // only tap Save once this method has returned.
        userData = userPref.userData
        setUpEditor()
    }

    /**
     * Checks the title first, then the link, and shows a dialog only for the first empty field. It
     * returns true only when both have text. A null text compares unequal to 0 and so passes its
     * check.
     */
    private fun isValidData(): Boolean {
        when {
            binding.edtQueTitle.text?.length == 0 -> {
                showMessage(
                    getString(R.string.str_pls_fix_error),
                    "Required material title"
                )
            }
            binding.edtVideoLink.text?.length == 0 -> {
                showMessage(
                    getString(R.string.str_pls_fix_error),
                    "Required link"
                )
            }
            else -> {
                return true
            }
        }
        return false
    }


    private fun attachListener() {
        // Clears the link field, so the next save fails validation until a new link is entered.
        binding.imgDeleteLink.setOnClickListener {
            isYoutubeLinkAttach = false
            binding.edtVideoLink.setText("")
        }

        binding.edtTopic.setOnClickListener {

            val data = BSTopicListFragment.newInstance(0, 0)
            // The listener is set before show so the bottom sheet can report the chosen row back
            // to this fragment.
            data.mListener = this@ShareLinkFragment
            data.show(parentFragmentManager, "")

        }

        (context as AddMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave)
            .setOnClickListener {
                // The Save button is found in the host's layout through a cast to
                // AddMaterialActivity, which throws if the fragment sits in any other activity.
                // The upload runs only when validation passes.
                if (isValidData()) {
                    addMaterial()
                }
            }
    }

    /**
     * Keeps the whole model for the id that addMaterial sends, and shows only its title in the
     * field.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        this.topicItemData = itemData
        binding.edtTopic.setText(itemData.title)

    }

    private fun checkPermission() {
        // The two permission checks are independent, so when neither permission is granted, two
        // requests are issued back to back.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO
            )
        }

        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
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
     * The OK button closes the host activity only when the title equals "success", ignoring case.
     * The validation messages pass a different title, so for them OK only dismisses the dialog.
     */
    private fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            if (title.equals("success", true)) {
                (context as AddMaterialActivity).finish()
            }
            dialog.cancel()
        }
        builder.create().show()

    }

    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // The isInitialized check keeps a hide call made before any show from throwing
        // UninitializedPropertyAccessException.
        if (::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    private fun addMaterial() {
        // Topic id is the picked topic's id or 0, turned into a string. For example, with no topic
        // the field is "0", and with a topic whose id is 12 it is "12". A picked topic whose id is
        // null throws at the second !!.
        val req = MaterialReq(
            folderId,
            binding.edtQueTitle.text.toString(),
            3.toString(),
            "",
            "link",
            (if (topicItemData != null) topicItemData!!.id!! else 0).toString()
        )


        // Sends videourl as an empty part, the link as typed and the description as HTML rendered
        // from the editor's serialized content.
        val requestBody = MultipartBody.Builder()
            .addFormDataPart(
                "videourl",
                ""
            )
            .addFormDataPart("link", binding.edtVideoLink.text.toString())
            .addFormDataPart(
                "description",
                binding.editor.getContentAsHTML(binding.editor.contentAsSerialized)
            )




        // The dialog is not cancelable, so the user cannot leave the wait while the request is
        // running.
        showCustomProgressDialog(false)
        // Each !! throws NullPointerException when that stored user field is null, before the
        // request is queued. The class and subject ids are always sent as 0.
        iService.addMaterial(
            Gson().toJson(req),
            userid = userData.userId!!,
            schoolid = userData.schoolId!!,
            studentid = userData.studentId!!,
            assignclassid = 0,
            assignsubjectid = 0,
            academicyearid = userData.academicyearId!!,
            part = requestBody.build().parts
        ).enqueue(
            object : retrofit2.Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    // Retrofit gives a null body for non-2xx responses, and then only the dialog
                    // is hidden, with no message.
                    val bean = response.body()
                    // Dismissed before the isAdded check, so the dialog is closed even when the
                    // fragment has already been detached.
                    hideCustomProgressDialog()
                    if (!isAdded) return
                    if (bean != null) {
                        // Only rcode 100 counts as success and closes the host activity. Any other
                        // code just toasts the server message.
                        if (bean.rcode != null && bean.rcode == 100) {
                            Utility.showToast(requireContext(), bean.msg)
                            (context as AddMaterialActivity).finish()

                        } else {
                            Utility.showToast(requireContext(), bean.msg)

                        }
                    }
                }

                // A network or parsing failure only closes the progress dialog and shows the user
                // nothing.
                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    hideCustomProgressDialog()
                }
            }
        )

    }

    private fun attachObserver() {

    }

    /**
     * Maps each toolbar button to one editor call and hides the image button. It then sets the
     * typefaces, item layouts, text size and color the editor renders with.
     */
    private fun setUpEditor() {
        binding.actionH1.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H1) }

        binding.actionH2.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H2) }

        binding.actionH3.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.H3) }

        binding.actionBold.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BOLD) }

        binding.actionItalic.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.ITALIC) }

        binding.actionIndent.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.INDENT) }

        binding.actionBlockquote.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.BLOCKQUOTE) }

        binding.actionOutdent.setOnClickListener { binding.editor.updateTextStyle(EditorTextStyle.OUTDENT) }

        binding.actionBulleted.setOnClickListener { binding.editor.insertList(false) }

        binding.actionUnorderedNumbered.setOnClickListener { binding.editor.insertList(true) }

        binding.actionHr.setOnClickListener { binding.editor.insertDivider() }

        binding.actionColor.setOnClickListener {

            // The popup is anchored to the activity's content view, and only the final picked
            // color is applied; live changes reported through onColor are ignored.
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

        binding.actionInsertImage.visibility = View.GONE

        binding.actionInsertLink.setOnClickListener { binding.editor.insertLink() }

        binding.actionErase.setOnClickListener { binding.editor.clearAllContents() }

        // Both maps are keyed by typeface style, as described above getHeadingTypeface.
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

            // Every macro renders the same inflated layout, whatever its name, props or index, and
            // it is inflated without a parent.
            override fun onRenderMacro(name: String?, props: Map<String, Any>?, index: Int): View? {
                return layoutInflater.inflate(R.layout.layout_authored_by, null)
            }


        })
    }

    /**
     * Drops the alpha channel and formats each remaining channel as two uppercase hex digits. For
     * example, 0x80FF8000 gives r=255, g=128 and b=0, so the result is "#FF8000".
     */
    fun colorHex(color: Int): String {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return String.format(Locale.getDefault(), "#%02X%02X%02X", r, g, b)
    }

    // Keys are typeface styles: 0 normal, 1 bold, 2 italic, 3 bold italic
    fun getHeadingTypeface(): Map<Int, String> {
        // For headings, both the normal and bold-italic styles use the Bold file, while bold and
        // italic use the Heavy file.
        val typefaceMap: MutableMap<Int, String> = HashMap()
        typefaceMap[0] = "fonts/GreycliffCF-Bold.ttf"
        typefaceMap[1] = "fonts/GreycliffCF-Heavy.ttf"
        typefaceMap[2] = "fonts/GreycliffCF-Heavy.ttf"
        typefaceMap[3] = "fonts/GreycliffCF-Bold.ttf"
        return typefaceMap
    }

    fun getContentface(): Map<Int, String> {
        // Body text has a separate Lato file for each of the four styles.
        val typefaceMap: MutableMap<Int, String> = HashMap()
        typefaceMap[0] = "fonts/Lato-Medium.ttf"
        typefaceMap[1] = "fonts/Lato-Bold.ttf"
        typefaceMap[2] = "fonts/Lato-MediumItalic.ttf"
        typefaceMap[3] = "fonts/Lato-BoldItalic.ttf"
        return typefaceMap
    }

    companion object {
        /**
         * Creates a new instance of this fragment for the given folder.
         *
         * @param folderId Id of the folder the material is added to.
         * @return A new instance of fragment ShareLinkFragment.
         */
        @JvmStatic
        fun newInstance(folderId: String) =
            ShareLinkFragment().apply {
                // This key must match the one onCreate reads, or folderId will not come from these
                // arguments.
                arguments = Bundle().apply {
                    putString("ARG_FOLDER_ID", folderId)
                }
            }
    }
}
