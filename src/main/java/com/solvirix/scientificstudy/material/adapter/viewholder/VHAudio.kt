/*
 * Binds one audio row of a material media list. The play/pause toggle passes this holder and the
 * item id to the media manager, and the delete icon reports the row's position to the adapter
 * listener. The binding is created once in init, so bind can run again whenever the row is
 * recycled, and each run replaces both click listeners.
 */
package com.solvirix.scientificstudy.material.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.manager.MediaManager
import com.solvirix.scientificstudy.databinding.RMaterialAudioBinding
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialMediaModel

class VHAudio(itemView: View?, val listener: MaterialMediaAdapter.OnItemClickListener?, val type: Int, val mediaManager: MediaManager?) :
    RecyclerView.ViewHolder(
        itemView!!
    ) {
    var binding: RMaterialAudioBinding? = null

    init {
        binding = RMaterialAudioBinding.bind(this.itemView)
    }

    fun bind(model:MaterialMediaModel) {
        // Keeps the item id as a Long in the tag, the same key handed to the media manager below.
        itemView.tag = model.id.toLong();
        binding?.checkPlayPause?.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View): Unit {
                // Binds the player view before playback is requested, using the same holder and id
                // as playMedia.
                mediaManager?.bindPlayerView(this@VHAudio,model.id.toLong())
                mediaManager?.playMedia(this@VHAudio,model.id.toLong(),model.mediaUrl)
            }
        })
        // Type 1 hides the delete button
        binding!!.imgDeleteAudio.visibility =
            if (type == 1) View.GONE else View.VISIBLE
        binding!!.imgDeleteAudio.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it stays current
            // after items shift. The click throws if listener is null.
            listener!!.onItemClick(absoluteAdapterPosition, it)
        }

    }
}
