/*
 * Shows MappedELearningClass entries as rows, each with a coloured badge that holds the
 * upper-cased first character of the entry's value, and lets the list be narrowed by a text query.
 * The rows are drawn from dataSet, while filterData keeps the full list that every query searches.
 * The filter's performFiltering picks the matching entries, and publishResults swaps them into
 * dataSet and redraws the list. Row clicks go to the listener given through
 * setOnItemClickListener.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.course.model.MappedELearningClass
import com.solvirix.scientificstudy.databinding.RMasterGradeBinding
import java.util.Locale

class GradeListAdapter(private val context: Context, private val classList: ArrayList<MappedELearningClass>) : RecyclerView.Adapter<GradeListAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * The list the rows are currently drawn from. It starts as the same list object as classList,
     * and filtering replaces it with a subset.
     */
    private var dataSet: ArrayList<MappedELearningClass>? = classList
    /**
     * The full list that every filter pass searches. Because of this, a narrower query does not
     * search the previous result: "ma" and then "mat" both search all entries.
     */
    private var filterData: ArrayList<MappedELearningClass>? = dataSet

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RMasterGradeBinding?

        override fun onClick(view: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, view)
            }
        }

        init {
            binding = DataBindingUtil.bind(itemView!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.r_master_grade, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Items are read from dataSet, so after a filter the row positions index the filtered
        // list.
        val melc = dataSet?.get(holder.absoluteAdapterPosition)
        holder.binding?.teacher = melc
        // Parse The First letter from string
        val loader = melc?.value?.get(0)
        bindImage(holder, loader!!) //Create Image from letter
        // The click reports the position passed to this bind, together with rowClass rather than
        // the view that was tapped.
        holder.binding?.rowClass?.setOnClickListener { view ->
            if (listener != null) listener!!.onItemClick(
                    position, holder.binding?.rowClass)
        }
    }

    private fun bindImage(holder: MyViewHolder, c: Char) {
        //Set First Letter
        holder.binding?.firstLetter?.text = c.toString().uppercase(Locale.ROOT)
        //Update background color
        val draw: Drawable = holder.binding?.classTeacherImg?.background!!.mutate()
        val newColor = Utility.GetRandomMaterialColor("materialColor", holder.itemView.context)
        // Only shape, gradient and colour drawables are recoloured. Any other background keeps its
        // existing colour.
        if (draw is ShapeDrawable) {
            draw.paint.color = newColor
        } else if (draw is GradientDrawable) {
            draw.setColor(newColor)
        } else if (draw is ColorDrawable) {
            draw.color = newColor
        }
    }

    override fun getItemCount(): Int {
        return dataSet!!.size
    }

    /**
     * The position refers to the list currently shown, which is the filtered list while a query is
     * active.
     */
    fun getItemData(position: Int): MappedELearningClass {
        return dataSet!![position]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    val filter: Filter
        get() = object : Filter() {
            // An empty query restores the full list. Otherwise the match is a case-insensitive
            // substring test using Locale.ROOT, so the query "BIO" matches the value "Biology",
            // and entries with a null value never match.
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                dataSet = if (charString.isEmpty()) {
                    filterData
                } else {
                    val filteredList = ArrayList<MappedELearningClass>()
                    for (wgcmr in filterData!!) {
                        if (wgcmr.value?.lowercase(Locale.ROOT)?.contains(charString.lowercase(Locale.ROOT)) == true) {
                            filteredList.add(wgcmr)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = dataSet
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast relies on performFiltering always storing an ArrayList.
                // notifyDataSetChanged redraws every row.
                dataSet = filterResults.values as ArrayList<MappedELearningClass>
                notifyDataSetChanged()
            }
        }
}
