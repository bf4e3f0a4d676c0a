/*
 * Renders UpgradeBannerData rows as one of two cell kinds, feature or price, chosen from each
 * item's type string. getItemViewType picks the kind, getRowLayoutId and getViewHolder turn it
 * into a layout and a matching holder, and bind casts the holder back using that same kind. The
 * click listener must be set before any holder is created, because it is passed on as non-null.
 */
package com.solvirix.scientificstudy.upgrde.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.adapter.BaseListCommonVHAdapter
import com.solvirix.scientificstudy.Login.model.helpArtical.UpgradeBannerData
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.upgrde.viewHolder.VHUpgradeFeature
import com.solvirix.scientificstudy.upgrde.viewHolder.VHUpgrdePrice

class UpgradeBannerAdapter() :
    BaseListCommonVHAdapter<UpgradeBannerData, RecyclerView.ViewHolder>(UpgradeBannerData.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    private var moduleType: Int = 0
    private var queViewMode: Int = 0

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


    override fun getItemViewType(position: Int): Int {
        // A null item or any type other than feature or price falls back to the feature cell, so a
        // type of "banner" gives CELL_FEATURE.
        return when (getItem(position)?.type) {
            "feature" -> CELL_FEATURE
            "price" -> CELL_PRICE
            else -> CELL_FEATURE
        }

    }

    fun setModuleType(moduleType: Int) {
        this.moduleType = moduleType
    }

    fun setQueViewMode(queViewMode: Int) {
        this.queViewMode = queViewMode
    }
    override fun bind(
        holder: RecyclerView.ViewHolder, position: Int,
        item: UpgradeBannerData
    ) {

        // The casts hold because getViewHolder builds VHUpgradeFeature for CELL_FEATURE and
        // VHUpgrdePrice for CELL_PRICE.
        when (holder.itemViewType) {
            CELL_FEATURE -> (holder as VHUpgradeFeature).bind(item)
            CELL_PRICE -> (holder as VHUpgrdePrice).bind(item)
        }
    }

    override fun getViewHolder(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // listener!! throws if setOnItemClickListener was not first called with a non-null
            // listener.
            CELL_FEATURE -> VHUpgradeFeature(view, listener!!)
            CELL_PRICE -> VHUpgrdePrice(view, listener!!)
            else -> VHUpgradeFeature(view, listener!!)
        }
    }


    override fun getRowLayoutId(viewType: Int): Int {
        var layout = when (viewType) {
            CELL_FEATURE -> R.layout.r_upgrade_feature
            CELL_PRICE -> R.layout.r_upgrade_price
            else -> R.layout.r_upgrade_feature
        }
        return layout
    }

    companion object {
        const val CELL_FEATURE = 1
        const val CELL_PRICE = 2


    }

}
