/*
 * Shows a list of items in a RecyclerView through ListAdapter, which uses the given DiffUtil
 * callback to work out what changed when a new list is submitted. Subclasses supply three things:
 * the row layout for each view type, a holder that wraps the inflated row, and a bind step.
 * onCreateViewHolder inflates the layout and then asks for the holder, in that order.
 * onBindViewHolder looks up the item at the position and passes it to bind. Holders must be
 * BaseViewHolder of the same item type.
 */
package com.solvirix.scientificstudy.Base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.IItemListener

abstract class BaseListAdapter<ITEM_TYPE, VIEW_HOLDER : BaseViewHolder<ITEM_TYPE>>(
    diffCallback: DiffUtil.ItemCallback<ITEM_TYPE>) : ListAdapter<ITEM_TYPE, VIEW_HOLDER>(diffCallback)
{
    private val removedItems: ArrayList<ITEM_TYPE> = ArrayList()
    private var clickListener: IItemListener<ITEM_TYPE>? = null
    /**
     * Assigned from the parent in onCreateViewHolder, so reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    protected lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIEW_HOLDER {
        context = parent.context
        val rowLayoutId = this.getRowLayoutId(viewType)
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the row's layout params are resolved against it.
        val inflate = LayoutInflater.from(context).inflate(rowLayoutId, parent, false)
        return this.getViewHolder(inflate, viewType)
    }

    abstract fun getRowLayoutId(viewType: Int): Int
    abstract fun getViewHolder(view: View, viewType: Int): VIEW_HOLDER
    abstract fun bind(viewHolder: VIEW_HOLDER, position: Int, item: ITEM_TYPE)

    override fun onBindViewHolder(holder: VIEW_HOLDER, position: Int) {
        // getItem reads from the list last given to submitList, so the position must be valid for
        // that list.
        val item = getItem(position)
        bind(holder, position, item)
    }
}
