/*
 * Binds the price section of the upgrade screen. A nested RecyclerView lists the item's PriceData
 * entries through PriceAdapter. Selection is stored as the isSelected flag on those PriceData
 * objects, so a click edits the flags and then asks the adapter to redraw. The pay button and the
 * email link report clicks to the outer OnItemClickListener together with this holder's adapter
 * position.
 */
package com.solvirix.scientificstudy.upgrde.viewHolder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Login.model.helpArtical.PriceData
import com.solvirix.scientificstudy.Login.model.helpArtical.UpgradeBannerData
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.databinding.RUpgradePriceBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.ThemeDataModel
import com.solvirix.scientificstudy.upgrde.adapter.PriceAdapter

class VHUpgrdePrice(
    itemView: View,
    val listener: OnItemClickListener
) : RecyclerView.ViewHolder(itemView) {

    var binding: RUpgradePriceBinding? = null
    var userPref: UserPreference

    init {
        binding = DataBindingUtil.bind<RUpgradePriceBinding?>(itemView)
        userPref = UserPreference.getInstance(itemView.context)
    }

    @SuppressLint("SetTextI18n")
    fun bind(queDetailRes: UpgradeBannerData) {

        // The cast requires price to be a non-null ArrayList of PriceData; otherwise binding fails
        // here.
        val adapter = PriceAdapter(binding!!.root.context, queDetailRes.price as ArrayList<PriceData>)
        adapter.setOnItemClickListener(object : PriceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Toggle the clicked price and deselect all others
                (queDetailRes.price as ArrayList<PriceData>).forEachIndexed { index, priceData ->
                    (queDetailRes.price!!)[index].isSelected = (index == position) && !priceData.isSelected
                }
                adapter.notifyDataSetChanged()
            }
        })
        // With nested scrolling off, the inner list does not scroll on its own and moves with the
        // outer page.
        binding!!.rvPrice.layoutManager = LinearLayoutManager(binding!!.root.context)
        binding!!.rvPrice.isNestedScrollingEnabled = false
        binding!!.rvPrice.adapter = adapter

        // Pay button is only active when no plan is subscribed yet
        val isSubscribe = adapter.getList().firstOrNull {
            it.isSubscribed
        }
        if (isSubscribe==null){
            binding!!.btnPay.setOnClickListener {
                // absoluteAdapterPosition is read at click time, so it reflects the holder's
                // current place in the outer list.
                listener.onItemClick(absoluteAdapterPosition,it)
            }

        }

        binding!!.txtEmailLink.setOnClickListener {
            // Uses the same listener as the pay button; the receiver can tell the two apart by the
            // view passed in.
            listener.onItemClick(absoluteAdapterPosition,it)
        }
    }

    private fun createGradient(fromJson: ThemeDataModel) : GradientDrawable {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.WHITE, Color.WHITE,
                Color.parseColor("#" + fromJson.colorCodeHexa)))
        gd.cornerRadius = 0f
        return gd
    }
}
