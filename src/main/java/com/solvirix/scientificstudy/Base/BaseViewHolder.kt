package com.solvirix.scientificstudy.Base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that shows one item of type T.
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called for each row the adapter binds, with that row's item.
     */
    abstract fun bindViewHolder(item: T)
}
