/*
 * Lists notebooks through a diffing base adapter and colors each card from the JSON theme stored
 * on the notebook. Taps on a card's texts and menu icon go to a registered listener. A name filter
 * searches a separate copy of the data that modifyList fills, and its results are submitted like
 * any outside list. Local removals submit the current list minus every item removed since the last
 * outside submit; that record is cleared by each outside submit or when a removal empties the
 * list.
 */
package com.solvirix.scientificstudy.notebook.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.Log
import android.view.View
import android.widget.Filter

import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RNotebooksBinding
import com.solvirix.scientificstudy.notebook.model.NotebookDataModel
import com.solvirix.scientificstudy.question.model.ThemeDataModel

class NotebookAdapter :
    BaseListAdapter<NotebookDataModel, NotebookAdapter.MyViewHolder>(NotebookDataModel.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    /**
     * Source list for getFilter; it stays null, and filtering yields an empty list, until
     * modifyList is called.
     */
    private var unfilteredList: ArrayList<NotebookDataModel>? = null
    /**
     * Items removed through removeItem since the last outside submit. Each removal subtracts all
     * of them, so an earlier removal stays excluded even if currentList still contains it.
     */
    private val removedItems = ArrayList<NotebookDataModel>()

    /**
     * Binds ViewHolder with an object
     */
    override fun bind(viewHolder: MyViewHolder, position: Int, item: NotebookDataModel) {
        viewHolder.bindViewHolder(item)
    }

    /**
     * Retrieve ViewHolder from layout
     *
     * @param view root layout of row
     * @param viewType integer indicating the row type. This will be used when the adapter will
     * have multiple view holder types.
     */
    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    /**
     * @return item row layout id
     */
    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_notebooks
    }

    fun setOnItemClickListener(listener: NotebookAdapter.OnItemClickListener?) {
        this.listener = listener
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) : BaseViewHolder<NotebookDataModel>(itemView!!), View.OnClickListener {

        var binding: RNotebooksBinding = DataBindingUtil.bind(itemView!!)!!

        val userPref: UserPreference = UserPreference.getInstance(itemView!!.context)!!

        override fun onClick(v: View) {

            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: NotebookDataModel) {

            val designSettingsStr = item.designSettings
            // Resets to white first because holders are reused; without this, a row with no design
            // settings would keep the previous notebook's color.
            setViewBgColor(
                binding.constraintLayout,
                ContextCompat.getColor(context, R.color.white)
            )
            if(designSettingsStr != null){
                if (designSettingsStr.isNotEmpty()) {

                    // designSettings holds a JSON ThemeDataModel; an empty colorName falls back to
                    // the white color resource.
                    val designSettings: ThemeDataModel = Gson().fromJson<ThemeDataModel>(
                        designSettingsStr,
                        ThemeDataModel::class.java
                    )
                    var colorName =
                        if (designSettings.colorName.isNotEmpty()) context.resources.getIdentifier(
                            designSettings.colorName,
                            "color",
                            context.packageName
                        ) else context.resources.getIdentifier(
                            "white",
                            "color",
                            context.packageName
                        )
                    setViewBgColor(
                        binding.constraintLayout,
                        ContextCompat.getColor(context, colorName)
                    )
                }
            }

            binding.txtTitle.text = item.notebookName

            // A null notesCount is shown as 0, giving text such as "<createdOnString>, (0 Notes)".
            binding.txtCreatedOnString.text =
                "${item.createdOnString}, (${item.notesCount?:"0"} Notes)"


            binding.txtTags.text = item.tags

            // All four views report through onClick with the holder's absoluteAdapterPosition.
            binding.txtTitle.setOnClickListener(this)
            binding.txtCreatedOnString.setOnClickListener(this)
            binding.txtTags.setOnClickListener(this)
            binding.imgMoreOption.setOnClickListener(this)
        }
    }

    private fun setViewBgColor(view: View, color: Int) {
        try {
            // mutate() keeps the recolor on this card's own drawable rather than every view
            // sharing the background resource; other drawable types are left unchanged.
            val drawable: Drawable? = view.background?.mutate()
            if (drawable is ShapeDrawable) {
                // cast to 'ShapeDrawable'
                val shapeDrawable: ShapeDrawable = drawable
                shapeDrawable.paint.color = color
            } else if (drawable is GradientDrawable) {

                // cast to 'GradientDrawable'
                val gradientDrawable: GradientDrawable = drawable
                gradientDrawable.setColor(color)
            } else if (drawable is ColorDrawable) {

                val colorDrawable: ColorDrawable = drawable
                colorDrawable.color = color
            }
        } catch (e: Exception){
            Log.e("Note Book Adapter- list", e.message!!)
        }

    }

    fun getItemData(position: Int): NotebookDataModel {
        return super.getItem(position)
    }

    fun getFilter(): Filter {

        return object : Filter() {
            /**
             * Does a case-insensitive substring match on notebookName against unfilteredList, and
             * an empty query returns a copy of the whole list. notebookName must not be null for
             * any item.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var charString = charSequence.toString()

                // Creating a ArrayList
                val values: ArrayList<NotebookDataModel> = ArrayList()
                val results: FilterResults = FilterResults()

                if (charString.isNotEmpty()) {

                    unfilteredList?.forEach {
                        if (it.notebookName!!.lowercase().contains(charString.lowercase())) {
                            values.add(it)
                        }
                    }
                }
                else{

                    if (unfilteredList != null) {
                        values.addAll(unfilteredList!!)
                    }
                }
                results.values = values

                return results
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Goes through the overridden submitList, so applying a filter result clears
                // removedItems.
                submitList((filterResults.values as ArrayList<NotebookDataModel>))
            }
        }
    }

    /**
     * Keeps a copy of the list that filtering is applied to
     *
     */

    fun modifyList(list: List<NotebookDataModel>) {

        // Copies the elements, so later changes to the passed list do not alter the filter source.
        unfilteredList = java.util.ArrayList()
        unfilteredList!!.addAll(list)
    }

    @CallSuper
    override fun submitList(list: List<NotebookDataModel>?) {
        // A null list is ignored rather than clearing the adapter.
        if (list != null) {
            submit(list, false)
        }
    }

    @CallSuper
    override fun submitList(list: List<NotebookDataModel>?, commitCallback: Runnable?) {
        if (list != null) {
            submit(list, false, commitCallback)
        }
    }

    private fun submit(list: List<NotebookDataModel>, isLocalSubmit: Boolean) {
        // Outside submissions replace the data, so earlier local removals no longer apply.
        if (!isLocalSubmit) {
            removedItems.clear()
        }
        super.submitList(list)
    }

    private fun submit(
        list: List<NotebookDataModel>,
        isLocalSubmit: Boolean,
        commitCallback: Runnable?
    ) {
        if (!isLocalSubmit) {
            removedItems.clear()
        }
        super.submitList(list, commitCallback)
    }


    fun removeItem(position: Int): NotebookDataModel? {
        // Positions at or past itemCount return null without any change.
        if (position >= itemCount) {
            return null
        }
        val item: NotebookDataModel = currentList[position]
        removedItems.add(item)
        // Example: with currentList [A, B, C], removing position 1 adds B to the record, submits
        // [A, C] and makes [A, C] the filter source.
        val filteredList: List<NotebookDataModel> = currentList.minus(removedItems.toSet())
        // When nothing remains, the record is reset so that items in a later list are not
        // subtracted.
        if (filteredList.isEmpty()) {
            removedItems.clear()
        }
        submit(filteredList, true)
        modifyList(filteredList)
        return item
    }

    fun removeItem(position: Int, commitCallback: Runnable?): NotebookDataModel? {

        if (position >= itemCount) {
            return null
        }
        val item: NotebookDataModel = currentList[position]
        removedItems.add(item)
        val filteredList: List<NotebookDataModel> = currentList.minus(removedItems.toSet())
        if (filteredList.isEmpty()) {
            removedItems.clear()
        }
        // Unlike the one-argument version, this one does not update unfilteredList, so a later
        // filter still includes the removed item if it is in that source.
        submit(filteredList, true, commitCallback)
        return item
    }


    fun removeItem(item: NotebookDataModel): NotebookDataModel? {
        // indexOf matches by equals; an item not in currentList returns null.
        val position: Int = currentList.indexOf(item)
        if (position == -1) return null
        // Delegates to the one-argument version, so the filter source is updated too.
        return removeItem(position)
    }


}
