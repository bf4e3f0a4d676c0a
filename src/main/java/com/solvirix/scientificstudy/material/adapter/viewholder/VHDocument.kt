/*
 * Binds one document attachment row. It shows the file name taken from the item's URI, picks an
 * icon from the MIME value that Utility returns, and wires the delete icon to the adapter listener
 * with the row's current position. The type decides only whether delete is visible; the file name,
 * icon and listener are reset on every bind, so recycled rows show no stale data.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RMaterialDocumentBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

import java.util.Locale

class VHDocument(itemView: View?, val listener: MaterialMediaAdapter.OnItemClickListener?, val type: Int) : RecyclerView.ViewHolder(itemView!!) {
    var binding: RMaterialDocumentBinding? = null

    init {
        binding = RMaterialDocumentBinding.bind(this.itemView)
    }

    fun bind(model: MaterialMediaModel) {
        binding!!.txtMediaLink.setText(
                Utility.GetFileName(
                        model.mediaUri,
                        itemView.context)
                    )
        // The result is matched against bare extensions, and it is lowercased with the device
        // locale so that "PDF" and "pdf" reach the same branch.
        val mimeType: String =  Utility.getMimeType(itemView.context, model.mediaUri)
        when(mimeType.lowercase(Locale.getDefault())){
            "pdf" -> {
                binding!!.txtImageAttachment.setImageResource(R.drawable.pdf)
            }
            "doc" -> {
                binding!!.txtImageAttachment.setImageResource(R.drawable.doc)
            }
            "docx" -> {
                binding!!.txtImageAttachment.setImageResource(R.drawable.docx)
            }
            else -> {
                // Any other value falls back to the doc icon, so plain doc files and unrecognised
                // types look the same.
                binding!!.txtImageAttachment.setImageResource(R.drawable.doc)
            }
        }
        // Type 1 hides the delete button
        binding!!.imgDeleteImage.visibility =
            if (type == 1) View.GONE else View.VISIBLE
        binding!!.imgDeleteImage.setOnClickListener {
            // The position is read at click time, so the row's current place in the adapter is
            // reported. A null listener makes the tap throw.
            listener!!.onItemClick(absoluteAdapterPosition, it)
        }
    }
}
