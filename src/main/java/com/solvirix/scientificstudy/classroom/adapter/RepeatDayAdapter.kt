/*
 * Shows RepeatDaysModel entries one per r_repeat_day row, each drawn by VHDay through
 * bindViewHolder. Entries can be read by index or as the whole backing list, which is the list
 * passed in, so callers see replacements made through setIteData. Replacing an entry redraws the
 * whole list rather than the single row.
 */
package com.solvirix.scientificstudy.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.classroom.model.RepeatDaysModel
import com.solvirix.scientificstudy.classroom.viewHolder.VHDay

class RepeatDayAdapter(private val context: Context, private val itemList: MutableList<RepeatDaysModel>) :
    RecyclerView.Adapter<BaseViewHolder<RepeatDaysModel>>() {

    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RepeatDaysModel> {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_repeat_day, parent, false)
        // Passes the listener as it is right now, so a listener set later never reaches holders
        // that already exist.
        return VHDay(v,listener)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RepeatDaysModel>, position: Int) {
        holder.bindViewHolder(itemList[position])
    }

    fun getItemData(pos : Int):RepeatDaysModel{
        return itemList[pos]
    }

    fun setIteData(pos: Int , model: RepeatDaysModel){
        itemList[pos] = model
        notifyDataSetChanged()
    }

    fun getItemData(): List<RepeatDaysModel>{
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
