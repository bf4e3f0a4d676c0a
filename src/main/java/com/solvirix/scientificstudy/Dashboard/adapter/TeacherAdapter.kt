/*
 * Shows class teachers from MemberForTeacherModel in r_member rows through data binding. Each row
 * gets the name and either a picture loaded with Glide from the image base URL plus ImagePath, or
 * the name's first letter when there is no path; the admission text and the more-options button
 * are hidden. A tap on the row goes to the listener set with setOnItemClickListener, with the
 * position and the tapped view.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.classroom.model.MemberForTeacherModel
import com.solvirix.scientificstudy.databinding.RMemberBinding

/**
 * The teachers of a class in the member rows (r_member): picture or initial and name, no menu.
 */
class TeacherAdapter(private val context: Context?, private val itemList: ArrayList<MemberForTeacherModel>) :
    RecyclerView.Adapter<TeacherAdapter.MyViewHolder>() {

    /**
     * Null until setOnItemClickListener is called, and taps before that do nothing.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the view already inflated from r_member; the !! throws if the bind returns null.
         */
        val binding: RMemberBinding = DataBindingUtil.bind(itemView)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.r_member, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = itemList[position]
        holder.binding.txtName.text = model.Name
        holder.binding.txtAdmission.visibility = View.GONE
        holder.binding.imgMoreOption.visibility = View.GONE
        // Rows are recycled, so each branch undoes the other: clearing Glide cancels a previous
        // teacher's pending picture for this row, and the letter is blanked when a picture loads.
        // For example, Name "maria" with no path shows "M", and a null Name shows an empty letter.
        if (model.ImagePath.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).clear(holder.binding.teacherImg)
            holder.binding.teacherImg.setImageDrawable(null)
            holder.binding.firstLetter.text = model.Name?.take(1)?.uppercase() ?: ""
        } else {
            holder.binding.firstLetter.text = ""
            Glide.with(holder.itemView.context)
                .load(Helper.imageBaseUrl(holder.itemView.context) + model.ImagePath)
                .into(holder.binding.teacherImg)
        }
        // The lambda keeps the position from this bind until the row is bound again.
        holder.binding.main.setOnClickListener { listener?.onItemClick(position, it) }
    }

    override fun getItemCount(): Int = itemList.size
}
