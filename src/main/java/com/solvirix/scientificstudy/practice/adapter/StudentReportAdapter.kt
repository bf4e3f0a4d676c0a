/*
 * Shows a list of QueDetailRes items as rows from the r_student_report layout, each with its
 * title, its obtained marks and a tick or red cross icon. getRowLayoutId supplies the row layout,
 * getViewHolder wraps a row view in MyViewHolder, and bind passes each item to that holder's
 * bindViewHolder. QueDetailRes.DIFF_CALLBACK decides how list updates are compared.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RStudentReportBinding
import com.solvirix.scientificstudy.question.model.QueDetailRes

class StudentReportAdapter(requireContext: Context) :
    BaseListAdapter<QueDetailRes, StudentReportAdapter.MyViewHolder>(QueDetailRes.DIFF_CALLBACK) {

    /**
     * This is set only through setOnItemClickListener, and reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnItemClickListener
    var userPref: UserPreference = UserPreference.getInstance(requireContext)
    var showResult = false

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_student_report
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: QueDetailRes) {
        viewHolder.bindViewHolder(item)
    }

    /**
     * Returns getItem(position) for callers outside the adapter.
     */
    fun getItemData(position: Int): QueDetailRes? {
        return getItem(position)
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    inner class MyViewHolder(itemView: View) : BaseViewHolder<QueDetailRes>(itemView),
        View.OnClickListener {
        /**
         * This is null when the row view has no data binding, and then each binding!! in
         * bindViewHolder throws.
         */
        var binding: RStudentReportBinding? = DataBindingUtil.bind(itemView)

        override fun bindViewHolder(item: QueDetailRes) {
            binding!!.txtStudentName.text = item.title
            // For example, obtainedMarks 4 shows as "Mark 4".
            binding!!.txtRank.text = "Mark ${item.obtainedMarks}"

            // Only an explicit true shows the tick, so a false or null isCorrectAnswered shows the
            // red cross.
            if (item.isCorrectAnswered == true) {
                binding!!.imgQueStatus.setImageResource(R.drawable.ic_check_solid)
            } else {
                binding!!.imgQueStatus.setImageResource(R.drawable.ic_close_red)
            }
        }

        override fun onClick(v: View?) {
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
