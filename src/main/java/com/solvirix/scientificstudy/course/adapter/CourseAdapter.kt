/*
 * Shows course groups as an expandable list, where each group is a CourseData row and its children
 * are its lerningItem entries. Group and child counts and positions all index straight into
 * titleList, so every position the adapter reports must have data and each group a non-null child
 * list. Taps go out through adapterListener. The update and delete methods change titleList in
 * place and then redraw the whole list.
 */
package com.solvirix.scientificstudy.course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.model.CourseData
import com.solvirix.scientificstudy.course.model.LerningItem
import com.solvirix.scientificstudy.databinding.RCourseChildBinding
import com.solvirix.scientificstudy.databinding.RCourseGroupBinding

import pokercc.android.expandablerecyclerview.ExpandableAdapter

class CourseAdapter(
	private val context: Context,
	private val titleList: List<CourseData>
) :
	ExpandableAdapter<ExpandableAdapter.ViewHolder>() {

	/**
	 * Receives taps from bound rows, with the positions captured when the row was bound.
	 */
	interface AdapterListener {
		fun onChildClick(groupPos: Int, childPos: Int, v: View)
		fun onGroupClick(v: View, groupPos: Int)
	}

	/**
	 * Must be set before a group's option icon is tapped, since that click dereferences it with
	 * !!. Child taps are ignored while it is null.
	 */
	var adapterListener: AdapterListener? = null

	override fun getChildCount(groupPosition: Int): Int {
		// Throws if a group's lerningItem is null, so every group needs a list, even an empty one.
		return titleList[groupPosition].lerningItem!!.size
	}

	override fun getGroupCount(): Int {
		return titleList.size
	}

	override fun onCreateGroupViewHolder(
		viewGroup: ViewGroup,
		viewType: Int
	): ViewHolder {
		val b = RCourseGroupBinding.inflate(
			LayoutInflater.from(viewGroup.context),
			viewGroup, false
		)
		return GroupVH(b)
	}

	override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
		val b = RCourseChildBinding.inflate(
			LayoutInflater.from(viewGroup.context),
			viewGroup, false
		)
		return ChildVH(b)
	}

	override fun onBindGroupViewHolder(
		holder: ViewHolder,
		groupPosition: Int,
		expand: Boolean,
		payloads: List<Any>
	) {
		val m = titleList[groupPosition]
		val h = holder as GroupVH
		h.itemBinding.imgMoreOption.visibility = View.VISIBLE
		// The arrow turns 90 degrees while the group is open.
		h.itemBinding.imgMoreOption.rotation = if (expand) 90f else 0f

		// Numbers groups from 1, padded to two digits: position 0 shows "01" and position 11 shows
		// "12".
		h.itemBinding.txtCount.text =
			(groupPosition + 1).toString()
				.run {
					if(this.length < 2) "0$this" else this
				}

		h.itemBinding.imgMoreOption.setOnClickListener{
			adapterListener!!.onGroupClick(it, groupPosition)
		}
		h.itemBinding.txtTitle.text = m.title
		// The count comes from the child list size, so 3 items read "3 Learning materials".
		h.itemBinding.txtMaterialCount.text = String.format("%d Learning materials",getChildCount(groupPosition))
		h.itemBinding.dividerTop.visibility = if (expand) View.GONE else View.VISIBLE
	}

	override fun onBindChildViewHolder(
		holder: ViewHolder,
		groupPosition: Int,
		childPosition: Int,
		payloads: List<Any>
	) {
		val m = titleList[groupPosition].lerningItem!![childPosition]
		val h = holder as ChildVH

		with(h.itemBinding){
			txtTitle.text = m.title

			// The heart shows only when the flag is true; both null and false hide the view.
			if (m.isFavorite != null && m.isFavorite as Boolean) {
				txtCommentCount.visibility = View.VISIBLE
				h.itemBinding.txtCommentCount.setImageResource(
					if(m.isFavorite == true ) R.drawable.ic_baseline_favorite_24
					else R.drawable.ic_favourite
				)
			}else{
				txtCommentCount.visibility = View.GONE
			}

			/******* Status here **********/
			if (m.learningTeachingStatus != null && m.learningTeachingStatus!!.isNotEmpty()) {
				linStatus.visibility = View.VISIBLE
				// Status codes "1" to "5" each pick their own icon, and any other non-empty code
				// falls back to the generic materials icon, with the status name shown alongside.
				cbStatus.setImageResource(when (m.learningTeachingStatus) {
					"1" -> R.drawable.ic_library_reading
					"2" -> R.drawable.ic_library_have_read
					"3" -> R.drawable.ic_folder_reading_book
					"4" -> R.drawable.ic_library_helpful
					"5" -> R.drawable.ic_library_assing_later
					else -> R.drawable.ic_library_materials
				})
				h.itemBinding.txtStatusName.text = m.learningTeachingStatusName
			} else {
				linStatus.visibility = View.GONE
			}

			// Only the last child of a group draws the bottom line, for example index 2 of three
			// items.
			deviderLine.visibility = if (childPosition == titleList[groupPosition].lerningItem!!.size - 1) View.VISIBLE else View.GONE


			linLine.setOnClickListener {
				adapterListener?.onChildClick(groupPosition, childPosition, it)
			}
		}
	}

	override fun onGroupViewHolderExpandChange(
		holder: ViewHolder,
		groupPosition: Int,
		animDuration: Long,
		expand: Boolean
	) {
		val ic = (holder as GroupVH).itemBinding.imgMoreOption
	}

	private fun ChildVH.setEmptyMessage() {

	}

	/**
	 * Uses the same indexing as binding, so it throws for a null child list or an out-of-range
	 * index.
	 */
	fun getChild(listPosition: Int, expandedListPosition: Int): LerningItem {
		return this.titleList[listPosition].lerningItem!![expandedListPosition]
	}

	fun getChildList(listPosition: Int): List<LerningItem>? {
		return this.titleList[listPosition].lerningItem
	}

	fun updateGroup(groupPos: Int, model: CourseData) {
		// Acts only when groupPos is 0. The group is found by matching id, and only its title and
		// description are copied before the first match redraws and returns.
		if (groupPos == 0) {
			this.titleList.forEach { data ->
				if (data.id == model.id) {
					val index = this.titleList.indexOf(data)
					data.title = model.title
					data.description = model.description
					(titleList as MutableList)[index] = data
					notifyDataSetChanged()
					return
				}
			}
		}
	}

	/**
	 * Replaces the item in place, so it needs a mutable child list and a non-null model or it
	 * throws.
	 */
	fun updateChild(groupPos: Int, childPost: Int, model: LerningItem?) {
		(titleList[groupPos].lerningItem!! as MutableList)[childPost] = model!!
		this.notifyDataSetChanged()
	}

	/**
	 * Removes the first equal entry, if any, and redraws; titleList must be mutable at runtime.
	 */
	fun deleteGroup(model: CourseData?) {
		(titleList as MutableList<CourseData?>).remove(model)
		this.notifyDataSetChanged()
	}


}
