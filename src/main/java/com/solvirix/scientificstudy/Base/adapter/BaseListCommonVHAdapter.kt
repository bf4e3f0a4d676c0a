/*
 * Uses the same inflate, wrap and bind flow as BaseListAdapter but accepts any
 * RecyclerView.ViewHolder rather than a BaseViewHolder. onCreateViewHolder takes the layout id
 * from the subclass, inflates it into a row and asks the subclass to wrap it. onBindViewHolder
 * passes the item at the position to bind.
 */
package com.solvirix.scientificstudy.Base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.IItemListener

abstract class BaseListCommonVHAdapter<ITEM_TYPE, VIEW_HOLDER : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<ITEM_TYPE>) : ListAdapter<ITEM_TYPE, VIEW_HOLDER>(
    diffCallback
) {
    private var clickListener: IItemListener<ITEM_TYPE>? = null
    /**
     * Other code may read the context but only subclasses may set it; it is set when the first
     * holder is created, and reading it earlier throws.
     */
    lateinit var context: Context
        protected set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VIEW_HOLDER {
        context = parent.context
        val rowLayoutId = this.getRowLayoutId(viewType)
        // The row is inflated against the parent without being attached, because RecyclerView adds
        // the row to the list itself.
        val inflate = LayoutInflater.from(context).inflate(rowLayoutId, parent, false)
        return this.getViewHolder(inflate, viewType)
    }

    abstract fun getRowLayoutId(viewType: Int): Int
    abstract fun getViewHolder(view: View, viewType: Int): VIEW_HOLDER
    abstract fun bind(viewHolder: VIEW_HOLDER, position: Int, item: ITEM_TYPE)

    override fun onBindViewHolder(holder: VIEW_HOLDER, position: Int) {
        val item = getItem(position)
        bind(holder, position, item)
    }
}
