/*
 * Lists menu names as a row of selectable labels, each drawn from a CourseMenuModel whose isSelect
 * flag picks the text colour. Taps report the row position through one click listener. Holders
 * copy that listener when they are created, so it must be set before rows are laid out. setIteData
 * swaps an entry in place and redraws everything.
 */
package com.solvirix.scientificstudy.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RCourseMenuBinding

class CourseMenuAdapter(private val context: Context, private val itemList: List<CourseMenuModel>) :
    RecyclerView.Adapter<BaseViewHolder<CourseMenuModel>>() {


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CourseMenuModel> {

        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.r_course_menu, parent, false)
        // The listener is handed over here, so a later setOnItemClickListener does not reach
        // holders that already exist.
        return VHDay(layoutView, listener)
    }

    class VHDay(itemView: View, var listener: OnItemClickListener?) :
        BaseViewHolder<CourseMenuModel>(itemView) {
        var selectedPos = 0
        var binding = RCourseMenuBinding.bind(itemView)
        override fun bindViewHolder(item: CourseMenuModel) {
            binding.txtEdit.text = item.menuName
            binding.txtEdit.background = if (item.isSelect){
                ContextCompat.getDrawable(binding.root.context,    R.drawable.shape_unselected)
            } else{
                ContextCompat.getDrawable(binding.root.context,    R.drawable.shape_unselected)
            }
            // Selected items turn green and the others blue33.
            binding.txtEdit.setTextColor(if (item.isSelect) ContextCompat.getColor(binding.root.context,R.color.green) else ContextCompat.getColor(binding.root.context,R.color.blue33))

            binding.txtEdit.setOnClickListener{
                // Reports the holder's current position and throws if no listener was set.
                listener!!.onItemClick(absoluteAdapterPosition, it)
            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder<CourseMenuModel>, position: Int) {
        holder.bindViewHolder(itemList[position])
    }

    fun getItemData(pos : Int): CourseMenuModel {
        return itemList[pos]
    }

    fun setIteData(pos : Int, model : CourseMenuModel) {
        (itemList as MutableList<CourseMenuModel>)[pos] = model
        this.notifyDataSetChanged()
    }
    val itemData: List<CourseMenuModel>
        get() {
            return itemList
        }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


}
