/*
 * Binds a list of BroadcastMessageRes items to RecyclerView rows inflated from
 * r_broadcast_message, with one VHBroadcastMessage holder per row. The adapter's listener is
 * handed to each holder at creation. getItemData lets callers, such as a click handler that only
 * gets a position, fetch the matching item.
 */
package com.solvirix.scientificstudy.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.model.BroadcastMessageRes
import com.solvirix.scientificstudy.activity.viewHolder.VHBroadcastMessage

class BroadcastMessageDataAdapter(private val context: Context, private val itemList: List<BroadcastMessageRes>) :
    RecyclerView.Adapter<BaseViewHolder<BroadcastMessageRes>>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Captured by holders when they are created; setting it afterwards affects only holders
     * created later.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BroadcastMessageRes> {
        return VHBroadcastMessage(
            LayoutInflater.from(parent.context).inflate(R.layout.r_broadcast_message, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BroadcastMessageRes>, position: Int) {
        holder.bindViewHolder(itemList[position])
    }


    override fun getItemCount(): Int {
        return itemList.size
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItemData(position: Int): BroadcastMessageRes {
        return itemList.get(position)
    }


}
