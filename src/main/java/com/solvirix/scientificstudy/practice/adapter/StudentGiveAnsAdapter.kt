/*
 * Drives a two-level expandable list in which each StudentGiveAnsModel in titleList is a group row
 * showing its title, and each entry of its answer list is a child row showing answerComment as
 * HTML. Group and child holders are created from their own bindings, and the bind methods cast
 * them back to those types. Taps on a child's text go to adapterListener with both the group and
 * child positions.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvirix.scientificstudy.databinding.RAssignedChildBinding
import com.solvirix.scientificstudy.databinding.RAssignedGroupBinding
import com.solvirix.scientificstudy.practice.model.StudentGiveAnsModel
import com.solvirix.scientificstudy.question.model.Answer
import pokercc.android.expandablerecyclerview.ExpandableAdapter

class StudentGiveAnsAdapter(private val context: Context, private val titleList: List<StudentGiveAnsModel>?) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

    // click callbacks for group and child rows
    interface AdapterListener {
        fun onGroupClick(v: View, groupPos: Int)
        fun onChildClick(groupPos: Int, childPos: Int, v: View)
    }

    var adapterListener: AdapterListener? = null

    /**
     * Throws NullPointerException if titleList or this group's answer list is null, because the
     * count assumes both lists exist.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return titleList?.get(groupPosition)?.answer!!.size
    }

    override fun getGroupCount(): Int {
        return titleList?.size!!
    }

    @SuppressLint("SetTextI18n")
    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {

        val answer = titleList!![groupPosition].answer?.get(childPosition)

        (holder as ChildVH).apply {
            // A null answer or a null comment renders as empty text.
            val answerComment = answer?.answerComment ?: ""
            // FROM_HTML_MODE_LEGACY is used from API 24 (N) on, and older versions fall back to
            // the one-argument fromHtml.
            itemBinding.txtTitle.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(answerComment, Html.FROM_HTML_MODE_LEGACY)
                else Html.fromHtml(answerComment)

            itemBinding.txtTitle.setOnClickListener {
                // adapterListener must be set before a child is tapped, since !! throws otherwise.
                adapterListener!!.onChildClick(groupPosition ,childPosition,it!!)
            }
        }
    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val model = titleList!![groupPosition]
        (holder as GroupVH).itemBinding.txtTitle.text = model.title
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ChildVH(RAssignedChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return GroupVH(
            RAssignedGroupBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * The group list and its answers must both be non-null and both indexes in range, or this
     * throws.
     */
    fun getChild(listPosition: Int, expandedListPosition: Int): Answer {
        return titleList!![listPosition].answer!![expandedListPosition]
    }

    /**
     * model must be non-null and childPost must be within the group's answer list, or this throws
     * before notifyDataSetChanged runs.
     */
    fun updateChild(groupPos:Int,childPost:Int,model: Answer?){
        val list = titleList!![groupPos].answer!!.toMutableList()
        list[childPost] = model!!
        notifyDataSetChanged()
    }

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPos: Int,
        animDuration: Long,
        toExpand: Boolean
    ) {

    }

}
