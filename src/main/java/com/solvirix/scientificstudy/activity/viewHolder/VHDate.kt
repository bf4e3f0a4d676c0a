/*
 * Shows one MyDate as a selectable chip. The dd-MMM-yyyy string is parsed and shown as the
 * abbreviated weekday name and the two-digit day of the month. When selected, the text is white on
 * a blue rounded background; otherwise it uses the normal text color on a bordered background. A
 * tap on the chip goes to the adapter's listener with the row's position.
 */
package com.solvirix.scientificstudy.activity.viewHolder

import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.DateAdapter
import com.solvirix.scientificstudy.activity.model.MyDate
import com.solvirix.scientificstudy.databinding.RDateBinding
import java.text.ParseException
import java.text.SimpleDateFormat

class VHDate(
    itemView: View,
    var listener: DateAdapter.OnItemClickListener?
) :
    BaseViewHolder<MyDate>(itemView) {

    var binding = RDateBinding.bind(itemView)

    override fun bindViewHolder(item: MyDate) {
        // No locale is given, so month abbreviations are parsed in the device's default locale.
        val inputFormat = SimpleDateFormat("dd-MMM-yyyy")
        try {
            val date = inputFormat.parse(item.date)
            val dayName = DateFormat.format("EEE", date)
            binding.txtDis.text = dayName.toString()
            // "dd" pads the day to two digits, so the fifth day shows as "05".
            binding.txtLink.text = DateFormat.format("dd", date)
            binding.txtDis.isSelected = item.isSelected
            binding.txtLink.isSelected = item.isSelected
            // Both branches set the colors and the background, because a recycled holder may still
            // show the other state.
            if (item.isSelected) {
                binding.txtDis.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                binding.txtLink.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                binding.linearLayout.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.shape_round_corner_blue_bg
                )
            } else {
                binding.txtDis.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_color
                    )
                )
                binding.txtLink.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_color
                    )
                )
                binding.linearLayout.background = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.shape_rounded_border
                )
            }
            binding.linearLayout.setOnClickListener {
                listener?.onItemClick(absoluteAdapterPosition, it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
