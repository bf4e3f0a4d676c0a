/*
 * Binds a list of folders into an expandable RecyclerView where each folder is a group row and
 * each of its learning items is a child row. Group and child counts both come from titleList, so
 * every position the base adapter passes in indexes that list and the folder's lerningItem list.
 * Child rows host a nested AssignedAdapter for the item's assignment details and forward taps,
 * with outer and inner positions, to the two listener fields, which must be set before any tap.
 * The mutating helpers edit titleList in place and call notifyDataSetChanged to rebind every row.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RFolderChildBinding
import com.solvirix.scientificstudy.databinding.RFolderGroupBinding
import com.solvirix.scientificstudy.library.adapter.AssignedAdapter
import com.solvirix.scientificstudy.library.model.AssignModel
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.LearningItemModel
import pokercc.android.expandablerecyclerview.ExpandableAdapter

/**
 * The adapter keeps the passed titleList object itself, so edits made here and by the caller act
 * on the same list.
 */
class FolderAdapter(
    private val context: Context,
    private val titleList: MutableList<FolderModel>
) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    var userPref: UserPreference = UserPreference.getInstance(context)

    /**
     * Receives taps on a child row's controls and on a group's more-option icon; the caller tells
     * controls apart by the View passed in.
     */
    var adapterListener: AdapterListener? = null
    /**
     * Receives taps from the nested assigned list, carrying both the outer folder and item
     * positions and the inner positions.
     */
    var assignAdapterListener: AssignAdapterListener? = null

    override fun getChildCount(groupPosition: Int): Int {
        return titleList[groupPosition].lerningItem.size
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: List<Any>
    ) {
        val model: LearningItemModel = titleList[groupPosition].lerningItem[childPosition]
        val childHolder = holder as ChildVH
        childHolder.itemBinding.txtTitle.text = model.title

        // isFavorite must be non-null here; true shows the filled favorite icon, false the outline
        // one.
        if (model.isFavorite!!) {
            childHolder.itemBinding.txtCommentCount.setImageResource(R.drawable.ic_baseline_favorite_24)

        } else {
            childHolder.itemBinding.txtCommentCount.setImageResource(R.drawable.ic_favourite)
        }

        // Every clickable control in the child row reports the same group and child positions,
        // captured at bind time, so only the View argument distinguishes them.
        childHolder.itemBinding.txtTitle.setOnClickListener {
            adapterListener!!.onChildClick(
                groupPosition,
                childPosition,
                it!!
            )
        }


        // The edit control is shown and wired only for items that allow editing; otherwise it is
        // removed from the layout.
        if (model.isAllowEdit!!) {
            childHolder.itemBinding.cbEdit.visibility = View.VISIBLE

            childHolder.itemBinding.cbEdit.setOnClickListener {
                adapterListener!!.onChildClick(
                    groupPosition,
                    childPosition,
                    it!!
                )
            }
        } else {

            childHolder.itemBinding.cbEdit.visibility = View.GONE
        }

        childHolder.itemBinding.linStatus.setOnClickListener {
            adapterListener!!.onChildClick(
                groupPosition,
                childPosition,
                it!!
            )
        }

        childHolder.itemBinding.txtCommentCount.setOnClickListener {
            adapterListener!!.onChildClick(
                groupPosition,
                childPosition,
                it!!
            )
        }

        childHolder.itemBinding.imgShare.setOnClickListener {
            adapterListener!!.onChildClick(
                groupPosition,
                childPosition,
                it!!
            )
        }

        childHolder.itemBinding.imgMoreOption.setOnClickListener {
            adapterListener!!.onChildClick(
                groupPosition,
                childPosition,
                it!!
            )
        }

        childHolder.itemBinding.cbDiscussion.setOnClickListener {
            adapterListener!!.onChildClick(
                groupPosition,
                childPosition,
                it!!
            )
        }


        // Wraps the item's assignment details in a single AssignModel so the nested adapter gets a
        // one-element list.
        val assignedLearningItems = AssignModel()
        assignedLearningItems.assignClassSubject = model.itemAssignDetails

        (assignedLearningItems.assignClassSubject)?.apply {
            if (this.isEmpty()) {
                setEmptyMessage(childHolder)
            } else {
                hideEmptyMessage(childHolder)
                val adapter = AssignedAdapter(
                    childHolder.itemView.context,
                    arrayListOf(assignedLearningItems)
                )
                // Inner clicks are forwarded with the outer positions captured from this bind, so
                // the caller knows which learning item the assignment row belongs to; inner group
                // clicks are ignored.
                adapter.adapterListener = object : AssignedAdapter.AdapterListener {
                    override fun onChildClick(
                        groupPos: Int,
                        childPos: Int,
                        v: View
                    ) {
                        assignAdapterListener!!.onChildClick(
                            groupPosition,
                            childPosition,
                            groupPos,
                            childPos,
                            v
                        )
                    }

                    override fun onGroupClick(
                        v: View,
                        groupPos: Int
                    ) {
                    }


                }
                adapter.enableAnimation = true
                // All inner groups are expanded at once so the assignment rows show without a tap.
                adapter.expandAllGroup()
                childHolder.itemBinding.rvAssigned.layoutManager = LinearLayoutManager(
                    childHolder.itemView.context
                )
                // Nested scrolling is off for the inner list, which sits inside a row of the outer
                // scrolling list.
                childHolder.itemBinding.rvAssigned.isNestedScrollingEnabled = false
                childHolder.itemBinding.rvAssigned.adapter = adapter
            }
        } ?: run {
            setEmptyMessage(childHolder)
        }
        // Maps the status code string to an icon; any value other than "1" to "5", null included,
        // gets the materials icon.
        when (model.learningTeachingStatus) {
            "1" -> {
                childHolder.itemBinding.cbStatus.setImageResource(R.drawable.ic_library_reading)
            }
            "2" -> {
                childHolder.itemBinding.cbStatus.setImageResource(R.drawable.ic_library_have_read)
            }
            "3" -> {
                childHolder.itemBinding.cbStatus.setImageResource(R.drawable.ic_folder_reading_book)
            }
            "4" -> {
                childHolder.itemBinding.cbStatus.setImageResource(R.drawable.ic_library_helpful)
            }
            "5" -> {

                childHolder.itemBinding.cbStatus.setImageResource(R.drawable.ic_library_assing_later)
            }
            else -> {
                childHolder.itemBinding.cbStatus.setImageResource(R.drawable.ic_library_materials)
            }
        }
        childHolder.itemBinding.txtStatusName.text = model.learningTeachingStatusName
    }

    /**
     * Shows the included empty-state view with its message and hides the nested list; the two
     * helpers always set both views in opposite ways because a recycled holder keeps whichever
     * state it was last bound with.
     */
    private fun setEmptyMessage(childHolder: ChildVH) {
        childHolder.itemBinding.includeBinding!!.visibility = View.VISIBLE
        childHolder.itemBinding.rvAssigned!!.visibility = View.GONE
        childHolder.itemBinding.includeBinding!!.findViewById<AppCompatTextView>(R.id.noRecordMsg).text =
            "Not assigned to classes. Please share"
    }

    /**
     * Reverses setEmptyMessage and clears the message text.
     */
    private fun hideEmptyMessage(childHolder: ChildVH) {
        childHolder.itemBinding.includeBinding!!.visibility = View.GONE
        childHolder.itemBinding.rvAssigned!!.visibility = View.VISIBLE
        childHolder.itemBinding.includeBinding!!.findViewById<AppCompatTextView>(R.id.noRecordMsg).text =
            ""

    }

    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: List<Any>
    ) {
        val model = titleList[groupPosition]
        val viewHolder = holder as GroupVH
        // The more-option icon is always visible on groups, and its tap reports the group position
        // captured here.
        viewHolder.itemBinding.imgMoreOption.visibility = View.VISIBLE
        viewHolder.itemBinding.imgMoreOption.setOnClickListener {
            adapterListener!!.onGroupClick(
                it!!,
                groupPosition
            )
        }
        viewHolder.itemBinding.txtTitle.text = model.title
        // The count comes from getChildCount, so a folder with 3 items shows "3 Learning
        // materials".
        viewHolder.itemBinding.txtMaterialCount.text =
            String.format("%d Learning materials", getChildCount(groupPosition))
    }

    /**
     * Child and group rows use separate holder types, which the bind methods cast back to: ChildVH
     * for children and GroupVH for groups.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view:
                RFolderChildBinding =
            RFolderChildBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        return ChildVH(view)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = RFolderGroupBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return GroupVH(view)
    }

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
    }


    /**
     * Removes the given folder by equality; a null or absent model leaves the list unchanged, but
     * all rows are still rebound.
     */
    fun deleteGroup(model: FolderModel?) {
        titleList.remove(model)
        notifyDataSetChanged()
    }

    /**
     * Replaces the folder at index group with the given folder, then rebinds; group must be a
     * valid index.
     */
    fun deleteChild(group: Int, child: FolderModel) {

        titleList.set(group, child)
        notifyDataSetChanged()

    }

    interface AdapterListener {
        fun onChildClick(
            groupPos: Int,
            childPos: Int,
            v: View
        )

        fun onGroupClick(
            v: View,
            groupPos: Int
        )
    }

    /**
     * Both lookups index titleList directly and throw for out-of-range positions.
     */
    fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): LearningItemModel {
        return titleList[groupPosition].lerningItem[childPosition]
    }

    fun getGroup(groupPosition: Int): FolderModel {
        return titleList[groupPosition]
    }

    fun updateChild(groupPos: Int, childPost: Int, model: LearningItemModel?) {
        var list: MutableList<LearningItemModel> = titleList[groupPos].lerningItem
        list=list.toMutableList()
        list[childPost] = model!!
        notifyDataSetChanged()

    }

    /**
     * Acts only when groupPos is 0; it then finds the folder with the same id, copies over its
     * title and description, and rebinds. If no folder has that id, nothing changes.
     */
    fun updateGroup(groupPos: Int, model: FolderModel) {
        if (groupPos == 0) {
            for (item in titleList) {
                if (item.id == model.id) {
                    val groupPosition = titleList.indexOf(item)
                    item.title = model.title
                    item.description = model.description
                    titleList[groupPosition] = item
                    notifyDataSetChanged()
                    // Stops after the first match, so later folders with the same id are left
                    // alone.
                    break
                }
            }
        }
    }
}
