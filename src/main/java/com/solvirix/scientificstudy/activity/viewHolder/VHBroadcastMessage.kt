/*
 * Fills a broadcast-message row: the message, the title and a "- sender, date" footer each show
 * only when present. A non-empty file path becomes one entry in a nested media list and enables an
 * "Open Attachment" button. The button opens, in the system browser, a URL built from the school
 * subdomain stored in UserPreference plus the file path. The media list's adapter uses a
 * MediaManager that this holder creates once and reuses, and taps on media go to the outer
 * listener with this row's position.
 */
package com.solvirix.scientificstudy.activity.viewHolder

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.activity.BroadcastMessageDataAdapter
import com.solvirix.scientificstudy.activity.model.BroadcastMessageRes
import com.solvirix.scientificstudy.databinding.RBroadcastMessageBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import java.io.File

class VHBroadcastMessage(
    itemView: View,
    val listener: BroadcastMessageDataAdapter.OnItemClickListener?
) :
    BaseViewHolder<BroadcastMessageRes>(itemView) {

    var binding = RBroadcastMessageBinding.bind(itemView)

    override fun bindViewHolder(item: BroadcastMessageRes) {
        if (!item.message.isNullOrEmpty()) {
            binding.txtSubheader.visibility = View.VISIBLE
            binding.txtSubheader.text = item.message
        } else binding.txtSubheader.visibility = View.GONE
        if (!item.title.isNullOrEmpty()) {
            binding.txtDis.visibility = View.VISIBLE
            binding.txtDis.text = item.title
        } else binding.txtDis.visibility = View.GONE
        // The footer needs both sender and date, so a sender with no date hides the footer.
        if (!item.sendBy.isNullOrEmpty() && !item.sendDate.isNullOrEmpty()) {
            binding.txtLink.visibility = View.VISIBLE
            binding.txtLink.text = "- " + item.sendBy + ", " + item.sendDate
        } else binding.txtLink.visibility = View.GONE

        // The list stays empty when filePath is null or empty, which later hides both the
        // attachment button and the media list.
        val materialMediaItem = ArrayList<MaterialMediaModel>()
        binding.rvMessageMedia.text = "Open Attachment"
        binding.rvMessageMedia.setOnClickListener {
            // The URL is rebuilt on each tap, so it uses the subdomain stored at that moment.
            val downloadUrl = Constants.HTTPS + UserPreference.getInstance(itemView.context)
                .schoolData.subDomain + Constants.SUBDOMAIN + "/" + item.filePath
            Utility.openLinkInSystemBrowser(
                downloadUrl,
                R.string.unableToOpen,
                itemView.context
            )
        }

        if (!item.filePath.isNullOrEmpty()) {
            var fileName = item.fileName
            var fileExtension = ""
            // Takes the text from the last dot: "report.final.PDF" gives ".PDF", which becomes
            // "pdf" after the dot is stripped and the text lowercased, so it takes the non-image
            // branch; a name with no dot leaves the extension empty, which is also non-image.
            fileName!!.let {
                val dotIndex = it.lastIndexOf(".")
                if (dotIndex >= 0) fileExtension = it.substring(dotIndex)
            }
            fileExtension = fileExtension.replace(".", "")
            val downloadUrl = Constants.HTTPS + UserPreference.getInstance(itemView.context)
                .schoolData.subDomain + Constants.SUBDOMAIN + "/" + item.filePath
            Log.e("Path :", downloadUrl)
            when (fileExtension.lowercase()) {
                "bmp", "cmx", "cod", "gif", "ico", "ief", "jpe", "jpg", "pbm", "pgm", "png", "pnm", "ras", "rgb", "svg",
                "tif", "xbm", "xpm", "xwd", "jfif", "jpeg", "tiff" -> {
                    // Image entries carry the bare filePath and 5; every other extension carries
                    // the full download URL and 7.
                    materialMediaItem.add(MaterialMediaModel(0, 5, item.filePath ?: "", true, 0))
                }
                else -> {
                    materialMediaItem.add(
                        MaterialMediaModel(
                            0,
                            7,
                            downloadUrl,
                            true,
                            0
                        )
                    )

                }
            }

            // The manager is created on the first bind that has an attachment, then reused by
            // later binds of this holder.
            mediaManager = getMediaManagerInstance()
            val adapter =
                MaterialMediaAdapter(
                    itemView.context,
                    materialMediaItem,
                    mediaManager!!
                )
            adapter.setMaterialType(1)
            adapter.setOnItemClickListener(object : MaterialMediaAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View?) {
                    // The inner adapter's position is dropped: the outer listener gets this row's
                    // position and the tapped view.
                    listener?.onItemClick(absoluteAdapterPosition, v)
                }
            })
            binding.rvMedia.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvMedia.adapter = adapter
        }

        // Both visibilities come from the list, so a row recycled from an item with an attachment
        // hides it again.
        binding.rvMessageMedia.visibility =
            if (materialMediaItem.isNotEmpty()) View.VISIBLE else View.GONE
        binding.rvMedia.visibility = if (materialMediaItem.isEmpty()) View.GONE else View.VISIBLE
        binding.imgQuestion.visibility = View.GONE
        attachClickListener()
 }

    private fun attachClickListener() {
    }

    /**
     * @return an instance of MediaManager if available, otherwise, creates a new one and return it.
     */
    private fun getMediaManagerInstance(): MediaManager? = run {
        if (mediaManager == null) {
            MediaManager(itemView.context).also {
                mediaManager = it
            }
        } else {
            mediaManager
        }
    }

    private var mediaManager: MediaManager? = null

    fun File.getExtension(): String {
        return name.substringAfterLast('.', "")
    }
}
