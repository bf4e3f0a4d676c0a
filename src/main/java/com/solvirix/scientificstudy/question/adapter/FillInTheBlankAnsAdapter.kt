/*
 * Shows one editable row per Answer and writes what the user types back into that Answer. Each
 * view holder owns one MyCustomEditTextListener, attached to its text field when the holder is
 * created. onBindViewHolder points that listener at the bound position and holder, so typing
 * updates the Answer the row now shows. On each change the listener sets answerComment and
 * isAnswered. When metric-affecting spans appear, it strips them and resets the field to trimmed
 * text.
 */
package com.solvirix.scientificstudy.question.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RQueAnsFillInTheBlankBinding
import com.solvirix.scientificstudy.question.model.Answer

class FillInTheBlankAnsAdapter(
    private val context: Context,
    private val itemList: List<Answer>?
) : RecyclerView.Adapter<FillInTheBlankAnsAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var examType: String = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_que_ans_fill_in_the_blank, parent, false)
        return MyViewHolder(itemView, MyCustomEditTextListener())
    }

    fun setExamType(type: String) {
        examType = type
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList?.get(position)
        // This must run before setText below, because setText fires onTextChanged; with a stale
        // position the text would be written into the Answer the recycled holder showed before.
        holder.myCustomEditTextListener.updatePosition(position, holder)

        if (item != null) {
            val answerComment = item.answerComment
            // A null answerComment skips both branches. An empty one sets only the hint (position
            // 0 gives "Answer 1") and leaves the field's current text as it is.
            if (answerComment != null) {
                if (answerComment.isEmpty()) {
                    holder.binding.edtDetail.hint = "Answer ${position + 1}"
                } else {
                    // setText fires onTextChanged, which writes the same text back and sets
                    // isAnswered to true when the comment is non-empty.
                    holder.binding.edtDetail.setText(answerComment)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList?.size!!
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Binds the inflated row once with DataBindingUtil and attaches the given watcher in init, so
     * each holder keeps one watcher for its whole life.
     */
    inner class MyViewHolder(itemView: View?, val myCustomEditTextListener: MyCustomEditTextListener) :
        RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RQueAnsFillInTheBlankBinding

        override fun onClick(v: View) {
            // absoluteAdapterPosition is read at click time, so it reflects moves made since the
            // last bind.
            if (listener != null) listener!!.onItemClick(absoluteAdapterPosition, v)
        }

        init {
            binding = DataBindingUtil.bind(this.itemView)!!
            binding.edtDetail.addTextChangedListener(myCustomEditTextListener)
        }
    }

    fun getItem(position: Int): Answer? {
        return itemList?.get(position)
    }

    fun add(item: Answer) {
        itemList?.toMutableList()?.add(item)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        itemList?.toMutableList()?.remove(itemList[position])
        notifyDataSetChanged()
    }

    val list: List<Answer>?
        get() = itemList

    /**
     * Keeps the position and holder last passed to updatePosition, and every callback acts on that
     * pair.
     */
    inner class MyCustomEditTextListener : TextWatcher {
        private var position = 0
        private lateinit var holder: MyViewHolder
        fun updatePosition(position: Int, holder: MyViewHolder) {
            this.position = position
            this.holder = holder
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            getItem(position)?.answerComment = s.toString()
            // Any non-empty text counts as answered, including only spaces: "  " has length 2.
            getItem(position)?.isAnswered = s.toString().length > 0
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // no op
        }

        private var editing = false
        /**
         * This returns at once when the text has no MetricAffectingSpan, so plain typing is left
         * alone. Otherwise it removes every such span, replaces the content with trimmed text and
         * moves the cursor to the end. The editing flag stops the nested afterTextChanged call,
         * fired by setText, from calling setText again.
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
                // The cursor goes to the end of the trimmed text: " ab " becomes "ab" with
                // selection 2.
                holder.binding.edtDetail.setSelection(s.trim().length)
            } finally {
                editing = false
            }
        }
    }
}
