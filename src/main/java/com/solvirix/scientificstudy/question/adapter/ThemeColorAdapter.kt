/*
 * Shows LibraryOptionModel entries in a RecyclerView, one row per entry, with each row's circular
 * firstLetter view tinted with that model's titleBgColor. Rows are inflated from r_theme_color and
 * reached through data binding in MyViewHolder. onBindViewHolder paints the circle through
 * setImage and passes taps on conPraise to the listener set by setOnItemClickListener, along with
 * the row index. The adapter works on the list passed in by the caller, and add appends to it and
 * announces only the new last row.
 */
package com.solvirix.scientificstudy.question.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RThemeColorBinding
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import java.util.Random

class ThemeColorAdapter(
    private val context: Context, private val
    itemList: ArrayList<LibraryOptionModel>
) :
    RecyclerView.Adapter<ThemeColorAdapter.MyViewHolder>() {

    private var listener: OnItemClickListener? = null
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.r_theme_color, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position indexes itemList directly, so any change to the list must be followed by a
        // matching notify call.
        val currentItem = itemList[position]
        setImage(holder, currentItem)
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. With no listener set, the tap does nothing.
        holder.binding.conPraise.setOnClickListener {
            listener?.onItemClick(position, it)
        }
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!),
        View.OnClickListener {
        var binding: RThemeColorBinding

        override fun onClick(v: View) {
            listener?.onItemClick(absoluteAdapterPosition, v)
        }

        init {
            // The cast expects r_theme_color to be a data-binding layout that produces
            // RThemeColorBinding. If the view has no binding, the !! throws.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView!!)!! as RThemeColorBinding
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    private fun setImage(holder: MyViewHolder, model: LibraryOptionModel) {
        holder.binding.firstLetter.visibility = View.VISIBLE
        // Update the background color of the circular view
        val dr = holder.binding.firstLetter.background?.mutate()
        val mColor = model.titleBgColor
        // Each drawable kind sets its fill colour in a different way. A background of any other
        // type, or no background at all, is left unchanged.
        when (dr) {
            is ShapeDrawable -> {
                dr.paint.color = mColor
            }
            is GradientDrawable -> {
                dr.setColor(mColor)
            }
            is ColorDrawable -> {
                dr.color = mColor
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): LibraryOptionModel {
        return itemList[position]
    }

    fun add(item: LibraryOptionModel) {
        itemList.add(item)
        // After add, itemCount is the new size, so itemCount - 1 is the appended index. For
        // example, 3 items become 4 and row 3 is inserted.
        notifyItemInserted(itemCount - 1)
    }

    /**
     * Returns the list the adapter displays, not a copy.
     */
    fun getList() = itemList

    private fun getRandomColor(): Int {
        val random = Random()
        return Color.argb(255, random.nextInt(256), random.nextInt(56), random.nextInt(256))
    }
}
