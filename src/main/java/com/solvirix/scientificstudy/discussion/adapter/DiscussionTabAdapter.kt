/*
 * Shows one numbered radio tab per QueDetailRes and marks the tab at selectedPos as checked.
 * Labels are 1-based positions, not data from the items. A tab click passes its position to the
 * listener; selectIndex changes the checked tab and rebinds every row.
 */
package com.solvirix.scientificstudy.discussion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.CustomTabForQuestionBinding
import com.solvirix.scientificstudy.question.model.QueDetailRes

class DiscussionTabAdapter(
    private val context: Context,
    private val itemList: ArrayList<QueDetailRes>
) : RecyclerView.Adapter<DiscussionTabAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var selectedPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * onClick is never registered on the view; clicks come from the listener set on the radio
     * button in onBindViewHolder.
     */
    class MyViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: CustomTabForQuestionBinding? = null
        override fun onClick(v: View) {
            // Tab clicks are handled by the listener set in onBindViewHolder
        }

        init {
            binding = DataBindingUtil.bind(itemView!!)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Returns the same list the adapter draws, so callers that change it must notify the adapter
     * themselves.
     */
    val list: ArrayList<QueDetailRes>
        get() = itemList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_tab_for_question, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The label is the position plus one, e.g. position 0 shows "1".
        holder.binding?.rbTabName?.text = "" + (position + 1)
        // Set on every bind, so a recycled holder cannot keep the checked state of another tab.
        holder.binding?.rbTabName?.isChecked = selectedPos == position
        // Captures the bind-time position; a listener must be set before tabs are tapped.
        holder.binding?.rbTabName?.setOnClickListener { view ->
            listener!!.onItemClick(position, view)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun selectIndex(position: Int) {
        selectedPos = position
        // Rebinds all tabs so the old tab unchecks and the new one checks in the same pass.
        notifyDataSetChanged()
    }
}
