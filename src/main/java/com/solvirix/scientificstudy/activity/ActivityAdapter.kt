/*
 * Binds a list of ActivityRes items to RecyclerView rows, each drawn by a VHActivityExam holder.
 * getItemViewType maps each item's cardType to 0 or 1, yet onCreateViewHolder inflates the same
 * layout for both types. The click listener is handed to holders only when they are created.
 * Holders built before setOnItemClickListener is called therefore keep whatever listener was
 * current at their creation.
 */
package com.solvirix.scientificstudy.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.activity.model.ActivityRes
import com.solvirix.scientificstudy.activity.viewHolder.VHActivityExam

class ActivityAdapter(private val context: Context, private val itemList: ArrayList<ActivityRes>) :
    RecyclerView.Adapter<BaseViewHolder<ActivityRes>>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
        fun onSubItemClick(position: Int, subPos: Int, view: View?)
    }

    /**
     * Passed into each new holder; while null, newly created holders get no listener.
     */
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ActivityRes> {
        // view type 0 is the card layout, every other type uses the same layout as well
        return when (viewType) {
            0 -> {
                VHActivityExam(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_activity_exam, parent, false),
                    listener
                )
            }

            else -> {
                VHActivityExam(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_activity_exam, parent, false),
                    listener
                )
            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<ActivityRes>, position: Int) {
        // The holder fills its own views from the item at this position.
        holder.bindViewHolder(itemList[position])
    }


    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItemData(position: Int): ActivityRes {
        return itemList.get(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {

        // Matching is exact and case-sensitive: "Take Exam" gives 0, while "take exam" or any
        // unlisted name gives 1.
        return when (itemList[position].cardType) {
            "Message",
            "Happy Birthday",
            "School News",
            "Take Exam",
            "Assignment Due",
            "Online Class",
            "School Event",
            "Classwork" ->
                0

            else -> {
                1
            }
        }


    }
}
