/*
 * Shows a text material item by clearing the editor and rendering the item's text into it. The
 * delete icon is hidden for type 1, and taps on the icon or the editor send the adapter position
 * and the tapped view to the listener.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.databinding.RMaterialTextContentBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

class VHTextContent(itemView: View?, val listener: MaterialMediaAdapter.OnItemClickListener?, val type: Int) :
    RecyclerView.ViewHolder(itemView!!) {

    var binding: RMaterialTextContentBinding? = null

    init {
        binding = RMaterialTextContentBinding.bind(itemView!!)
    }

    fun bind(data: MaterialMediaModel) {
        // Clearing first means a recycled holder renders into an empty editor.
        binding!!.editor.removeAllViews()
        binding!!.imgDeleteImage.visibility = if (type != 1) View.VISIBLE else View.GONE
        binding!!.imgDeleteImage.setOnClickListener{ listener!!.onItemClick(absoluteAdapterPosition,it) }
        binding!!.editor.setOnClickListener{ listener!!.onItemClick(absoluteAdapterPosition,it) }
        binding!!.editor.render(data.text)
    }
}
