/*
 * Binds one RepeatDaysModel to a checkable row view that shows the day's first character and its
 * selection state, and reports clicks to the adapter's listener.
 */
package com.solvirix.scientificstudy.classroom.viewHolder

import android.view.View

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.classroom.adapter.RepeatDayAdapter
import com.solvirix.scientificstudy.classroom.model.RepeatDaysModel
import com.solvirix.scientificstudy.databinding.RRepeatDayBinding

import java.text.ParseException
import java.text.SimpleDateFormat

class VHDay(itemView: View, var listener: RepeatDayAdapter.OnItemClickListener?) :
    BaseViewHolder<RepeatDaysModel>(itemView) {

    var binding: RRepeatDayBinding = RRepeatDayBinding.bind(itemView)

    override fun bindViewHolder(item: RepeatDaysModel) {
        val dateFormat = SimpleDateFormat("dd-MMM-yyyy")
        try {

            // A null day shows as the text "null". An empty day makes first() throw
            // NoSuchElementException, which the ParseException handler does not catch.
            binding.chDay.text = item.day?.first().toString()
            binding.chDay.isChecked = item.isSelected!!

            // The position is read when the click happens, not at bind time, so it stays current
            // after rows move.
            binding.chDay.setOnClickListener { listener?.onItemClick(absoluteAdapterPosition,it) }

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
