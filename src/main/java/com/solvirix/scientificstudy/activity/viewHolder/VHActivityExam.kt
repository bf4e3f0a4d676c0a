package com.solvirix.scientificstudy.activity.viewHolder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.activity.ActivityAdapter
import com.solvirix.scientificstudy.activity.ActivityDataAdapter
import com.solvirix.scientificstudy.activity.model.ActivityData
import com.solvirix.scientificstudy.activity.model.ActivityRes
import com.solvirix.scientificstudy.databinding.RActivityExamBinding

/**
 * One card of the day's feed: its card type as the heading and its entries (the card's data, a
 * JSON list of ActivityData) through ActivityDataAdapter. A tap on the card reports onItemClick;
 * a tap on an entry's link reports onSubItemClick with the entry's position.
 */
class VHActivityExam(
    itemView: View,
    val listener: ActivityAdapter.OnItemClickListener?
) :
    BaseViewHolder<ActivityRes>(itemView) {

    var binding = RActivityExamBinding.bind(itemView)

    override fun bindViewHolder(item: ActivityRes) {
        binding.txtCardType.text = item.cardType
        val dataList = ArrayList<ActivityData>()
        // Only a JSON array is parsed; null, an object or a primitive leaves the card with no
        // entries.
        if (item.data != null && item.data.isJsonArray) {
            // The TypeToken keeps the element type, which a plain class literal would lose to
            // erasure.
            dataList.addAll(Gson().fromJson<ArrayList<ActivityData>>(item.data.toString(), object : TypeToken<ArrayList<ActivityData>>() {}.type))
        }
        // A new adapter on every bind, so a recycled holder never shows the previous card's
        // entries.
        val adapter = ActivityDataAdapter(itemView.context, dataList)
        adapter.setOnItemClickListener(object : ActivityDataAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Both positions are read at tap time, so they follow moves after binding. For a
                // holder being removed the card position can be NO_POSITION (-1).
                listener?.onSubItemClick(absoluteAdapterPosition, position, view)
            }
        })
        binding.rvActivityData.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvActivityData.adapter = adapter
        attachClickListener()
    }

    private fun attachClickListener() {
        binding.cardRow.setOnClickListener {
            listener?.onItemClick(absoluteAdapterPosition, it)
        }
    }
}
