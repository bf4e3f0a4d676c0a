/*
 * Binds a list of MyDate items to RecyclerView rows inflated from r_date, each wrapped in a VHDate
 * holder that receives the adapter's click listener at creation. getItemData maps a clicked
 * position back to its MyDate.
 */
package com.solvirix.scientificstudy.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.model.MyDate
import com.solvirix.scientificstudy.activity.viewHolder.VHDate

class DateAdapter(private val context: Context, private val itemList: List<MyDate>) :
    RecyclerView.Adapter<BaseViewHolder<MyDate>>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are built for them to
     * receive it.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MyDate> {
        return VHDate(
            LayoutInflater.from(parent.context).inflate(R.layout.r_date, parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MyDate>, position: Int) {
        holder.bindViewHolder(itemList[position])
    }
    fun getItemData(pos:Int)
            :MyDate{
        // Throws IndexOutOfBoundsException when pos is outside the list.
        return itemList[pos]

    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


}
