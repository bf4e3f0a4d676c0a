/*
 * Lists collections as checkable rows and tracks the row picked through this adapter. The choice
 * is kept both in each item's isSelected flag and in selectedPos. A tap unchecks the row picked
 * before, checks the tapped one, tells the listener and redraws all rows. The last row's divider
 * is hidden on each bind, using the adapter's item count.
 */
package com.solvirix.scientificstudy.library.adapter

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RSimpleCollectionBinding
import com.solvirix.scientificstudy.library.model.CollectionListModel

class CollectionSimpleAdapter :
    BaseListAdapter<CollectionListModel, CollectionSimpleAdapter.MyViewHolder>(CollectionListModel.DIFF_CALLBACK) {
    private var listener: OnItemClickListener? = null
    /**
     * -1 means no row has been picked through this adapter yet, so the first tap has nothing to
     * uncheck.
     */
    private var selectedPos=-1
    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_simple_collection
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: CollectionListModel) {
        viewHolder.bindViewHolder(item)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Lets callers read the chosen collection at the position passed to onItemClick.
     */
    fun getItemData(position: Int): CollectionListModel {
        return super.getItem(position)
    }

    inner class MyViewHolder(itemView: View?) :
        BaseViewHolder<CollectionListModel>(itemView!!), View.OnClickListener {
        var binding: RSimpleCollectionBinding = DataBindingUtil.bind<ViewDataBinding>(itemView!!)!! as RSimpleCollectionBinding
        val userPref: UserPreference = UserPreference.getInstance(itemView!!.context)!!


        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: CollectionListModel) {
            // Hide the divider below the last row
            binding.line.visibility = if(absoluteAdapterPosition==itemCount - 1) View.GONE else View.VISIBLE

            // A null isSelected is shown as unchecked.
            binding.txtCollectionName.isChecked=item.isSelected ?: false
            binding.txtCollectionName.text=item.title

            binding.txtCollectionName.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // If row 2 was picked earlier and row 4 is tapped, item 2's flag becomes
                    // false, selectedPos becomes 4 and item 4's flag becomes true.
                    if(selectedPos!=-1){
                        currentList[selectedPos].isSelected=false
                    }
                    selectedPos=absoluteAdapterPosition
                    currentList[selectedPos].isSelected=true
                    listener!!.onItemClick(absoluteAdapterPosition,v)
                    // Items are changed in place rather than submitted as a new list, so this full
                    // refresh is what redraws the previously checked row as unchecked.
                    notifyDataSetChanged()
                }

            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
