/*
 * Backs the comment list with a diffing list adapter of PostCommentResponse rows. Each bind shows
 * the comment, an author and date line, a background tint and a delete icon. Tint and icon depend
 * on whether the logged-in user owns the comment. Clicks on the icon go to the listener with the
 * holder's current adapter position. deleteItemData removes a row by submitting a copied list.
 */
package com.solvirix.scientificstudy.discussion.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RDiscussionCommentBinding
import com.solvirix.scientificstudy.discussion.model.PostCommentResponse

class DiscussionCommentAdapter :
    BaseListAdapter<PostCommentResponse, DiscussionCommentAdapter.MyViewHolder>(
        PostCommentResponse.DIFF_CALLBACK
    ) {

    private var listener: OnItemClickListener? = null
    private var selectedPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * The view must be non-null and inflated from a data-binding layout, or the assertions here
     * and in init throw.
     */
    inner class MyViewHolder(itemView: View?) :
        BaseViewHolder<PostCommentResponse>(itemView!!), View.OnClickListener {
        var binding: RDiscussionCommentBinding
        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: PostCommentResponse) {
            binding.txtComment.text = "${item.comment}"
            // Read on every bind, so a change of logged-in user shows in rows as soon as they are
            // rebound.
            val userData = UserPreference.getInstance(itemView.context).userData
            var canAction = false
            // Role titles are compared exactly; any other title, or a different case, gets neither
            // ownership branch.
            val isUserParent = userData.roleTitle == "Parent"
            val isStaff = userData.roleTitle == "Admin" || userData.roleTitle == "Teacher"
            // Parents own comments by student ID, staff by user ID, e.g. a Parent with studentId 7
            // owns every comment whose studentId is 7, whoever typed it.
            if (isUserParent && item.studentId != null && item.studentId == userData.studentId) {
                setImage(binding, ContextCompat.getColor(itemView.context, R.color.green14))
                canAction = true
            } else if (isStaff && item.commentedBy != null && item.commentedBy == userData.userId) {
                setImage(binding, ContextCompat.getColor(itemView.context, R.color.green14))
                canAction = true
            } else {
                // Comments the user does not own get the other tint and, below, a hidden delete
                // icon.
                setImage(binding, ContextCompat.getColor(itemView.context, R.color.blue29))
            }
            // Each part is dropped when empty: name A with no date gives "By A", a date D with no
            // name gives " On D", and neither gives an empty line.
            var byData = "";
            if (!item.commentedByName.isNullOrEmpty()) {
                byData = "By ${item.commentedByName}"
            }
            var onData = "";
            if (!item.commentedOn.isNullOrEmpty()) {
                onData = " On ${item.commentedOn}"
            }
            binding.txtCommentedBy.text = "$byData$onData"
            binding.imgDelete.visibility = if (canAction) View.VISIBLE else View.GONE
            // Reassigned on each bind; the position is read at click time, so it matches the row
            // even after items above it were removed.
            binding.imgDelete.setOnClickListener { view ->
                if (listener != null) {
                    listener!!.onItemClick(absoluteAdapterPosition, view)
                }
            }
        }

        init {
            binding = DataBindingUtil.bind<RDiscussionCommentBinding>(itemView!!)!!
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_discussion_comment;
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: PostCommentResponse) {
        viewHolder.bindViewHolder(item)
    }

    /**
     * Builds a new list because submitList diffs against the current one; an out-of-range position
     * makes removeAt throw.
     */
    fun deleteItemData(position: Int) {
        val updatedItems = ArrayList<PostCommentResponse>()
        updatedItems.addAll(currentList)
        updatedItems.removeAt(position)
        submitList(updatedItems)
    }

    /**
     * Recolours the row background in place; drawables of any other type keep their colour.
     */
    private fun setImage(binding: RDiscussionCommentBinding, color: Int) {
        val drawable = binding.main.background
        if (drawable is ShapeDrawable) {
            drawable.paint.color = color
        } else if (drawable is GradientDrawable) {
            drawable.setColor(color)
        } else if (drawable is ColorDrawable) {
            drawable.color = color
        }
    }

}
