/*
 * Binds a two-level expandable list with the pokercc ExpandableAdapter, where each CourseData in
 * titleList is a group row and each entry of its lerningItem list is a child row beneath it. Group
 * and child counts are read straight from titleList. deleteGroup, updateChild and updateGroup
 * change that same list in place and then call notifyDataSetChanged, so the list passed in must be
 * mutable at runtime for the casts they use. Taps are forwarded to adapterListener. The role title
 * from UserPreference decides on every group bind whether the review section is shown.
 */
package com.solvirix.scientificstudy.course.adapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.course.model.CourseData
import com.solvirix.scientificstudy.course.model.LerningItem
import com.solvirix.scientificstudy.databinding.RPlanChildBinding
import com.solvirix.scientificstudy.databinding.RPlanGroupBinding
import pokercc.android.expandablerecyclerview.ExpandableAdapter

class PlanAdapter(
        private val context: Context,
        private val titleList: List<CourseData>
) : ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    /**
     * Fetched once at construction from the Context and then read on every group bind for the
     * user's role title.
     */
    var userPref: UserPreference
    /**
     * Null until a caller assigns it; while it is null, child taps do nothing but a tap on a
     * group's more-option icon throws, because that path uses !!.
     */
    var adapterListener: AdapterListener? = null

    init {
        userPref = UserPreference.getInstance(context)
    }

    /**
     * Implemented by the host screen; the positions passed are the ones captured when the row was
     * last bound.
     */
    interface AdapterListener {
        fun onChildClick(groupPos: Int, childPos: Int, v: View)
        fun onGroupClick(v: View,groupPos: Int)
    }

    /**
     * Fills one child row from titleList[groupPosition].lerningItem[childPosition]; that group's
     * lerningItem must be non-null or the !! throws.
     */
    override fun onBindChildViewHolder(
            holder: ViewHolder,
            groupPosition: Int,
            childPosition: Int,
            payloads: List<Any>
    ) {
        val lerningItem: LerningItem = titleList[groupPosition].lerningItem!![childPosition]
        val vhChild = holder as VHChild
        vhChild.itemBinding.txtTitle.text = lerningItem.title

        // The favourite icon shows only when isFavorite is true; false and null both hide it, and
        // every visibility is set explicitly so a recycled row never keeps an old state.
        when {
            lerningItem.isFavorite != null -> {
                when {
                    lerningItem.isFavorite as Boolean -> {
                        vhChild.itemBinding.txtCommentCount.visibility = View.VISIBLE
                        vhChild.itemBinding.txtCommentCount.setImageResource(
                                if (lerningItem.isFavorite == true)
                                    R.drawable.ic_baseline_favorite_24
                                else
                                    R.drawable.ic_favourite
                        )
                    }
                    else -> {
                        vhChild.itemBinding.txtCommentCount.visibility = View.GONE
                    }
                }

            }
            else -> {
                vhChild.itemBinding.txtCommentCount.visibility = View.GONE
            }
        }
        when {
            // The status row needs a non-null, non-empty learningTeachingStatus; codes "1" to "5"
            // each pick their own icon and any other text falls back to ic_library_materials.
            lerningItem.learningTeachingStatus != null -> {
                when {
                    lerningItem.learningTeachingStatus!!.isNotEmpty() -> {
                        // The status row is shown with the icon and name set below.
                        vhChild.itemBinding.linStatus.visibility = View.VISIBLE
                        vhChild.itemBinding.cbStatus.setImageResource(
                                when (lerningItem.learningTeachingStatus) {
                                    "1" -> R.drawable.ic_library_reading
                                    "2" -> R.drawable.ic_library_have_read
                                    "3" -> R.drawable.ic_folder_reading_book
                                    "4" -> R.drawable.ic_library_helpful
                                    "5" -> R.drawable.ic_library_assing_later
                                    else -> R.drawable.ic_library_materials
                                }
                        )

                        vhChild.itemBinding.txtStatusName.text = lerningItem.learningTeachingStatusName
                    }
                    else -> {
                        vhChild.itemBinding.linStatus.visibility = View.GONE
                    }
                }

            }
            else -> {
                vhChild.itemBinding.linStatus.visibility = View.GONE
            }
        }

        // The divider is shown only under the last child: with 3 children, childPosition 2 is
        // VISIBLE while 0 and 1 are GONE.
        vhChild.itemBinding.deviderLine.visibility =
                if (childPosition != titleList[groupPosition].lerningItem!!.size - 1) View.GONE else View.VISIBLE
        // The listener is set again on every bind, so the captured groupPosition and childPosition
        // match what this row currently shows.
        vhChild.itemBinding.linLine.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                adapterListener?.onChildClick(groupPosition, childPosition, p0!!)
            }

        })
    }

    /**
     * Fills one group row; expand is the current expansion state and drives the arrow rotation and
     * the top divider.
     */
    override fun onBindGroupViewHolder(
            holder: ViewHolder,
            groupPosition: Int,
            expand: Boolean,
            payloads: List<Any>
    ) {

        val data: CourseData = titleList[groupPosition]

        val vhGroup = holder as VHGroup
        vhGroup.itemBinding.imgMoreOption.visibility = View.VISIBLE
        vhGroup.itemBinding.imgMoreOption.rotation = if (expand) 90f else 0f

        // One-based index padded to two digits: groupPosition 4 gives "05" and groupPosition 11
        // gives "12".
        vhGroup.itemBinding.txtCount.text = if ((groupPosition + 1).toString().length < 2)
            "0" + (groupPosition + 1) else (groupPosition + 1).toString()
        vhGroup.itemBinding.imgMoreOption.setOnClickListener {
            adapterListener!!.onGroupClick(it!!,groupPosition)
        }

        vhGroup.itemBinding.txtTitle.text = data.title
        // Uses getChildCount, so a group with 3 items reads "3 Learning materials".
        vhGroup.itemBinding.txtMaterialCount.text =
                String.format("%d Learning materials", getChildCount(groupPosition))
        vhGroup.itemBinding.dividerTop.visibility = if (expand) View.GONE else View.VISIBLE
        // A null start date gives "Dates not scheduled" and an empty one the same text with a
        // leading space; the end part is "To " plus the date, or empty. A row with both dates
        // therefore reads the start date, a space, "To ", then the end date.
        var tstartDate:String ?=if (data.courseStartDateString != null){
            if (data.courseStartDateString!!.isEmpty()) " Dates not scheduled" else data.courseStartDateString
        }else{
            "Dates not scheduled"
        }
        var tendDate:String?=if(data.courseEndDateString != null){
            val endDate = if (data.courseEndDateString!!.isNotEmpty()) "To " + data.courseEndDateString else ""
            endDate
        }else{
            ""
        }

        vhGroup.itemBinding.txtDate.text = "$tstartDate $tendDate"
        // Null and empty completionDateString both give "Not completed yet".
        var completed:String?=if (data.completionDateString != null)
            if (data.completionDateString!!.isNotEmpty()) "Course completed on - " + data.completionDateString else "Not completed yet"
        else  "Not completed yet"
        vhGroup.itemBinding.txtCourseComplation.text = completed
        // Null or empty notes show "n/a", here and on the next line.
        vhGroup.itemBinding.txtTeacherReviewNote.text =if (data.subjectTeacherNotes != null) if (data.subjectTeacherNotes!!.isEmpty())  "n/a" else data.subjectTeacherNotes else "n/a"
        vhGroup.itemBinding.txtReviewNote.text =if (data.reviewNotes != null) if (data.reviewNotes!!.isEmpty())   "n/a" else data.reviewNotes else "n/a"

        // Null or empty status text shows "In-Draft".
        vhGroup.itemBinding.txtStatusName.text = if (data.courseStatusString != null)  if (data.courseStatusString!!.isEmpty()) "In-Draft" else data.courseStatusString else "In-Draft"
        // Tapping the review label toggles the expandable section between collapsed and expanded.
        vhGroup.itemBinding.txtLblReview.setOnClickListener {
            if (vhGroup.itemBinding.extRelative.isExpanded)
                vhGroup.itemBinding.extRelative.collapse()
            else
                vhGroup.itemBinding.extRelative.expand()
        }

        // courseStatus 0 and 1 tint the badge red15, 2 gives blue35 and 3 gives green26; any other
        // value leaves the badge colour unchanged.
        when (data.courseStatus) {

             1,0 -> {
                 //Red
                setImage(vhGroup.itemBinding, ContextCompat.getColor(vhGroup.itemView.context,R.color.red15))
            }

            2 -> {
                setImage(vhGroup.itemBinding,ContextCompat.getColor(vhGroup.itemView.context,R.color.blue35))

            }
            3 -> {
                //Green
                setImage(vhGroup.itemBinding,ContextCompat.getColor(vhGroup.itemView.context,R.color.green26))

            }

        }

        vhGroup.itemBinding.txtLblReview.setOnClickListener {
            if (vhGroup.itemBinding.extRelative.isExpanded)
                vhGroup.itemBinding.extRelative.collapse()
            else
                vhGroup.itemBinding.extRelative.expand()
        }

        // The review section is hidden for parents
        when (userPref.userData.roleTitle) {
            "Parent" -> {
                 vhGroup.itemBinding.extRelative.visibility = View.GONE
                 vhGroup.itemBinding.txtLblReview.visibility = View.GONE
            }
            else -> {
                 // Any role title other than exactly "Parent" (case-sensitive) shows both the
                 // review label and its section.
                 vhGroup.itemBinding.extRelative.visibility = View.VISIBLE
                 vhGroup.itemBinding.txtLblReview.visibility = View.VISIBLE
            }
        }

    }
    /**
     * Recolours the status badge background in place: a ShapeDrawable through its Paint, a
     * GradientDrawable through setColor and a ColorDrawable through its color. Any other drawable
     * type is left as it is.
     */
    private fun setImage(binding: RPlanGroupBinding, color:Int){
        val paint: Paint?
        when (val drawable = binding.txtStatusName.background) {
            is ShapeDrawable -> {
                paint = drawable.paint
                paint.color = color
            }
            is GradientDrawable -> {
                drawable.setColor(color)
            }
            is ColorDrawable -> drawable.color =color
        }

    }

    /**
     * Inflated without attaching to the parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return VHChild(RPlanChildBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return VHGroup(RPlanGroupBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    /**
     * Throws if a group's lerningItem is null, so every CourseData must carry a list, even an
     * empty one.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return titleList[groupPosition].lerningItem!!.size
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun onGroupViewHolderExpandChange(
            holder: ViewHolder,
            groupPosition: Int,
            animDuration: Long,
            expand: Boolean
    ) {
        val vhGroup = (holder as VHGroup).itemBinding
        val imgMoreOption = vhGroup.imgMoreOption
    }

    /**
     * Removes the first element equal to model; a model not in the list changes nothing but still
     * triggers a full refresh.
     */
    fun deleteGroup(model: CourseData?) {
        (titleList as MutableCollection<CourseData?>).remove(model)
        notifyDataSetChanged()
    }


    /**
     * Same lookup as onBindChildViewHolder, with listPosition as the group index and
     * expandedListPosition as the child index.
     */
    fun getChild(listPosition: Int, expandedListPosition: Int): LerningItem {
        return titleList[listPosition].lerningItem!![expandedListPosition]
    }

    fun getGroup(listPosition: Int): CourseData {
        return titleList[listPosition]
    }

    /**
     * Returns the group's own list, not a copy, so edits made through it show after the next
     * refresh.
     */
    fun getChildList(listPosition: Int): MutableList<LerningItem>? {
        return titleList[listPosition].lerningItem as MutableList<LerningItem>?
    }
    fun updateChild(groupPos: Int, childPost: Int, model: LerningItem?) {
        // The child is replaced in the group's own list before the refresh. A null model throws.
        getChildList(groupPos)!![childPost] = model!!
        notifyDataSetChanged()
    }

    /**
     * Acts only when groupPos is 0. It then finds the first group whose id equals model.id, copies
     * title and description onto that existing object, writes it back at its index and refreshes.
     * No other field of model is copied.
     */
    fun updateGroup(groupPos: Int, model: CourseData) {
        if (groupPos == 0) {
            for (titleData in titleList) {
                if (titleData.id == model.id) {
                    val index = titleList.indexOf(titleData)
                    titleData.title = model.title
                    titleData.description = model.description
                    (titleList as MutableList)[index] = titleData
                    notifyDataSetChanged()
                    break
                }
            }
        }

    }

    private fun VHChild.setEmptyMessage() {
    }

}
