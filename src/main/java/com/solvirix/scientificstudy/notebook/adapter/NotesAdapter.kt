/*
 * Shows notes in a list, binding each row from a NotesDataModel and sending taps on a row or its
 * option icon to one OnItemClickListener with the row's position. Outside lists come in through
 * submitList, which ignores null and clears the record of locally removed items. removeItem builds
 * a new list without the removed items and submits it as a local change, which keeps that record.
 */
package com.solvirix.scientificstudy.notebook.adapter

import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RNoteBinding
import com.solvirix.scientificstudy.notebook.model.NotebookDataModel
import com.solvirix.scientificstudy.notebook.model.NotesDataModel

class NotesAdapter : BaseListAdapter<NotesDataModel, NotesAdapter.MyViewHolder>(NotesDataModel.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    private var selectedPos = -1
    /**
     * Items taken out by removeItem since the last outside submit; emptied on each outside submit
     * and when a removal leaves the list empty.
     */
    private val removedItems = java.util.ArrayList<NotesDataModel>()

    override fun getRowLayoutId(viewType: Int): Int = R.layout.r_note

    override fun bind(viewHolder: MyViewHolder, position: Int, item: NotesDataModel) {
        viewHolder.bindViewHolder(item)
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    @CallSuper
    override fun submitList(list: MutableList<NotesDataModel>?) {
        if (list != null)
            submit(list, false)
    }

    @CallSuper
    override fun submitList(list: MutableList<NotesDataModel>?, commitCallback: Runnable?) {
        if (list != null)
            submit(list, false, commitCallback)
    }

    /**
     * isLocalSubmit is true only for lists built by removeItem, so the removal record survives
     * them.
     */
    private fun submit(list: MutableList<NotesDataModel>, isLocalSubmit: Boolean) {
        if (!isLocalSubmit)
            removedItems.clear()
        super.submitList(list)
    }

    private fun submit(list: MutableList<NotesDataModel>, isLocalSubmit: Boolean, commitCallback: Runnable?) {
        if (!isLocalSubmit)
            removedItems.clear()
        super.submitList(list, commitCallback)
    }

    /**
     * @param position of the item to remove
     */
    fun removeItem(position: Int): NotesDataModel? {
        // A position at or past the end returns null and changes nothing.
        if (position >= itemCount)
            return null
        val removedItem = currentList[position]
        removedItems.add(removedItem)
        val tempList = currentList.toMutableList()
        // Drops every item in removedItems, matched by equals, not just this one; e.g. with
        // [A,B,C] where B was removed before, removing index 0 yields [C] whether or not the
        // current list still holds B.
        tempList.removeAll(removedItems.toSet())
        if (tempList.isNullOrEmpty())
            removedItems.clear()
        submit(tempList, true)
        return removedItem
    }

    /**
     * @param item item to remove
     */
    fun removeItem(item: NotesDataModel): NotesDataModel? {
        val list = currentList
        // Found by equals; an item not in the list returns null.
        val index = list.indexOf(item)
        if (index == -1)
            return null
        return removeItem(index)
    }

    inner class MyViewHolder(itemView: View?) : BaseViewHolder<NotesDataModel>(itemView!!), android.view.View.OnClickListener {
        var binding: RNoteBinding = DataBindingUtil.bind(itemView!!)!!
        val userPref : UserPreference
        init {
            userPref = UserPreference.getInstance(itemView!!.context)!!
        }

        override fun onClick(v: View) {

            listener?.onItemClick(absoluteAdapterPosition, v)
        }

        override fun bindViewHolder(item: NotesDataModel) {

            binding.txtTitle.text = item.title
            binding.txt.text = item.notes
            binding.txtTime.text = item.createdOnString

            // absoluteAdapterPosition is read at tap time; both views report it, and the listener
            // tells them apart by the view passed.
            binding.linearLayout.setOnClickListener {
                listener?.onItemClick(absoluteAdapterPosition, it)
            }
            binding.imgMoreOption.setOnClickListener {
                listener?.onItemClick(absoluteAdapterPosition, it)
            }
        }
    }

    fun getItemData(position: Int): NotesDataModel = super.getItem(position)

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
