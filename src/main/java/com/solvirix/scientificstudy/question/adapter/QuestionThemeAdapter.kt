/*
 * Lists ThemeDataModel items by theme name and forwards row taps to an OnItemClickListener. Each
 * row is a VHDay holder that gets the adapter's listener once, when it is created.
 * setOnItemClickListener must therefore be called before rows are created for those rows to report
 * taps, because holders that already exist keep the listener they got.
 */
package com.solvirix.scientificstudy.question.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RCourseThemeBinding
import com.solvirix.scientificstudy.question.model.ThemeDataModel

class QuestionThemeAdapter(
    private val context: Context,
    private val itemList: MutableList<ThemeDataModel>
) : RecyclerView.Adapter<BaseViewHolder<ThemeDataModel>>() {
    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ThemeDataModel> {
        // The listener's current value is copied into the holder here, and later calls to
        // setOnItemClickListener do not reach this holder.
        return VHDay(
            LayoutInflater.from(parent.context).inflate(R.layout.r_course_theme, parent, false),
            listener
        )
    }
    override fun onBindViewHolder(holder: BaseViewHolder<ThemeDataModel>, position: Int) {
        holder.bindViewHolder(itemList[position])
    }

    fun getItemData(pos: Int): ThemeDataModel {
        return itemList[pos]
    }

    /**
     * This replaces the item at pos, throwing if pos is out of range, and redraws every row.
     */
    fun setIteData(pos: Int, model: ThemeDataModel) {
        itemList[pos] = model
        notifyDataSetChanged()
    }

    /**
     * This returns the backing list itself, not a copy.
     */
    fun getItemData(): List<ThemeDataModel> {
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

    class VHDay(itemView: View, var listener: OnItemClickListener?) :
        BaseViewHolder<ThemeDataModel>(itemView) {
        var selectedPos = 0
        var binding = RCourseThemeBinding.bind(itemView)
        override fun bindViewHolder(item: ThemeDataModel) {
            binding.txtThemeName.text = item.themeName
            // The handler is set again on every bind. It reads absoluteAdapterPosition at tap
            // time, so the reported position stays right after items move.
            binding.main.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (listener != null) listener!!.onItemClick(absoluteAdapterPosition, view)
                }
            })
        }
    }
}
