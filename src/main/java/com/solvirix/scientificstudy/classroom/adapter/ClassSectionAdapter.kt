/*
 * Shows an editable list of class sections, one text field per row, and writes each row's typed
 * text into the matching ClassSectionReq of the list passed in. Every view holder owns its own
 * MyCustomEditTextListener, and onBindViewHolder points that watcher at the current position so
 * typing lands in itemList at that index. The option image is shown only for entries whose id is
 * 0, and taps on it reach OnItemClickListener with the row position. Callers read the edited
 * entries back through getList.
 */
package com.solvirix.scientificstudy.classroom.adapter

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
import com.solvirix.scientificstudy.classroom.model.ClassSectionReq
import com.solvirix.scientificstudy.databinding.RClassSectionBinding

class ClassSectionAdapter(
    private val context: Context,
    private val itemList: ArrayList<ClassSectionReq>
) :
    RecyclerView.Adapter<ClassSectionAdapter.MyViewHolder>() {

    /**
     * Read at tap time rather than captured when holders are built, so it can be set or replaced
     * at any point.
     */
    private var listener: OnItemClickListener? = null

    private var examType : String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassSectionAdapter.MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_class_section, parent, false)
        // Each holder gets its own watcher because a holder is reused across rows and its watcher
        // must follow whichever position it is bound to next.
        return MyViewHolder(v, MyCustomEditTextListener())
    }

    fun setExamType(type: String) {
        this.examType = type
    }

    override fun onBindViewHolder(holder: ClassSectionAdapter.MyViewHolder, position: Int) {
        val data : ClassSectionReq = itemList[position]
        // Must run before setText below: setText fires onTextChanged, which writes into
        // getItem(position), so a stale position would copy this row's name into the holder's
        // previous row.
        holder.myCustomEditTextListener.updatePosition(position,holder)

        holder.binding.imgOption.visibility = if(data.id == 0){
            View.VISIBLE
        }else{
            View.GONE
        }

        // Reset on every bind because a recycled holder keeps the selected state of the row it
        // showed before.
        holder.binding.imgOption.isSelected = false

        when(data.sectionName.isEmpty()){
            true -> {
                holder.binding.edtDetail.setText("")
                holder.binding.edtDetail.hint = "Section name"
            }
            else->{
                holder.binding.edtDetail.setText(data.sectionName)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): ClassSectionReq {
        return itemList[position]
    }

    fun add(item: ClassSectionReq) {
        itemList.add(item)
        this.notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // The full refresh rebinds every row, so each watcher moves to its shifted index.
        itemList.remove(itemList[position])
        this.notifyDataSetChanged()
    }


    /* View Holder  */
    inner class MyViewHolder(itemView: View?, val myCustomEditTextListener: MyCustomEditTextListener) :
        RecyclerView.ViewHolder(itemView!!),
        View.OnClickListener {

        var binding : RClassSectionBinding

        init {
            binding = DataBindingUtil.bind(itemView!!)!!
            binding.edtDetail.addTextChangedListener(myCustomEditTextListener)

            binding.imgOption.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (listener != null) {
                        listener!!.onItemClick(absoluteAdapterPosition, v)
                    }
                }
            })
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }


    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Returns the same list the adapter edits, so it holds the names typed into the rows.
     */
    fun getList() : ArrayList<ClassSectionReq>{
        return itemList
    }

    inner class MyCustomEditTextListener : TextWatcher {
        private var position: Int = 0
        private var editing : Boolean = false
        private lateinit var holder : MyViewHolder
        fun updatePosition(position: Int,holder: MyViewHolder) {
            this.position = position
            this.holder = holder
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * Stores every keystroke straight into the bound entry, so the model never lags the field.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { getItem(position).sectionName=s.toString()
        }

        // Strips formatting spans (e.g. from pasted text) and trims the entered text
        override fun afterTextChanged(s: Editable) {
            val spans = s.getSpans(
                0,
                s.length,
                MetricAffectingSpan::class.java
            )
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    s.removeSpan(span)
                }
                // setText below runs this callback again on the new text, and the flag makes that
                // nested call return without rewriting a second time.
                if (editing) {
                    return
                }
                editing = true

                try {
                    // Example: pasted " Lab " with a bold span becomes "Lab", onTextChanged stores
                    // "Lab", and the cursor goes to index 3.
                    holder.binding.edtDetail.setText(s.trim())
                    holder.binding.edtDetail.setSelection(s.trim().length)
                } finally {
                    editing = false
                }
            }
        }
    }


}
