/*
 * Shows a RecyclerView list of TemplateTextModel items, with each row inflated from r_template_two
 * and reached through its data binding. A caller can set an OnItemClickListener, which receives
 * the row's adapter position and the clicked view.
 */
package com.solvirix.scientificstudy.material.template.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.BaseViewHolder
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RTemplateTwoBinding
import com.solvirix.scientificstudy.material.template.model.TemplateTextModel

class TemplateTwoTextAdapter(
    private val context: Context,
    private val itemList: ArrayList<TemplateTextModel>
) : RecyclerView.Adapter<TemplateTwoTextAdapter.MyViewHolder>() {
    private var selectedPos = 0
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.r_template_two, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Fills the row from itemList at this position, and getItemCount keeps that position
        // within the list's bounds.
        holder.binding.txtTitle.text = itemList[position].title
        holder.binding.txtDis.text = itemList[position].title


    }

    /**
     * The !! throws on a null view; onCreateViewHolder always passes a freshly inflated one.
     */
    inner class MyViewHolder(itemView: View?) : BaseViewHolder<TemplateTextModel>(itemView!!),
        View.OnClickListener {


        var binding: RTemplateTwoBinding

        init {
            // bind returns null when the view is not a data-binding layout, and the !! then
            // throws.
            binding = DataBindingUtil.bind(itemView!!)!!

        }

        override fun onClick(v: View) {

            // With no listener set, clicks are ignored.
            if (listener != null) {
                // absoluteAdapterPosition is the row's position in this adapter, or NO_POSITION
                // (-1) if the row was removed before the click was handled.
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }

        }

        override fun bindViewHolder(item: TemplateTextModel) {


        }
    }


}
