/*
 * Shows an editable list of OptionModel choices, each row with option text, a radio button and a
 * coloured marker, and keeps each option's name in step with its field. Each holder's single
 * MyCustomEditTextListener is pointed at the bound position, so typing writes name into that
 * option. Taps on the image, the radio button and the colour view all go through the holder's
 * onClick to the listener, with the position at tap time. add and remove change itemList in place
 * and redraw the whole list.
 */
package com.solvirix.scientificstudy.question.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RQueChoiceBinding
import com.solvirix.scientificstudy.question.model.OptionModel
import java.util.ArrayList

class MultipleChoiceQueAdapter(
    private val context: Context,
    private val itemList: ArrayList<OptionModel>
) : RecyclerView.Adapter<MultipleChoiceQueAdapter.MyViewHolder>() {

    var listener: OnItemClickListener? = null
    private var examType: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_que_choice, parent, false)
        return MyViewHolder(itemView, MyCustomEditTextListener())
    }

    fun setExamType(type: String) {
        examType = type
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList[position]
        // This is done before setText so the onTextChanged calls that setText fires write into
        // this row's option, not the one the recycled holder showed before.
        holder.myCustomEditTextListener.updatePosition(position, holder)

        // The imgOption selection is cleared on every bind and is not taken from the model.
        holder.binding.imgOption.isSelected = false
        if (item.name.isEmpty()) {
            // Hint is 1-based: position 0 shows "Option 1". An empty name clears the field, so a
            // recycled field shows the hint rather than earlier text.
            holder.binding.edtDetail.setText("")
            holder.binding.edtDetail.hint = "Option ${position + 1}"
        } else {
            holder.binding.edtDetail.setText(item.name)
        }
        // The radio state is set from isSelected on every bind, so a recycled row does not carry
        // over an earlier check.
        holder.binding.radioButton.isChecked = item.isSelected

        //Change color
        if (item.colorCode == 0) {
            // A colorCode of 0 falls back to colorPrimary; any other value is used directly as a
            // colour int.
            setBgColorAndRetainShape(
                ContextCompat.getColor(context, R.color.colorPrimary),
                holder.binding.viewTrue.background
            )
        } else {
            setBgColorAndRetainShape(item.colorCode, holder.binding.viewTrue.background)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Paints the colour onto the row's own copy (mutate) of its background, keeping the shape.
     */
    private fun setBgColorAndRetainShape(color: Int, background: Drawable) {
        // A background of any other drawable type matches no branch and keeps its colour.
        when (val drawable = background.mutate()) {
            is ShapeDrawable -> drawable.paint.color = color
            is GradientDrawable -> drawable.setColor(color)
            is ColorDrawable -> drawable.color = color
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Binds the row once and routes taps on imgOption, radioButton and viewTrue through onClick,
     * so one listener serves all three controls.
     */
    inner class MyViewHolder(itemView: View?, val myCustomEditTextListener: MyCustomEditTextListener) :
        RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RQueChoiceBinding

        override fun onClick(v: View) {
            // The view passed on tells the listener which of the three controls was tapped.
            if (listener != null) listener!!.onItemClick(absoluteAdapterPosition, v)
        }

        init {
            binding = DataBindingUtil.bind(this.itemView)!!
            binding.edtDetail.addTextChangedListener(myCustomEditTextListener)
            binding.imgOption.setOnClickListener { v -> onClick(v) }
            binding.radioButton.setOnClickListener { v -> onClick(v) }
            binding.viewTrue.setOnClickListener { v -> onClick(v) }
        }
    }

    fun getItem(position: Int): OptionModel {
        return itemList[position]
    }

    fun add(item: OptionModel) {
        // The item is added at the end, then every row is redrawn.
        itemList.add(item)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // This removes by value: ArrayList removes the first element equal to itemList[position].
        // An out-of-range position throws before anything is removed.
        itemList.remove(itemList[position])
        notifyDataSetChanged()
    }

    /**
     * This returns the adapter's own ArrayList, so changes made through it do not notify the
     * adapter.
     */
    val list: ArrayList<OptionModel>
        get() = itemList

    inner class MyCustomEditTextListener : TextWatcher {
        private var position = 0
        private lateinit var holder: MyViewHolder
        fun updatePosition(position: Int, holder: MyViewHolder) {
            this.position = position
            this.holder = holder
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only name is updated here, while isSelected and colorCode stay as they are.
            getItem(position).name = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no op
        }

        private var editing = false
        /**
         * This does nothing unless metric-affecting spans are present. Then it strips them and
         * resets the field to trimmed text with the cursor at the end. The editing flag blocks the
         * nested call that setText fires.
         */
        override fun afterTextChanged(s: Editable) {
            val spaceSpans: Array<out MetricAffectingSpan> =
                s.getSpans(0, s.length, MetricAffectingSpan::class.java)
            if (spaceSpans.size == 0) return
            for (span in spaceSpans) {
                s.removeSpan(span)
            }
            if (editing) return
            editing = true
            try {
                holder.binding.edtDetail.setText(s.trim())
                holder.binding.edtDetail.setSelection(s.trim().length)
            } finally {
                editing = false
            }
        }
    }
}
