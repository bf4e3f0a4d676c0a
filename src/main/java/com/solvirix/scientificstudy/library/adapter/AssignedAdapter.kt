/*
 * Shows assignments as an expandable list: each AssignModel is a group row showing its title, and
 * each entry of its assignClassSubject list is a child row under it. Counts and bound text are
 * read straight from titleList by position, so that list and each group's assignClassSubject must
 * be non-null when counts are requested. Taps on a child row's title are forwarded to
 * adapterListener with the group and child positions, so it must be set before a child is tapped.
 */
package com.solvirix.scientificstudy.library.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvirix.scientificstudy.databinding.RAssignedChildBinding
import com.solvirix.scientificstudy.databinding.RAssignedGroupBinding
import com.solvirix.scientificstudy.library.model.AssignDataRes
import com.solvirix.scientificstudy.library.model.AssignModel

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class AssignedAdapter(
    private val context: Context,
    private val titleList: List<AssignModel>?
) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    var adapterListener: AdapterListener? = null

    /**
     * A group whose assignClassSubject is null throws here instead of counting as empty.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return titleList!![groupPosition].assignClassSubject!!.size
    }

    override fun getGroupCount(): Int {
        return titleList!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindChildViewHolder(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {

        // Safe calls let a null list or null entry fall through to empty strings, so className
        // "Grade 5", subjectName "Math" and assignedOnString "Monday" give "Grade 5, Math on
        // Monday", while all-null data gives ",  on ".
        val res: AssignDataRes? = titleList!![groupPosition].assignClassSubject?.get(childPosition)

        // The cast holds because onCreateChildViewHolder returns a ChildVH for every child row.
        holder as ChildVH
        val assignedOnString: String = res?.assignedOnString ?: ""
        val className = res?.className ?: ""
        val subjectName = res?.subjectName ?: ""
        holder.itemBinding.txtTitle.text = "$className, $subjectName on $assignedOnString"
        // Positions are captured at bind time, so the listener receives the indices the row had
        // when it was last bound.
        holder.itemBinding.txtTitle.setOnClickListener { v ->
            adapterListener!!.onChildClick(groupPosition,childPosition,v!!)
        }
    }

    /**
     * Only onChildClick is called from within this adapter.
     */
    interface AdapterListener {
        fun onGroupClick(v: View, groupPos: Int)
        fun onChildClick(groupPos: Int, childPos: Int, v: View)
    }

    override fun onBindGroupViewHolder(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val model = titleList!![groupPosition]
        // The cast holds because onCreateGroupViewHolder returns a GroupVH for every group row.
        holder as GroupVH
        holder.itemBinding.txtTitle.text = model.title

    }

    override fun onGroupViewHolderExpandChange(
        holder: ExpandableAdapter.ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {

    }

    override fun onCreateChildViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ExpandableAdapter.ViewHolder {
        val binding = RAssignedChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ChildVH(binding)
    }

    override fun onCreateGroupViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ExpandableAdapter.ViewHolder {
        val binding = RAssignedGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return GroupVH(binding)
    }

    /**
     * Throws on an out-of-range index or a null list rather than returning null.
     */
    fun getChild(listPosition: Int, expandedListPosition: Int): AssignDataRes {
        return titleList!![listPosition].assignClassSubject!![expandedListPosition]
    }

    fun updateChild(groupPos: Int, childPost: Int, model: AssignDataRes?) {
        val tempArr: MutableList<AssignDataRes> = titleList!![groupPos].assignClassSubject!!.toMutableList()
        tempArr[childPost] = model!!
        notifyDataSetChanged()
    }
}
