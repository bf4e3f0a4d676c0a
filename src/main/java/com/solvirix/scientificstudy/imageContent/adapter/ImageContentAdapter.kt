/*
 * Shows a list of QuestionTemplate items, where each row has a rounded image loaded by Glide, the
 * template name and a tick that appears only for selected items. For every row, bind passes the
 * item straight to MyViewHolder.bindViewHolder. Taps on the image go to the single listener set
 * through setOnItemClickListener. That listener receives the row position and can look up the item
 * with getItemData.
 */
package com.solvirix.scientificstudy.imageContent.adapter

import android.view.View

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter
import com.solvirix.scientificstudy.Login.model.helpArtical.QuestionTemplate
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RImageContentBinding

class ImageContentAdapter : BaseListAdapter<QuestionTemplate,
        ImageContentAdapter.MyViewHolder>(QuestionTemplate.DIFF_CALLBACK){

    private var selectedPos = -1

    private var listener: ImageContentAdapter.OnItemClickListener? = null

    public override fun getRowLayoutId(viewType: Int): Int {
        return R.layout.r_image_content
    }

    override fun bind(viewHolder: MyViewHolder, position: Int, item: QuestionTemplate) {
       viewHolder.bindViewHolder(item)
    }

    override fun getViewHolder(view: View, viewType: Int): MyViewHolder {
       return MyViewHolder(view)
    }

    /**
     * Each holder registers itself as the image's click handler and reads the adapter's listener
     * only when a tap happens, so a listener set after binding still receives taps from rows
     * already on screen.
     */
    inner class MyViewHolder(itemView: View?) : BaseViewHolder<QuestionTemplate>(itemView!!), View.OnClickListener {
        var binding: RImageContentBinding = DataBindingUtil.bind(itemView!!)!!
        val userPref: UserPreference = UserPreference.getInstance(itemView!!.context)!!

        override fun onClick(v: View) {
            if (listener != null) {
                // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is
                // being removed, so a receiver should check it before calling getItemData.
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

        override fun bindViewHolder(item: QuestionTemplate) {
            binding.imgContent.setOnClickListener(this)
            Glide.with(binding.root.context)
                .load(item.templateImageUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_launcher_background)
                        .transform(RoundedCorners(20))
                )
                .into(binding.imgContent)
            binding.txtContentName.text = item.templateName
            // The else branch is needed because holders are recycled: without it, a tick from a
            // selected item would stay on a row rebound to an unselected one.
            binding.rbTrue.visibility=if (item.isSelected) View.VISIBLE else View.GONE

        }

    }

    fun setOnItemClickListener(clickListener: OnItemClickListener?) {
        listener = clickListener
    }

    fun getItemData(position:Int): QuestionTemplate {
        return super.getItem(position)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
