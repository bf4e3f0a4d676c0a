/*
 * Shows content review records as an expandable list in which each ContentReviewMainData in
 * titleList is a group row and each entry of its reportContents is a child row under it. The
 * adapter keeps the caller's list by reference and changes it in place in deleteGroup, deleteChild
 * and updateChild. Each of those changes is followed by a full notifyDataSetChanged so every row
 * is bound again. Taps on a group's more-option icon are passed to adapterListener with the group
 * position. Child counting and binding expect reportContents to be non-null for every group.
 */
package com.solvirix.scientificstudy.library.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RContentReviewChildBinding
import com.solvirix.scientificstudy.databinding.RContentReviewGroupBinding
import com.solvirix.scientificstudy.library.AssignAdapterListener
import com.solvirix.scientificstudy.library.model.ContentReviewData
import com.solvirix.scientificstudy.library.model.ContentReviewMainData
import java.util.Locale
import pokercc.android.expandablerecyclerview.ExpandableAdapter

class ContentReviewAdapter(
    private val context: Context,
    private val titleList: MutableList<ContentReviewMainData>
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {


    var adapterListener: AdapterListener? = null
    var assignAdapterListener: AssignAdapterListener? = null
    var userPref: UserPreference = UserPreference.getInstance(context)
    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        // reportContents is force-unwrapped, so a group with null reportContents throws here
        // instead of showing zero children.
        return titleList[groupPosition].reportContents!!.size
    }

    override fun onCreateGroupViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            RContentReviewGroupBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        // This GroupVH resolves to the private nested class declared below, which shadows the
        // internal GroupVH of the same package.
        return GroupVH(binding)
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RContentReviewChildBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ChildVH(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {


        val group = titleList[groupPosition]
        val groupVH = holder as GroupVH
        // The badge number is 1-based, so the group at position 0 shows "1".
        groupVH.itemBinding.firstLetter.text = groupPosition.plus(1).toString()
        // String templates print a null field as "null", so a missing action type gives "null -
        // title".
        groupVH.itemBinding.txtTitle.text = "${group.referenceActionTypeString} - ${group.referenceTitle}"
        // adapterListener is read when the click happens, so a listener set after binding still
        // gets the click, and a null listener makes the tap do nothing.
        groupVH.itemBinding.imgMoreOption.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                adapterListener?.onGroupClick(v, groupPosition)
            }

        })

        // Unlike the title, a null review field becomes an empty string here, and the three
        // labelled values go on separate lines.
        groupVH.itemBinding.txtReviewName.text = ("Review Notes: " + (group.reviewNotes ?: "") + "\n" + "Reviewed By: " + (group.reviewsedByName ?: "") + "\n" + "Reviewed On: " + (group.reviewDateString ?: ""))


    }


    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val child = titleList[groupPosition].reportContents!![childPosition]
        val dto = titleList[groupPosition].reportContents!![childPosition]
        val childVH = holder as ChildVH

        // A badge letter is only set for a non-empty flag type, otherwise the letter is cleared
        // and setImage does not run, so the background is left as it was.
        if (child.flagTypeString != null && child.flagTypeString!!.isNotEmpty())
            // The badge takes the first character of the flag type, so "spam" shows "S".
            setImage(childVH, child.flagTypeString!!.substring(0, 1))
        else childVH.itemBinding.firstLetter.text = ""

        childVH.itemBinding.txtName.text = child.flagTypeString

        // Null names or dates print as "null" here because string templates render them that way.
        childVH.itemBinding.txtAdmission.text = "${child.createdByName} has reported this content on \"${child.createdOnString}\" as \"${child.flagTypeString}\""
        childVH.itemBinding.txtReason.text = "Reason - ${child.flagDescription}"
        childVH.itemBinding.txtStatusName.text = "Status: - ${child.flagStatusString}"

    }

    private fun setImage(holder: ChildVH, c: String) {
        // Locale.ROOT makes the upper-casing give the same result whatever the device language is.
        holder.itemBinding.firstLetter.text = c.uppercase(Locale.ROOT)
        // mutate() keeps the recolouring from reaching other views that share this drawable's
        // state, and the !! throws if teacherImg has no background.
        val bgShape = holder.itemBinding.teacherImg.background!!.mutate()
        val i: Int = Utility.GetRandomMaterialColor("materialColor", holder.itemView.context)
        // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds get the new colour,
        // and any other drawable type keeps its own colour.
        if (bgShape is ShapeDrawable) {
            bgShape.paint.setColor(i)
        } else if (bgShape is GradientDrawable) {
            bgShape.setColor(i)
        } else if (bgShape is ColorDrawable) {
            bgShape.color = i
        }
    }


    /**
     * Removes the first group equal to model, and when none matches the list stays the same but
     * the full redraw still runs.
     */
    fun deleteGroup(model: ContentReviewMainData?) {
        titleList.remove(model)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole group at that index with the given object, so the index must already
     * exist.
     */
    fun deleteChild(group: Int, child: ContentReviewMainData) {
        titleList[group] = child
        notifyDataSetChanged()
    }

    /**
     * Throws on an out-of-range position or when the group's reportContents is null.
     */
    fun getChild(groupPosition: Int, childPosition: Int): ContentReviewData {
        return titleList[groupPosition].reportContents!![childPosition]
    }

    fun getGroup(groupPosition: Int): ContentReviewMainData {
        return titleList[groupPosition]
    }

    fun updateChild(groupPos: Int, childPost: Int, model: ContentReviewData?) {
        // The group's child list is read-only, so a copy with the new child replaces it
        val list = titleList[groupPos].reportContents!!.toMutableList()
        // The model!! throws on null, and set only replaces an existing index, so childPost must
        // be within the list.
        list[childPost] = model!!
        titleList[groupPos].reportContents = list
        notifyDataSetChanged()
    }

    /**
     * Left empty, so expanding or collapsing a group changes nothing else on its row.
     */
    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }


    private class GroupVH(val itemBinding: RContentReviewGroupBinding) :
        ViewHolder(itemBinding.root)

    private class ChildVH(val itemBinding: RContentReviewChildBinding) :
        ViewHolder(itemBinding.root)

    interface AdapterListener {
        fun onGroupClick(v: View, groupPos: Int)
        fun onChildClick(groupPos: Int, childPos: Int, v: View)
    }
}
