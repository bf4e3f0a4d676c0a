/*
 * Shows PriceData plans as bordered cards with a green outline and a visible rbTrue mark for the
 * highlighted plan, and a blue15 outline for the others. The highlight comes from isSubscribed
 * when the list holds a subscribed plan, and from isSelected otherwise. The caller owns the list:
 * add appends and notifies, while getList returns the same list object, so changes made through it
 * need their own notify calls.
 */
package com.solvirix.scientificstudy.upgrde.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Login.model.helpArtical.PriceData
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RPriceBinding
import java.util.Random

class PriceAdapter(private val context: Context, private val itemList: ArrayList<PriceData>) : RecyclerView.Adapter<PriceAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    private var selectedPos = RecyclerView.NO_POSITION

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Binds the inflated r_price row once per holder; if bind returns null, as for a view without
     * a data-binding layout, the !! throws here.
     */
    inner class MyViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RPriceBinding = DataBindingUtil.bind(itemView!!)!!

        override fun onClick(v: View) {
            if (listener != null) {
                // absoluteAdapterPosition is read when the tap happens, so it reflects moves made
                // since binding.
                val position = absoluteAdapterPosition
                listener!!.onItemClick(position, v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_price, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val itemModel = itemList[position]

        holder.binding.txtPrice.text =
            "${itemModel.strPrice} / ${itemModel.name}"
        val color: Int
        // Once any plan is subscribed, only the subscribed one is highlighted and clicks are not wired
        var isSelected  = if (itemList.find { it.isSubscribed }!=null){
            itemModel.isSubscribed
        }else{
            // The tap handler reads the holder's position when it runs rather than capturing
            // position, so the index stays correct after inserts above this row.
            holder.binding.main.setOnClickListener {
                if (listener != null) {
                    val position: Int = holder.absoluteAdapterPosition
                    listener!!.onItemClick(position, it)
                }
            }
            itemModel.isSelected
        }
        if (isSelected) {
            color = ContextCompat.getColor(context,R.color.green)
        } else {
            color = ContextCompat.getColor(context,R.color.blue15)
        }
        changeShapeStrokeColor(holder.binding.main, color)
        holder.binding.rbTrue.visibility = if (isSelected) View.VISIBLE else View.GONE

    }


    private fun changeShapeStrokeColor(view: View, color: Int) {
        // mutate gives this view its own drawable state, so the stroke change does not spread to
        // other cards that share the background; the background must be a GradientDrawable or the
        // cast throws.
        val mGradientDrawable = view.background.mutate() as GradientDrawable
        mGradientDrawable.setStroke(3, color)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): PriceData {
        return itemList.get(position)
    }

    fun add(item: PriceData) {
        itemList.add(item)
        // After the add, itemCount is the new size, so a list of 2 grows to 3 and position 2 is
        // announced.
        notifyItemInserted(itemCount - 1)
    }

    fun getList(): ArrayList<PriceData> {
        return itemList
    }
    private fun getRandomColor(): Int {
        val random = Random()
        return Color.argb(
            255,
            random.nextInt(256),
            random.nextInt(56),
            random.nextInt(256)
        )
    }
}
