/*
 * Arguments give the edit flag and a JSON copy of the material. onViewCreated locks the form in
 * view mode and calls getDetail in both modes; its answer replaces that copy and refills the
 * inherited mediaList. Every row from the server is marked uploaded, and that flag decides each
 * later action: a row that exists only locally is removed or edited by the base class, while a
 * stored row is changed on the server. Saving posts the form first, and only on success does
 * uploadNext start on the rows not yet uploaded, each upload started from the previous one's
 * callback. beanCallback is the shared handler for these calls.
 */
package com.solvirix.scientificstudy.material.fragment.edit

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import com.solvirix.scientificstudy.material.model.MaterialReq
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows one learning material (IService.getMaterialDetail) and, when isEdit is true, lets it be
 * edited: title, description and topic are saved with addMaterial, new attachments are uploaded
 * one by one with addMaterialResource, a stored text content is rewritten with
 * editItemAttachmentById and a stored attachment is removed with deleteItemAttachment. In view
 * mode every field is disabled and there is no save, add or delete.
 */
class EditLearningMaterialFragment : LearningMaterialFragment() {

    /**
     * Read from the IS_EDIT argument. False, the default, gives the read-only view, and it is also
     * what isEditable reports.
     */
    private var isEdit = false
    /**
     * Starts as the argument copy and is replaced by the server's copy in setData; while it is
     * null, itemId() is 0.
     */
    private var materialData: MaterialDetailData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEdit = it.getBoolean("IS_EDIT", false)
            // EXT_MATERIAL_ITEM_DATA holds MaterialDetailData as JSON text, as newInstance stores
            // it.
            materialData = Gson().fromJson(it.getString("EXT_MATERIAL_ITEM_DATA"), MaterialDetailData::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isEdit) {
            Helper.enableDisableEditText(false, binding.edtQueTitle)
            Helper.enableDisableEditText(false, binding.edtTopic)
            Helper.enableDisableEditText(false, binding.editor)
            binding.tools.visibility = View.GONE
            binding.txtAttachment.visibility = View.GONE
            // Type 1 rows show no delete icon.
            mediaAdapter.setMaterialType(1)
            // The save action lives in the host activity's layout, so it is looked up there rather
            // than through binding.
            requireActivity().findViewById<AppCompatTextView>(R.id.txtSave).visibility = View.GONE
        }
        // Runs in both modes; the title, description, topic and attachments are filled in only
        // when this answer arrives.
        getDetail()
    }

    override fun isEditable(): Boolean = isEdit

    /**
     * The id sent by the detail, delete, save and upload calls. It is 0 when no material data came
     * with the arguments.
     */
    private fun itemId(): Int = materialData?.id ?: 0

    private fun getDetail() {
        showCustomProgressDialog(false)
        iService.getMaterialDetail(
            userData.userId, userData.schoolId, userData.studentId, userData.academicyearId, itemId()
        ).enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(call: Call<MaterialDetailBean>, response: Response<MaterialDetailBean>) {
                hideCustomProgressDialog()
                // A response without a body is dropped: the dialog is hidden but no message shows.
                val bean = response.body() ?: return
                // Success needs both rcode 100 and data; rcode 100 without data falls through to
                // the toast of bean.msg.
                if (bean.rcode == 100 && bean.data != null) {
                    setData(bean.data)
                } else {
                    Utility.showToast(context, bean.msg)
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
                Utility.showToast(context, R.string.msg_server_call_error)
            }
        })
    }

    private fun setData(data: MaterialDetailData) {
        // Keeps the server copy, so saveMaterial reads its folder, share mode, settings and topic
        // rather than the argument's.
        materialData = data
        binding.edtQueTitle.setText(data.title)
        binding.editor.render(data.description ?: "")
        if (!data.eLearningTopicTitle.isNullOrEmpty()) {
            binding.edtTopic.setText(data.eLearningTopicTitle)
        }
        // The same reading of attachments as the course's material page: links and text keep
        // their value, files their stored path.
        mediaList.clear()
        data.itemAttachment?.forEach { item ->
            val value = when (item.attachmentType) {
                3, 5 -> item.phicalPath.toString()
                7 -> Helper.imageBaseUrl(requireContext()) + item.phicalPath
                else -> item.attachment.toString()
            }
            // The value is computed for every attachment, but only these types become rows; any
            // other type, for example 4 or 6, is dropped. Each kept row is marked uploaded (true)
            // and keeps its attachmentKey for deletion.
            if (item.attachmentType in listOf(1, 2, 3, 5, 7, 8)) {
                mediaList.add(MaterialMediaModel(item.id!!, item.attachmentType!!, value, true, item.attachmentKey))
            }
        }
        mediaAdapter.notifyDataSetChanged()
    }

    /**
     * Order of choice: a topic picked on this screen (topicItemData), then the material's stored
     * topic, then 0. For example, with no pick and a stored topic of 12 the result is "12".
     */
    override fun topicId(): String =
        (topicItemData?.id ?: materialData?.eLearningTopicId ?: 0).toString()

    override fun onAttachmentRemoved(position: Int) {
        val model = mediaList[position]
        // A row not yet uploaded exists only in the list, so the base class removes it without a
        // server call.
        if (!model.isUploaded) {
            super.onAttachmentRemoved(position)
            return
        }
        // A stored row leaves the list only after the confirmed delete succeeds with rcode 100; a
        // failed call leaves it shown.
        AlertDialog.Builder(requireContext())
            .setTitle("Alert")
            .setMessage("Do you want to delete this attachment?")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                iService.deleteItemAttachment(userData.userId, userData.schoolId, itemId(), model.attachmentKey)
                    .enqueue(beanCallback { mediaList.remove(model); mediaAdapter.notifyDataSetChanged() })
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onTextContentEdited(position: Int, html: String) {
        val model = mediaList[position]
        if (!model.isUploaded) {
            super.onTextContentEdited(position, html)
            return
        }
        // Stored text is rewritten on the server by the row's own id, with type 8 and the HTML as
        // the textcontent part. The row's text changes only after success.
        iService.editItemAttachmentById(
            userData.userId, userData.schoolId, userData.studentId, model.id, 8,
            listOf(MultipartBody.Part.createFormData("textcontent", html))
        ).enqueue(beanCallback { model.text = html; mediaAdapter.notifyDataSetChanged() })
    }

    override fun saveMaterial() {
        val data = materialData
        // Fields in order: item id, folder (the material's original folder, else the inherited
        // folderId), title, an empty string, share mode (3 when there is no data), settings, the
        // "learningmaterial" kind and topicId().
        val req = MaterialReq(
            itemId().toString(), (data?.eLearningOriginalFolderId ?: folderId).toString(),
            binding.edtQueTitle.text.toString(), "", (data?.shareModeId ?: 3).toString(),
            data?.settings ?: "", "learningmaterial", topicId()
        )
        showCustomProgressDialog(false)
        // Attachments go up only after the form itself is saved. The pending list is a snapshot of
        // the rows that are not uploaded at that moment.
        iService.addMaterial(
            Gson().toJson(req), userData.userId, userData.schoolId, userData.studentId, 0, 0,
            userData.academicyearId, listOf(MultipartBody.Part.createFormData("description", descriptionHtml()))
        ).enqueue(beanCallback { uploadNext(mediaList.filter { !it.isUploaded }, 0) })
    }

    /** Uploads the new attachments one after another; after the last one the screen closes. */
    private fun uploadNext(pending: List<MaterialMediaModel>, index: Int) {
        // Example with two pending rows: index 0 uploads, and its success calls index 1. The
        // success of index 1 calls index 2, which equals the size and ends here with the toast and
        // the closing of the activity.
        if (index >= pending.size) {
            hideCustomProgressDialog()
            Utility.showToast(context, "Saved")
            activity?.finish()
            return
        }
        val part = attachmentPart(pending[index])
        // A row that attachmentPart can't turn into a part is skipped, not retried.
        if (part == null) {
            uploadNext(pending, index + 1)
            return
        }
        showCustomProgressDialog(false)
        // The row is marked uploaded before the next step. If a later upload fails the chain stops
        // there, and a second save sends only the rows still not uploaded.
        iService.addMaterialResource(itemId(), userData.userId, userData.schoolId, userData.studentId, part)
            .enqueue(beanCallback { pending[index].isUploaded = true; uploadNext(pending, index + 1) })
    }

    /** Runs onSuccess on rcode 100; any other answer shows the server's message. */
    private fun beanCallback(onSuccess: () -> Unit) = object : Callback<Bean> {
        override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
            hideCustomProgressDialog()
            // With a null body the dialog is hidden, but neither onSuccess nor a message runs.
            val bean = response.body() ?: return
            if (bean.rcode == 100) {
                onSuccess()
            } else {
                Utility.showToast(context, bean.msg)
            }
        }

        override fun onFailure(call: Call<Bean>, t: Throwable) {
            hideCustomProgressDialog()
            Utility.showToast(context, R.string.msg_server_call_error)
        }
    }

    companion object {
        /**
         * onCreate reads back only IS_EDIT and EXT_MATERIAL_ITEM_DATA; materialData must be
         * MaterialDetailData as JSON.
         */
        @JvmStatic
        fun newInstance(folderId: String, isEdit: Boolean, materialData: String): EditLearningMaterialFragment {
            val fragment = EditLearningMaterialFragment()
            val args = Bundle()
            args.putString("ARG_FOLDER_ID", folderId)
            args.putString("EXT_MATERIAL_ITEM_DATA", materialData)
            args.putBoolean("IS_EDIT", isEdit)
            fragment.arguments = args
            return fragment
        }
    }
}
