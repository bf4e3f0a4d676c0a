/*
 * Binds ClassModel rows into r_online_class item views for a RecyclerView. Each row shows the
 * class teacher's picture or a coloured initial, plus teacher, student and monitor labels and an
 * optional more button. dataSet and filterData both start as the list passed in. The filter from
 * getFilter builds a name-matched subset from filterData, and publishResults swaps it into
 * dataSet, so getItemCount, onBindViewHolder and getItemData always read the current filtered
 * list. Clicks on the row or the more button go to the listener set through setOnItemClickListener
 * and do nothing while it is null.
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
import com.bumptech.glide.Glide
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Helper
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ROnlineClassBinding
import java.util.Locale

class ClassListAdapter(
    private val context: Context,
    private val classList: ArrayList<ClassModel>
) : RecyclerView.Adapter<ClassListAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var isMoreMenu = false

    /**
     * dataSet is what the adapter displays and is replaced by publishResults. filterData keeps the
     * full list that every search starts from, so an empty query brings every row back.
     */
    private var dataSet: ArrayList<ClassModel>? = classList
    private val filterData: ArrayList<ClassModel>? = classList

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        val v: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.r_online_class, viewGroup, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        // The row is looked up in dataSet, so after filtering this position indexes the filtered
        // list rather than classList.
        val position: Int = holder.absoluteAdapterPosition
        val data: ClassModel? = dataSet?.get(position)
        val binding: ROnlineClassBinding? = holder.binding
        binding?.teacher = data
        binding?.imgMore?.visibility = if (isMoreMenu) View.VISIBLE else View.GONE
        binding?.imgMore?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) listener?.onItemClick(i, v)
            }
        })
        // A non-empty image path is appended to the base URL from Helper.imageBaseUrl, and Glide
        // loads the result. The first-letter text is blanked so no letter shows alongside the
        // picture.
        if (data?.ClassTeacherImage != null && data.ClassTeacherImage != "") {
            val imageurl: String =
                Helper.imageBaseUrl(context).toString() + data.ClassTeacherImage
            Glide.with(binding!!.getRoot()).load(imageurl)
                .into(binding.classTeacherImg)
            binding.firstLetter?.text = ""
        } else {
            // Without an image, a non-empty Name gives its upper-cased first letter on a randomly
            // coloured background through SetImg. For example, "biology" shows "B".
            if (data?.Name != "") SetImg(
                holder,
                data!!.Name[0]
            ) else binding?.firstLetter?.text = ""
            // Clearing the image (and its pending load) stops a recycled row from showing a
            // picture loaded for another class.
            Glide.with(holder.itemView.context).clear(binding!!.classTeacherImg)
            binding.classTeacherImg.setImageDrawable(null)
        }
        // Only an empty string counts as having no class teacher. Any other value is shown after
        // the "Class Teacher- " prefix.
        if (data!!.classTeacher == "") {
            binding?.noClassTeacher?.visibility = View.VISIBLE
            binding?.classTeacherName?.visibility = View.GONE
            binding?.noClassTeacher?.text = "No class teacher !"
        } else {
            val teacher: String? = "Class Teacher- " + data.classTeacher
            binding?.noClassTeacher?.visibility = View.GONE
            binding?.classTeacherName?.visibility = View.VISIBLE
            binding?.classTeacherName?.text = teacher
        }
        // The plural label appears only for counts above one: 0 and 1 give "Student- ", while 2
        // gives "Students- ".
        if (data.totalNoStudents > 1) {
            binding?.studentLbl?.text = "Students- "
        } else binding?.studentLbl?.text = "Student- "
        binding?.studentLbl?.visibility = View.VISIBLE

        // The monitor label is hidden when the monitor is null or empty, so it takes no space in
        // the row.
        if (data.classMonitor != null && data.classMonitor != "") {
            binding?.classMonitorLbl?.setText("Monitor- " + data.classMonitor)
            binding?.classMonitorLbl?.visibility = View.VISIBLE
        } else binding?.classMonitorLbl?.visibility = View.GONE
        binding?.rowClass?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (listener != null) listener?.onItemClick(i, holder.binding?.rowClass)
            }
        })
    }

    /**
     * Recolours the teacher image's background with a colour from Utility.GetRandomMaterialColor.
     * mutate() gives this view its own drawable state, so the new colour is not shared with other
     * views that use the same background resource. Only ShapeDrawable, GradientDrawable and
     * ColorDrawable backgrounds are recoloured; any other kind keeps its colour.
     */
    private fun SetImg(holder: MyViewHolder, c: Char) {
        val binding: ROnlineClassBinding? = holder?.binding
        binding?.firstLetter?.text = c.toString().uppercase(Locale.ROOT)
        val drawable: Drawable? = binding?.classTeacherImg?.getBackground()!!.mutate()
        val mColor: Int = Utility.GetRandomMaterialColor(
            "materialColor",
            holder.itemView.context
        )
        if (drawable is ShapeDrawable) {
            // cast to 'ShapeDrawable'
            val shapeDrawable: ShapeDrawable? = drawable as ShapeDrawable?
            shapeDrawable?.getPaint()?.setColor(mColor.toInt())
        } else if (drawable is GradientDrawable) {
            // cast to 'GradientDrawable'
            val gradientDrawable: GradientDrawable? = drawable as GradientDrawable?
            gradientDrawable?.setColor(mColor.toInt())
        } else if (drawable is ColorDrawable) {
            val colorDrawable: ColorDrawable? = drawable as ColorDrawable?
            colorDrawable?.setColor(mColor.toInt())
        }
    }

    /**
     * The count follows dataSet, so it shrinks and grows as the filter narrows or widens the list.
     */
    override fun getItemCount(): Int {
        return dataSet?.size!!
    }

    /**
     * The index refers to the filtered dataSet, so callers should pass adapter positions, not
     * indexes into classList.
     */
    fun getItemData(position: Int): ClassModel {
        return dataSet!![position]
    }


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun setIsMoreMenu(b: Boolean) {
        isMoreMenu = b
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Binds the inflated row view once with DataBindingUtil. Its onClick reports the holder's
     * current absolute adapter position to the listener.
     */
    inner class MyViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: ROnlineClassBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView!!)
            assert(binding != null)
        }

        override fun onClick(v: View) {
            if (listener != null) listener?.onItemClick(absoluteAdapterPosition, v)
        }
    }

    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread in Filter and only builds the result; publishResults
             * assigns dataSet on the main thread before notifying.
             */
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()
                val result: ArrayList<ClassModel>?
                if (charString.isNotEmpty()) {
                    val filteredList = ArrayList<ClassModel>()
                    // Each search scans the full filterData list, so a new query is not limited to
                    // the rows matched by the previous one.
                    for (row in filterData!!) {
                        if (row.Name != null && row.Name
                                .lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(row)
                        }
                    }
                    // The filtered list is a fresh ArrayList; the match is a
                    // case-insensitive substring test on Name using the root locale.
                    result = filteredList
                } else {
                    // An empty query returns the full list object itself rather than a copy.
                    result = filterData
                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            protected override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Because the new list can differ from the old one in any way, every row is
                // rebound rather than only the changed items.
                dataSet = filterResults.values as ArrayList<ClassModel>
                notifyDataSetChanged()
            }
        }
    }
}
