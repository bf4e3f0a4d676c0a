/*
 * Shows feedback comments as chat-style rows, choosing for each item between an incoming and an
 * outgoing layout. getItemViewType compares the comment's author id with the signed-in user's id
 * from UserPreference, picking student or teacher id by role title. onCreateViewHolder inflates
 * the layout for that view type, and onBindViewHolder casts the holder back by the same number.
 * The listener and type are handed to each holder only when it is created, so a listener set after
 * holders exist does not reach them.
 */
package com.solvirix.scientificstudy.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.feedback.model.FeedbackDataRes
import com.solvirix.scientificstudy.feedback.viewHolder.VHTextIn
import com.solvirix.scientificstudy.feedback.viewHolder.VHTextOut

class FeedbackPostListAdapter(
    private val context: Context,
    val itemList: ArrayList<FeedbackDataRes>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var userPref: UserPreference = UserPreference.getInstance(context)
    private var listener: OnItemClickListener? = null
    /**
     * Passed into every view holder; nothing in this class changes it from 0.
     */
    private var type = 0

    // View types: 1 = incoming comment, 2 = outgoing comment
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_feedback_in_comming, parent, false)
                VHTextIn(view, type, listener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_feedback_out_going, parent, false)
                VHTextOut(view, type, listener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.r_feedback_out_going, parent, false)
                VHTextOut(view, type, listener)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val res = itemList[position]

        // The casts rely on onCreateViewHolder using the same 1/2 mapping; any other view type is
        // left unbound.
        when (holder.itemViewType) {
            1 -> (holder as VHTextIn).bind(res)
            2 -> (holder as VHTextOut).bind(res)
        }
    }

    override fun getItemCount() = itemList.size

    fun getItemData(position: Int): FeedbackDataRes {
        return itemList[position]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getItemViewType(position: Int): Int {
        val res = itemList[position]
        // Parents are matched by studentId and all other roles by teacherId. For example, a Parent
        // with studentId 7 gets type 2 for a comment with commentByStudentId 7, and type 1 for one
        // whose commentByStudentId is null.
        return if (userPref.userData.roleTitle == "Parent") {
            // The null check keeps a comment with no student author from counting as the user's
            // own, even when the user's studentId is null too.
            if (res.commentByStudentId != null && res.commentByStudentId == userPref.userData.studentId) {
                2
            } else {
                1
            }
        } else {
            // This equality also holds when both ids are null, which yields the outgoing type 2.
            if (res.commentByTeacherId == userPref.userData.teacherId) {
                2
            } else {
                1
            }
        }

    }
}
