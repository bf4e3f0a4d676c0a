package com.solvirix.scientificstudy.teach.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter

/**
 * A question row of TeachAdapter (layout r_que). The rows are fixed layouts; bind only passes a tap
 * on the row to the adapter's listener with the row's position.
 */
open class Question(itemView: View, private val listener: TeachAdapter.OnItemClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    open fun bind() {
        // The position is read at tap time, so it follows moves. It is RecyclerView.NO_POSITION
        // (-1) if the row was just removed.
        itemView.setOnClickListener { v -> listener?.onItemClick(absoluteAdapterPosition, v) }
    }
}
