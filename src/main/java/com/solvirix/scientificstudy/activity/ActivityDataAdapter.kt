/*
 * Binds a list of ActivityData items to RecyclerView rows, each inflated from r_activity_data and
 * wrapped in a VHActivityData holder. There is a single view type. The click listener is passed in
 * only when a holder is created, so it should be set before the list is first laid out.
 */
package com.solvirix.scientificstudy.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.model.ActivityData
import com.solvirix.scientificstudy.activity.viewHolder.VHActivityData

class ActivityDataAdapter(private val context: Context, private val itemList: List<ActivityData>) :
    RecyclerView.Adapter<BaseViewHolder<ActivityData>>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Read only in onCreateViewHolder, so changing it later does not reach holders that already
     * exist.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ActivityData> {
        return VHActivityData(
            LayoutInflater.from(parent.context).inflate(R.layout.r_activity_data, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ActivityData>, position: Int) {
        // Each rebind hands the holder the item at the current position, which lets recycled
        // holders show new data.
        holder.bindViewHolder(itemList[position])
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


}
