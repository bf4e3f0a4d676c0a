/*
 * Shows one radio-button tab per LerningItem in a RecyclerView and checks only the tab whose index
 * equals selectedPos. A click on a tab's button is passed to the registered OnItemClickListener
 * with that row's position. The adapter never changes the selection itself, so the caller must
 * call selectIndex to move the check mark.
 */
package com.solvirix.scientificstudy.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.model.LerningItem
import com.solvirix.scientificstudy.databinding.CustomTabForCourseBinding

class CourseTabAdapter(
    private val context: Context,
    private val itemList: ArrayList<LerningItem>
) : RecyclerView.Adapter<CourseTabAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first tab is checked until selectIndex is called; an index past the list
     * end leaves no tab checked.
     */
    private var selectedPos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.custom_tab_for_course, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val binding = holder.binding
        binding?.rbTabName?.text = itemList[position].title
        // Recomputed on every bind, so a recycled row never keeps a stale check state.
        binding?.rbTabName?.isChecked = selectedPos ==position
        binding?.rbTabName?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The listener is dereferenced with !!, so it must be set before any tab can
                    // be clicked.
                    listener!!.onItemClick(position, v)
                }
            })
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


    class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: CustomTabForCourseBinding? = null

        init {
            // Binds to the view already inflated in onCreateViewHolder rather than inflating a new
            // one.
            binding = DataBindingUtil.bind<CustomTabForCourseBinding>(itemView!!)
        }

        // Clicks are handled by the tab's radio button in the adapter.
        override fun onClick(v: View) {
        }
    }

    /**
     * Returns the same list the adapter reads, so changes made through it need a notify call to
     * show.
     */
    val list: ArrayList<LerningItem>
        get() = itemList

    /**
     * For example, selectIndex(2) redraws every row, unchecking tab 0 and checking tab 2.
     */
    fun selectIndex(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }
}
