/*
 * Binds one ActivityData to a row: subheader, title and link each show only when their value is
 * non-empty, and a tap on the link goes to the adapter's listener.
 */
package com.solvirix.scientificstudy.activity.viewHolder

import android.view.View
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.activity.ActivityDataAdapter
import com.solvirix.scientificstudy.activity.model.ActivityData
import com.solvirix.scientificstudy.databinding.RActivityDataBinding

class VHActivityData(
    itemView: View,
    val listener: ActivityDataAdapter.OnItemClickListener?
) :
    BaseViewHolder<ActivityData>(itemView) {

    var binding = RActivityDataBinding.bind(itemView)

    override fun bindViewHolder(item: ActivityData) {
        // Every branch sets visibility, so a recycled row never keeps a view visible from an
        // earlier item that had a value there.
        if (!item.subHeader.isNullOrEmpty()) {
            binding.txtSubheader.visibility = View.VISIBLE
            binding.txtSubheader.text = item.subHeader
        } else binding.txtSubheader.visibility = View.GONE

        if (!item.title.isNullOrEmpty()) {
            binding.txtDis.visibility = View.VISIBLE
            binding.txtDis.text = item.title
        } else binding.txtDis.visibility = View.GONE

        if (!item.link.isNullOrEmpty()) {
            binding.txtLink.visibility = View.VISIBLE
            binding.txtLink.text = item.link
        } else binding.txtLink.visibility = View.GONE
        attachClickListener()
    }

    private fun attachClickListener() {
        // The position is read when the link is tapped, not at bind time, and a null listener
        // makes the tap do nothing.
        binding.txtLink.setOnClickListener {
            listener?.onItemClick(absoluteAdapterPosition, it)
        }
    }
}
