/*
 * Lists feedback categories. Each row shows its title, a tick that appears only when the item's
 * isSelected is true, and an icon chosen by matching the exact title text. A click on a row's main
 * view reports the position captured at bind time to the single registered listener. Selection
 * lives in the items themselves, so a caller changes isSelected and rebinds to move the tick. add
 * appends to the shared list and notifies one insert, while getList returns that same list, so
 * changes made through it need their own notify call.
 */
package com.solvirix.scientificstudy.feedback.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RFeedbackTypeBinding
import com.solvirix.scientificstudy.feedback.model.FeedbackTypeData
import java.util.Random

class FeedbackTypeAdapter(
    private val context: Context,
    private val itemList: ArrayList<FeedbackTypeData>
) : RecyclerView.Adapter<FeedbackTypeAdapter.MyViewHolder>() {

    private var selectedPos = 0

    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_feedback_type, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = itemList[position]

        holder.binding.txtFeedbackType.text = data.title

        // Comparing with true treats both null and false as unselected, which hides the tick.
        holder.binding.rbTrue.visibility = if (data.isSelected == true) View.VISIBLE else View.GONE

        // A new listener is attached on each bind and reports the position from that bind. If
        // items are inserted above a row without rebinding it, the index it reports shifts.
        holder.binding.main.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener?.onItemClick(position, view)
            }
        })

        // Titles must match these strings exactly, including case and spelling. Any other title,
        // for example "Punctuality", falls to the improvement icon.
        holder.binding.imgFeedbackType.setImageResource(
            when (data.title) {
                "My Positive notes" -> R.drawable.ic_report_my_positive_note
                "Participation" -> R.drawable.ic_report_participation
                "Helping others" -> R.drawable.ic_report_helping_others
                "Hard work" -> R.drawable.ic_report_hard_work
                "Leadership" -> R.drawable.ic_report_leadership
                "Creativity" -> R.drawable.ic_report_creativity
                "Doing well" -> R.drawable.ic_report_doing_well
                "Working hard" -> R.drawable.ic_report_working_hard
                "My Improvement notes" -> R.drawable.ic_report_my_positive_note
                "Need improvment" -> R.drawable.ic_report_improvement
                "Interrupting" -> R.drawable.ic_report_interruption
                "Need to work hard" -> R.drawable.ic_report_need_to_work_hard
                "Disrespectful" -> R.drawable.ic_report_disrespectful
                "Late to class" -> R.drawable.ic_report_late
                "Too many absences" -> R.drawable.ic_report_absent
                "No homework" -> R.drawable.ic_report_no_homework
                else -> R.drawable.ic_report_improvement
            }
        )
    }

    override fun getItemCount() = itemList.size


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this@FeedbackTypeAdapter.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!),
        View.OnClickListener {
        var binding: RFeedbackTypeBinding

        init {
            // Both non-null assertions throw if the view is null or its layout is not a
            // data-binding layout.
            binding = DataBindingUtil.bind(itemView!!)!!
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }

    }

    fun getItem(position: Int): FeedbackTypeData {
        return itemList[position]
    }

    fun add(item: FeedbackTypeData) {
        itemList.add(item)
        // itemCount already includes the new item, so itemCount - 1 is its index; for example, 3
        // items grow to 4 and index 3 is notified.
        notifyItemInserted(itemCount - 1)
    }

    fun getList(): ArrayList<FeedbackTypeData> {
        return itemList
    }


    /**
     * Builds a fully opaque colour whose red and blue span 0..255 while green is limited to 0..55,
     * keeping green weak in every result.
     */
    private fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(
            255,
            rnd.nextInt(256),
            rnd.nextInt(56),
            rnd.nextInt(256)
        )
    }

}
