/*
 * Lists OtherClassDataModel entries in the r_repeat_day row layout, with VHOtherClass drawing each
 * entry through bindViewHolder. The click listener is handed to each holder when it is created, so
 * setOnItemClickListener must be called before the list first lays out; holders already built keep
 * the listener they were given. Entries are read by index or as the whole backing list, and
 * setIteData swaps one entry.
 */
package com.solvirix.scientificstudy.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.model.OtherClassDataModel
import com.solvirix.scientificstudy.classroom.viewHolder.VHOtherClass

class OtherClassAdapter(private val context: Context, private val itemList: MutableList<OtherClassDataModel>) :
    RecyclerView.Adapter<BaseViewHolder<OtherClassDataModel>>() {

    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OtherClassDataModel> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_repeat_day, parent, false)
        return VHOtherClass(v,listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<OtherClassDataModel>, position: Int) {
        holder.bindViewHolder(itemList[position])
    }

    fun getItemData(pos : Int):OtherClassDataModel{
        return itemList[pos]
    }

    fun setIteData(pos: Int , model: OtherClassDataModel){
        itemList[pos] = model
        // Redraws every row, not only pos.
        notifyDataSetChanged()
    }

    fun getItemData(): List<OtherClassDataModel>{
        return itemList
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

}
