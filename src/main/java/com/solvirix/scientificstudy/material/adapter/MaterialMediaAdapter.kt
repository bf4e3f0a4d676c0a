/*
 * Displays a list of MaterialMediaModel entries, choosing a row layout and view holder by each
 * entry's mediaType: links, documents, images, audio and text content. getItemViewType maps the
 * media type to a view type, and onCreateViewHolder builds the matching holder and hands it the
 * current listener and material type. onBindViewHolder then casts the holder back and binds the
 * entry. Audio holders also receive the MediaManager, which is told when such a row is recycled.
 * Because the listener and type are copied into each holder at creation, call
 * setOnItemClickListener and setMaterialType before rows are first created.
 */
package com.solvirix.scientificstudy.material.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.material.adapter.viewholder.VHAudio
import com.solvirix.scientificstudy.material.adapter.viewholder.VHDocument
import com.solvirix.scientificstudy.material.adapter.viewholder.VHImage
import com.solvirix.scientificstudy.material.adapter.viewholder.VHLink
import com.solvirix.scientificstudy.material.adapter.viewholder.VHTextContent
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import java.util.ArrayList

class MaterialMediaAdapter(
    private val context: Context,
    val itemList: ArrayList<MaterialMediaModel>,
    val mediaManager: MediaManager?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * Stays 0 until setMaterialType is called, and holders already created keep the value they
     * were built with.
     */
    private var type: Int = 0

    fun setMaterialType(type: Int) {
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 2 share the link layout and holder but remain separate view types, so
            // RecyclerView pools their holders apart.
            1, 2 -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.r_material_link, parent, false)
                VHLink(itemView, listener, type)
            }
            3 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_material_document, parent, false)
                VHDocument(itemView, listener, type)
            }
            5 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_material_image, parent, false)
                VHImage(itemView, listener, type)
            }
            7 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_material_audio, parent, false)
                VHAudio(itemView, listener, type, mediaManager)
            }
            8 -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.r_material_text_content, parent, false)
                VHTextContent(itemView, listener, type)
            }
            else -> {
                // View type 0 comes from any unlisted mediaType, such as 4 or 6, and still gets an
                // image row, so creation never falls through.
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.r_material_image, parent, false)
                VHImage(itemView, listener, type)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        // Switching on the holder's own view type keeps each cast matched to the holder that
        // onCreateViewHolder built for that type. Type 0 rows fall to the empty branch and are
        // left as inflated, with no data bound.
        when (holder.itemViewType) {
            1, 2 -> {
                val itemViewHolder = holder as VHLink
                itemViewHolder.bind(item)
            }
            3 -> {
                val itemViewHolder = holder as VHDocument
                itemViewHolder.bind(item)
            }
            5 -> {
                val itemViewHolder = holder as VHImage
                itemViewHolder.bind(item)
            }
            7 -> {
                val itemViewHolder = holder as VHAudio
                itemViewHolder.bind(item)
            }
            8 -> {
                val itemViewHolder = holder as VHTextContent
                itemViewHolder.bind(item)
            }
            else -> {
            }
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun getItemData(position: Int): MaterialMediaModel {
        return itemList[position]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getItemViewType(position: Int): Int {
        // Only known media types pass through unchanged; anything else, such as mediaType 4,
        // becomes 0.
        return (when (itemList[position].mediaType) {
            1 -> 1
            2 -> 2
            3 -> 3
            5 -> 5
            7 -> 7
            8 -> 8
            else -> 0
        })
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only audio rows are reported, so the MediaManager can release whatever it tied to that
        // holder. mediaManager must be non-null whenever an audio row exists, or the !! throws.
        if (holder is VHAudio) {
            mediaManager!!.onViewRecycled(holder)
        }
    }
}
