/*
 * Lists ChildModel entries, one row each, showing the child's Name and ClassName. Taps on a row's
 * mainRow are forwarded to the listener set through setOnItemClickListener. There is no filtering,
 * so every position indexes classList directly.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.ChildModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RSiblingBinding

class SiblingAdapter(private val context: Context, private val classList: ArrayList<ChildModel>) : RecyclerView.Adapter<SiblingAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RSiblingBinding?

        override fun onClick(view: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, view)
            }
        }

        init {
            binding = DataBindingUtil.bind(itemView!!)
            assert(binding != null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.r_sibling, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The item is looked up by the holder's absoluteAdapterPosition, while the click listener
        // below reports the position this bind was called with.
        val model: ChildModel = classList[holder.absoluteAdapterPosition]
        holder.binding?.txtClassName?.text = model.Name
        // The row's teacher-name view is filled with the child's class name.
        holder.binding?.txtTeacherName?.text = model.ClassName
        // The listener is read when the click happens, so a listener set after binding still
        // receives clicks. A null listener makes the tap do nothing.
        holder.binding?.mainRow?.setOnClickListener { view -> if (listener != null) listener!!.onItemClick(position, view) }
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    /**
     * There is no bounds check: a position outside 0 until size throws IndexOutOfBoundsException.
     */
    fun getItemData(position: Int): ChildModel {
        return classList[position]
    }

    /**
     * Passing null stops row clicks from being reported.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
