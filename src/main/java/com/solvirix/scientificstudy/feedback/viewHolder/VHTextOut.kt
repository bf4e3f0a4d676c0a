/*
 * Binds one outgoing feedback entry to its row, showing its notes, type and sent time, and decides
 * whether the edit and delete icons appear. On each bind the current user is read from
 * UserPreference. Parents are matched on the entry's commentByStudentId, and Admins or Teachers on
 * commentByTeacherId. A tap on either icon goes to the shared adapter listener with the row's
 * position.
 */
package com.solvirix.scientificstudy.feedback.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.databinding.RFeedbackOutGoingBinding
import com.solvirix.scientificstudy.feedback.adapter.FeedbackPostListAdapter
import com.solvirix.scientificstudy.feedback.model.FeedbackDataRes

class VHTextOut (
    itemView: View?,
    val type: Int,
    val listener: FeedbackPostListAdapter.OnItemClickListener?
) : RecyclerView.ViewHolder(itemView!!) {
    var binding: RFeedbackOutGoingBinding? = RFeedbackOutGoingBinding.bind(itemView!!)
   /**
    * Preferences are fetched once per holder from the item view's context and reused by every
    * bind.
    */
   var userPref: UserPreference = UserPreference.getInstance(itemView!!.context)

    fun bind(data: FeedbackDataRes) {
        binding?.let {
            it.txtFeedbackNotes?.text = data.notes
            it.txtFeedbackType?.text = data.feedbackTypeString
            it.txtOther?.text = data.sentOnString.toString()
        }

        // Both icons send the same position, so the listener tells them apart by the view it
        // receives.
        binding?.imgDelete?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.onItemClick(absoluteAdapterPosition, view)
            }

        })

        binding?.imgEdit?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                listener?.onItemClick(absoluteAdapterPosition, view)
            }

        })
        // Role titles must match exactly; any other title leaves the icons' visibility as the
        // layout or an earlier bind set it.
        val userData = userPref.getUserData()
        // Only the author of the feedback can edit or delete it
        when (userData.roleTitle) {
            "Parent" -> {
                // A Parent whose studentId and the entry's author id are both 12 sees both icons,
                // while 12 against 15 hides them.
                if(userData.studentId == data.commentByStudentId){
                    binding?.imgDelete?.visibility = View.VISIBLE
                    binding?.imgEdit?.visibility = View.VISIBLE
                }else{
                    binding?.imgDelete?.visibility = View.GONE
                    binding?.imgEdit?.visibility = View.GONE
                }

            }

            "Admin", "Teacher" -> {
                if(userData.teacherId == data.commentByTeacherId){
                    binding?.imgDelete?.visibility = View.VISIBLE
                    binding?.imgEdit?.visibility = View.VISIBLE
                }else{
                    binding?.imgDelete?.visibility = View.GONE
                    binding?.imgEdit?.visibility = View.GONE

                }
            }
            else -> {

            }
        }
    }
}
