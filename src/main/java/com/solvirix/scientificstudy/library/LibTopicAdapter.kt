/*
 * Shows library topics as rows in a RecyclerView and sends every row tap to one
 * OnItemClickListener with the row position and the tapped view. Two list references work
 * together: filterData keeps the full list given at construction, and articleListModels is the
 * list on screen, which the Filter swaps out. Edit rights come from the signed-in user read
 * through UserPreference on each bind. The listener must be set before rows are tapped, because
 * the click lambdas dereference it with !!.
 */
package com.solvirix.scientificstudy.library

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RLibMaterialBinding
import com.solvirix.scientificstudy.question.model.TopicDataModel
import java.text.MessageFormat
import java.util.Locale

class LibTopicAdapter(private val context: Context, private var articleListModels: ArrayList<TopicDataModel>) : RecyclerView.Adapter<LibTopicAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    /**
     * Full, unfiltered list. At first it is the same object as articleListModels, so changes
     * through one reference show in both until a filter result replaces the shown list.
     */
    private val filterData: ArrayList<TopicDataModel>
    private val selectedPos = RecyclerView.NO_POSITION
    var userPref: UserPreference


    init {
        // getInstance must return non-null here, or construction throws.
        userPref = UserPreference.getInstance(this.context)!!
        filterData = articleListModels
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RLibMaterialBinding? = null

        override fun onClick(v: View) {
            // Uses adapterPosition, which is read at tap time rather than when the row was bound.
            if (listener != null) listener!!.onItemClick(adapterPosition, v)
        }

        init {
            // The layout must be a data-binding layout, or bind returns null and the !! accesses
            // in onBindViewHolder fail.
            binding = DataBindingUtil.bind(itemView!!)
            assert(binding != null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.r_lib_material, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val articleListModel = articleListModels[position]
        val userData = userPref.userData
        // For the "Parent" role, the student's ids are compared instead of the user's own. For
        // example, createdByStudentId 7 with studentId 7 makes the row editable.
        val createdBy =
            if (userData.roleTitle.equals("Parent")) articleListModel.createdByStudentId else articleListModel.createdBy
        val userId = if (userData.roleTitle.equals("Parent")) userData.studentId else userData.userId
        holder.binding!!.txtTitle.text = articleListModel.title
        holder.binding!!.txtShare.visibility = View.GONE
        // Hides the description view so an empty description leaves no blank space in the row.
        if (articleListModel.description.isNullOrEmpty()) {
            holder.binding!!.txtDis.visibility = View.GONE
        } else {
            holder.binding!!.txtDis.visibility = View.VISIBLE
            holder.binding!!.txtDis.text = articleListModel.description
        }
        // isFavorite is nullable, and null is treated like false.
        if (articleListModel.isFavorite == true) {
            holder.binding!!.imgLike.setImageResource(R.drawable.ic_library_like)
            holder.binding!!.txtLike.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.red13))
        } else {
            holder.binding!!.imgLike.setImageResource(R.drawable.ic_library_unlike)
            holder.binding!!.txtLike.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.red13))
        }
        setLikeBgColor(holder, articleListModel)
        holder.binding!!.txtCount.text = MessageFormat.format("Questions {0} | Material {1}", articleListModel.questionCount, articleListModel.itemCount)
        holder.binding!!.txtIncludeMedia.text = MessageFormat.format("Created by: {0} on {1}", articleListModel.createdByName, articleListModel.createdOnString)


        // Either rule is enough. A row created by someone else but with isAllowEdit true still
        // shows Edit and Delete, and it hides View.
        val isEdit = (createdBy != null && createdBy == userId) || (articleListModel.isAllowEdit == true)
        holder.binding!!.txtView.visibility = if (isEdit) View.GONE else View.VISIBLE
        holder.binding!!.txtEdit.visibility = if (isEdit) View.VISIBLE else View.GONE
        holder.binding!!.txtDelete.visibility = if (isEdit) View.VISIBLE else View.GONE
        // The creator, or anyone allowed to edit, gets edit and delete; others can only view
        if ((createdBy != null && createdBy == userId) || articleListModel.isAllowEdit == true ) {
            holder.binding!!.txtEdit.setOnClickListener { listener!!.onItemClick(position, it) }
            holder.binding!!.txtDelete.setOnClickListener { listener!!.onItemClick(position, it) }

        } else {
            holder.binding!!.txtView.setOnClickListener { listener!!.onItemClick(position, it) }

        }

        // These three click targets are wired on every row, whatever the edit rights, and each
        // passes the bound position.
        holder.binding!!.txtShare.setOnClickListener { listener!!.onItemClick(position, it) }
        holder.binding!!.relLike.setOnClickListener { listener!!.onItemClick(position, it) }
        holder.binding!!.imgMore.setOnClickListener { listener!!.onItemClick(position, it) }
    }

    /**
     * Recolours the existing background of the like area in place. It handles three drawable
     * kinds, and any other background type is left unchanged.
     */
    private fun setLikeBgColor(
        holder: MyViewHolder,
        articleListModel: TopicDataModel
    ) {
        val relLike: RelativeLayout = holder.binding!!.relLike
        val background = relLike.background
        val color = if (articleListModel.isFavorite == true) {
            ContextCompat.getColor(holder.itemView.context,R.color.red11)
        } else {
            ContextCompat.getColor(holder.itemView.context,R.color.red11)
        }
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            background.setColor(color)
        } else if (background is ColorDrawable) {
            background.color = color
        }
    }

    override fun getItemCount(): Int {
        return articleListModels.size
    }

    val filter: Filter
        get() = object : Filter() {
            // Runs off the main thread and only builds the result list. Matching is a
            // case-insensitive substring test on the title, using the default locale, so "Cell"
            // matches "Plant cells".
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charText = charSequence.toString()
                // The shown list is only assigned in publishResults, right before
                // notifyDataSetChanged is called.
                val filteredList = if (charText.isNotEmpty()) {
                    val filterList = ArrayList<TopicDataModel>()
                    for (row in filterData) {
                        // Every title must be non-null, or filtering throws.
                        if (row.title!!.lowercase(Locale.getDefault())
                                .contains(charText.lowercase(Locale.getDefault()))
                        ) {
                            filterList.add(row)
                        }
                    }
                    filterList

                } else {
                    // An empty query returns the full list object itself, so after publishing, the
                    // shown list and filterData are the same reference again.
                    filterData
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list, then redraws every row, because the row set can change
                // in any way.
                articleListModels = filterResults.values as ArrayList<TopicDataModel>
                notifyDataSetChanged()
            }
        }

    fun getItemData(position: Int): TopicDataModel {
        return articleListModels[position]
    }

    /**
     * When a filter is active the two lists are different objects, so the item is also removed
     * from the full list by identity. Without this it would come back when the filter is cleared.
     * When they are the same object, the single removeAt is enough.
     */
    fun deleteItemData(position: Int) {
        val removed = articleListModels.removeAt(position)
        if (articleListModels !== filterData) filterData.removeAll { it === removed }
        notifyDataSetChanged()
    }

    fun updateChild(position: Int, model: TopicDataModel) {
        // Writes only into the shown list and rebinds that one row.
        articleListModels[position] = model
        notifyItemChanged(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * One callback serves all buttons. Receivers tell the actions apart by the view passed in.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
