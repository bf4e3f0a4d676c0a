/*
 * Binds one OtherClassDataModel to a checkable row view. The row shows the class name as its text
 * and isSelected as its checked state. Clicks go to the adapter's listener together with the row's
 * absolute position.
 */
package com.solvirix.scientificstudy.classroom.viewHolder

import android.view.View

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.classroom.adapter.OtherClassAdapter
import com.solvirix.scientificstudy.classroom.model.OtherClassDataModel
import com.solvirix.scientificstudy.databinding.RRepeatDayBinding

import java.text.ParseException
import java.text.SimpleDateFormat

class VHOtherClass(itemView: View, var listener: OtherClassAdapter.OnItemClickListener?) :
    BaseViewHolder<OtherClassDataModel>(itemView) {

    var binding: RRepeatDayBinding = RRepeatDayBinding.bind(itemView)

    override fun bindViewHolder(item: OtherClassDataModel) {
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        try {

            binding.chDay.text = item.className
            binding.chDay.isChecked = item.isSelected

            // The position is read inside the lambda at click time, so a row shifted after binding
            // still reports its current index.
            binding.chDay.setOnClickListener { listener?.onItemClick(absoluteAdapterPosition,it) }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
