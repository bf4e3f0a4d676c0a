/*
 * Lists students' submissions for a collection, one row per student, with the name, submit date
 * and marks. Rows are built by BaseListAdapter from r_student_summary and bound through
 * bindViewHolder. A tap on a row passes its current adapter position to the listener, and the
 * caller can turn that position back into data with getItemData. setOnItemClickListener must be
 * called before any row can be tapped.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RStudentSummaryBinding
import com.solvirix.scientificstudy.practice.model.CollectionOfStudentData

class CollectionSummaryStudentAdapter(requireContext: Context) :
    BaseListAdapter<CollectionOfStudentData, CollectionSummaryStudentAdapter.MyViewHolder>(CollectionOfStudentData.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    var showResult = false
    var userPref: UserPreference = UserPreference.getInstance(requireContext)

    inner class MyViewHolder(itemView: View) : BaseViewHolder<CollectionOfStudentData>(itemView), View.OnClickListener {
        var binding: RStudentSummaryBinding? = DataBindingUtil.bind(itemView)

        override fun onClick(v: View?) {
        }

        override fun bindViewHolder(item:CollectionOfStudentData) {
            binding!!.txtStudentName.text=item.studentName
            binding!!.txtDate.text=item.submittedOnString
            binding!!.txtRank.text=item.obtainedMarks.toString()
            // Set again on each bind, which replaces the click handler left from the row's
            // previous item.
            binding!!.mainRow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position is read at click time, so it matches the row's place then; it
                    // can be RecyclerView.NO_POSITION if the row is being removed.
                    listener!!.onItemClick(absoluteAdapterPosition, v)
                }
            })
        }

    }


    override fun bind(viewHolder: MyViewHolder, position: Int, item: CollectionOfStudentData) {
        viewHolder.bindViewHolder(item)
    }

    /**
     * Used with the position from onItemClick to get the tapped submission.
     */
    fun getItemData(position: Int): CollectionOfStudentData? {
        return getItem(position )
    }

    override fun getViewHolder(view: View,viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_student_summary
    }
}
