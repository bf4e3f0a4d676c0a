/*
 * Shows a list of OptionModel choices as swatches, each filled with the item's drawable or, when
 * it has none, showing an alternative image, and marks one row as selected with a visible line.
 * The selected index lives in selectedPos. A row tap, or a call to performItemClick, first tells
 * the registered listener and then moves the selection, after which the whole list is rebound so
 * only the new row shows its line. Items can be appended with add, and getList exposes the backing
 * list itself.
 */
package com.solvirix.scientificstudy.material.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RColorChoiceBinding
import com.solvirix.scientificstudy.question.model.OptionModel
import java.util.ArrayList
import java.util.Random

class ColorChoiceAdapter(private val context: Context, private val itemList: ArrayList<OptionModel>) :
    RecyclerView.Adapter<ColorChoiceAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.r_color_choice, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList[position]
        if (selectedPos == position) {
            holder.binding.selectedLine.visibility = View.VISIBLE
        } else {
            holder.binding.selectedLine.visibility = View.GONE
        }
        // The position is the one captured at bind time, and the listener hears of the tap before
        // the selection moves.
        holder.binding.linearLayout.setOnClickListener { view ->
            listener?.onItemClick(position, view)
            setCurrentSelection(position)
        }
        // A drawable value of 0 is taken as no drawable: for example, item.drawable = 0 sets no
        // background and shows imgCPForFalse instead.
        if (item.drawable != 0) {
            holder.binding.imgCPForFalse.visibility = View.GONE
            holder.binding.linearLayout.background = ContextCompat.getDrawable(context, item.drawable)
        } else {
            holder.binding.imgCPForFalse.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Lets code outside the list act as if a row was tapped, for example to restore an earlier
     * choice; it passes a new, unattached View because no row view is at hand.
     */
    fun performItemClick(position: Int) {
        listener?.onItemClick(position, View(context))
        selectedPos = position
        // Rebinding every row is what clears the line from the old row and shows it on the new
        // one.
        notifyDataSetChanged()
    }

    fun setCurrentSelection(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): OptionModel{
        return itemList[position]
    }

    fun add(item: OptionModel) {
        itemList.add(item)
        // The item was appended, so its index is the new count minus one: with 3 items before the
        // call, it lands at index 3.
        notifyItemInserted(itemCount - 1)
    }

    private fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(56), rnd.nextInt(256))
    }

    fun getList(): ArrayList<OptionModel> {
        return itemList
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RColorChoiceBinding

        init {
            // The inflated layout must be r_color_choice, or the cast fails.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView!!)!! as RColorChoiceBinding
        }

        override fun onClick(view: View) {
            listener?.onItemClick(absoluteAdapterPosition, view)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
