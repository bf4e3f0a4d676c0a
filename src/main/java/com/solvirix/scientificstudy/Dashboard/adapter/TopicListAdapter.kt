/*
 * Lists topics by title, showing an options icon only for editable ones, and supports title
 * filtering and item removal. dataSet is the list on screen, while filterData keeps the list
 * passed in and is what every query searches, so each search runs over the full list, not the last
 * result. The Filter from filter builds matches in performFiltering, and publishResults swaps
 * dataSet and redraws. Taps on a title or options icon reach the OnItemClickListener with a
 * position and the tapped view.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RTopicBinding
import com.solvirix.scientificstudy.question.model.TopicDataModel
import java.util.Locale

class TopicListAdapter(private val context: Context, private val classList: ArrayList<TopicDataModel>) : RecyclerView.Adapter<TopicListAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Replaced by filter results in publishResults; getItemCount, getItemData and deleteItemData
     * all index into it.
     */
    private var dataSet: ArrayList<TopicDataModel>? = null
    /**
     * Not reassigned after init.
     */
    private var filterData: ArrayList<TopicDataModel>? = null

    init {
        dataSet = classList
        filterData = dataSet

    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.r_topic, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Data comes from the holder's absolute adapter position, while the click lambdas below
        // capture the position parameter.
        val topicData = dataSet?.get(holder.getAbsoluteAdapterPosition())
        holder.binding?.txtName?.text = topicData?.title
        // A null topic or an isAllowEdit of false or null hides the icon with GONE, so it takes no
        // space.
        if (topicData?.isAllowEdit ==true) {
            holder.binding?.imgMoreOption!!.visibility = View.VISIBLE
            holder.binding?.imgMoreOption!!.setOnClickListener { v: View -> listener?.onItemClick(position, v) }
        } else {
            holder.binding?.imgMoreOption!!.visibility = View.GONE
        }
       // Title and icon taps report the same position; only the view argument tells them apart.
       holder.binding?.txtName?.setOnClickListener {
            v: View ->  listener?.onItemClick(position, v)
        }

    }

    override fun getItemCount(): Int {
        return dataSet!!.size
    }

    /**
     * After a filter, the index is a position in the filtered list.
     */
    fun getItemData(position: Int): TopicDataModel {
        return dataSet!![position]
    }

    fun deleteItemData(position: Int) {
        // Until a filter has published results, dataSet and filterData are the same list object,
        // so the removal also leaves the search source.
        dataSet!!.removeAt(position)
        notifyItemRemoved(position)
    }

    val filter: Filter
        get() = object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query returns filterData whole; otherwise titles are matched by
                // case-insensitive substring using Locale.ROOT, e.g. "bio" matches "Cell Biology",
                // and topics with a null title never match.
                val result = if (charString.length > 0) {
                    val filteredList: ArrayList<TopicDataModel> = ArrayList<TopicDataModel>()
                    for (data in filterData!!) {
                        if (data.title?.lowercase(Locale.ROOT)
                                ?.contains(charString.lowercase(Locale.ROOT)) == true
                        ) filteredList.add(data)
                    }
                    filteredList
                } else
                    filterData
                val filterResults = FilterResults()
                // publishResults assigns dataSet on the main thread and refreshes the list.
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast relies on performFiltering always setting an ArrayList of
                // TopicDataModel; notifyDataSetChanged redraws every row since no diff is
                // computed.
                dataSet = filterResults.values as ArrayList<TopicDataModel>
                notifyDataSetChanged()
            }
        }

    inner class MyViewHolder internal constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RTopicBinding? = null

        init {
            // Attaches the generated RTopicBinding to the view inflated from r_topic.
            binding = DataBindingUtil.bind(itemView!!)
            assert(binding != null)
        }


        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(this.getAbsoluteAdapterPosition(), v)
            }

        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
