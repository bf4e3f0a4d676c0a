/*
 * Fills an incoming feedback row from a FeedbackDataRes, showing the notes, a combined
 * type-and-date line and the sent time.
 */
package com.solvirix.scientificstudy.feedback.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.databinding.RFeedbackInCommingBinding
import com.solvirix.scientificstudy.feedback.adapter.FeedbackPostListAdapter
import com.solvirix.scientificstudy.feedback.model.FeedbackDataRes

class VHTextIn(
    itemView: View?,
    val type: Int,
    listener: FeedbackPostListAdapter.OnItemClickListener?
) : RecyclerView.ViewHolder(itemView!!) {
    var binding: RFeedbackInCommingBinding? = RFeedbackInCommingBinding.bind(itemView!!)

    fun bind(data: FeedbackDataRes) {
        binding?.let {
            it.txtFeedbackNotes?.text = data.notes
            // Missing parts become empty strings, so a type of Praise with no creation date shows
            // as "Praise," with a trailing comma.
            it.txtFeedbackType?.text = (data.feedbackTypeString ?: "") + "," + (data.createdOnString ?: "")
            it.txtOther?.text = data.sentOnString.toString()
        }
    }
}
