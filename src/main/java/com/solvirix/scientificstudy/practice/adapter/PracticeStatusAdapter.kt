/*
 * Shows a list of status rows, each with a label, a count and a badge coloured by the item.
 * bindViewHolder writes the text, then setImage turns the item's bgColor, a colour resource id,
 * into a colour and applies it to the count view's background. The background is mutated first, so
 * each row's tint stays on that row.
 */
package com.solvirix.scientificstudy.practice.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RPracticeStatusBinding
import com.solvirix.scientificstudy.practice.model.PracticeStatusModel

class PracticeStatusAdapter(requireContext: Context) :
    BaseListAdapter<PracticeStatusModel, PracticeStatusAdapter.MyViewHolder>(PracticeStatusModel.DIFF_CALLBACK) {

    private var listener: OnItemClickListener? = null
    var userPref: UserPreference = UserPreference.getInstance(requireContext)

    inner class MyViewHolder(itemView: View) : BaseViewHolder<PracticeStatusModel>(itemView), View.OnClickListener {
        var binding: RPracticeStatusBinding? = DataBindingUtil.bind(itemView)

        override fun onClick(v: View?) {
        }

        // Every field is rewritten on each bind, so a recycled row keeps nothing from its previous
        // item.
        override fun bindViewHolder(item: PracticeStatusModel) {
            binding!!.txtLblRightAns.text = item.statusName
            binding!!.txtRightAns.text = item.statusCount.toString()
            // bgColor is passed as a resource id, not as a resolved colour value.
            setImage(binding!!,item.bgColor)
        }
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: PracticeStatusModel) {
        viewHolder.bindViewHolder(item)
    }

    fun getItemData(position: Int): PracticeStatusModel? {
        return getItem(position )
    }

    override fun getViewHolder(view: View,viewType: Int): MyViewHolder {
        return MyViewHolder(view)
    }

    // Tints the count badge's background, whatever kind of drawable it is.
    private fun setImage(binding: RPracticeStatusBinding, colorId : Int) {
        // mutate() gives this view its own drawable state; without it, drawables loaded from the
        // same resource could share the tint across rows.
        val background: Drawable? = binding.txtRightAns.background?.mutate()
        // Each drawable type sets its colour in a different way; a null background or any other
        // type is left untouched.
        if (background is ShapeDrawable) {
            background.paint.color = ContextCompat.getColor(context, colorId)
        } else if (background is GradientDrawable) {
            background.setColor(ContextCompat.getColor(context, colorId))
        } else if (background is ColorDrawable) {
            background.setColor(ContextCompat.getColor(context, colorId))
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_practice_status
    }
}
