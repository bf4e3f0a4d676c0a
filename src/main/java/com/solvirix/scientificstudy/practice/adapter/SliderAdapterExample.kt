/*
 * Feeds slider pages from an in-memory list of SliderItem objects: each page loads the item's
 * drawable resource into imgSlider with Glide and shows its title in txtInfoMsg. Items change only
 * through renewItems, addItem or deleteItem, and each calls notifyDataSetChanged so the slider
 * redraws. The info text's visibility comes from isVisibleBannerInfo, and tapping that text passes
 * the bound item to the optional listener.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.solvirix.scientificstudy.Login.activity.SignUpActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ImageSliderLayoutItemBinding
import com.smarteist.autoimageslider.SliderViewAdapter
import androidx.core.content.ContextCompat

class SliderAdapterExample(
    private val context: Context,
    val isVisibleBannerInfo: Boolean
) :
    SliderViewAdapter<SliderAdapterExample.SliderAdapterVH>() {
    var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(model: SliderItem?)
    }

    private var mSliderItems: MutableList<SliderItem> = ArrayList()

    //przy aktualizacji
    fun renewItems(sliderItems: MutableList<SliderItem>) {
        mSliderItems.addAll(sliderItems)
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        // removeAt throws IndexOutOfBoundsException when position is outside 0 until getCount().
        mSliderItems.removeAt(position)
        notifyDataSetChanged()
    }

    fun addItem(sliderItem: SliderItem) {
        mSliderItems.add(sliderItem)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_slider_layout_item, null)
        return SliderAdapterVH(inflate)
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {

        val sliderItem: SliderItem = mSliderItems[position]
        viewHolder.binding.txtInfoMsg.setText(sliderItem.title)
        // The resource id is resolved to a Drawable before Glide draws it; an id that is not a
        // drawable resource makes getDrawable throw.
        Glide.with(viewHolder.itemView.context)
            .load(
                ContextCompat.getDrawable(
                    viewHolder.itemView.context,
                    sliderItem.image
                )
            )
            .into(viewHolder.binding.imgSlider)

        if(context is SignUpActivity){
            viewHolder.binding.txtInfoMsg.visibility = View.GONE
        }

        viewHolder.binding.txtInfoMsg.visibility =
            if (isVisibleBannerInfo) View.VISIBLE else View.GONE

        // The captured item is the one bound at this position, and when no listener is set, taps
        // do nothing.
        viewHolder.binding.txtInfoMsg.setOnClickListener {
            listener?.onItemClick(sliderItem)
        }
    }

    override fun getCount(): Int {
        return mSliderItems.size
    }

    inner class SliderAdapterVH(itemView: View?) : SliderViewAdapter.ViewHolder(itemView) {
        var binding: ImageSliderLayoutItemBinding

        init {
            binding = ImageSliderLayoutItemBinding.bind(itemView!!)
        }
    }
}
