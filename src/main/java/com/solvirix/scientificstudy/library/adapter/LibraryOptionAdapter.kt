/*
 * Shows library options in a RecyclerView, and each row shows either the model's drawable icon or,
 * when icon is 0, a coloured letter badge made from the name's first character. The adapter keeps
 * the caller's itemList by reference and also returns it through list. add appends an item and
 * notifies only the new last position. Taps on a row's conPraise view go to the listener set
 * through setOnItemClickListener, together with the position that row was bound at.
 */
package com.solvirix.scientificstudy.library.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RLibraryOptionBinding
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import java.util.Locale
import java.util.Random

class LibraryOptionAdapter(
    private val context: Context,
    private val itemList: ArrayList<LibraryOptionModel>
) : RecyclerView.Adapter<LibraryOptionAdapter.MyViewHolder>() {
    /**
     * Returns the same list the adapter displays, so changes made through it are not announced to
     * the RecyclerView.
     */
    val list: ArrayList<LibraryOptionModel>
        get() = itemList
    private var listener: OnItemClickListener? = null
    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.r_library_option, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = itemList[position]

        // An icon of 0 means there is no drawable, and then name must be non-null and non-empty or
        // the !! or substring throws; "Books" shows "B".
        if (model.icon == 0) {
            setImage(holder, model.name!!.substring(0, 1))
        } else {
            // The letter is hidden here because a recycled holder may still show it from an
            // earlier letter row.
            holder.binding.firstLetter.visibility = View.GONE
            holder.binding.imgPraise.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    model.icon
                )
            )
        }
        holder.binding.txtPraiseName.text = model.name
        // A titleBgColor of 0 leaves the title background unchanged.
        if (model.titleBgColor != 0) holder.binding.txtPraiseName.setBackgroundColor(model.titleBgColor)
        // The position captured at bind time is passed on, and the listener is checked only when
        // the tap happens.
        holder.binding.conPraise.setOnClickListener {
            if (listener != null) listener!!.onItemClick(
                position,
                it
            )
        }
    }

    private fun setImage(holder: MyViewHolder, c: String) {
        holder.binding.firstLetter.visibility = View.VISIBLE
        // Locale.getDefault() follows the device language, so for example a Turkish locale turns
        // "i" into "İ".
        holder.binding.firstLetter.text = c.uppercase(Locale.getDefault())
        // The safe call allows a missing background, and then no branch below matches and only the
        // letter is shown.
        val bgShape = holder.binding.firstLetter.background?.mutate()
        val i: Int = Utility.GetRandomMaterialColor("materialColor", context)
        if (bgShape is ShapeDrawable) {
            bgShape.paint.setColor(i)
        } else if (bgShape is GradientDrawable) {
            bgShape.setColor(i)
        } else if (bgShape is ColorDrawable) {
            bgShape.color = i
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
        // After the append, itemCount - 1 is the new item's index, so a list growing from 3 to 4
        // items notifies position 3.
        notifyItemInserted(itemCount - 1)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /**
     * Alpha is always 255, red and blue range over 0 to 255, and green only over 0 to 55, since
     * nextInt's bound is exclusive.
     */
    private fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(
            255, rnd.nextInt(256), rnd.nextInt(
                56
            ), rnd.nextInt(256)
        )
    }

    /**
     * itemView!! throws on a null view, and binding's !! throws if the inflated r_library_option
     * view has no data binding.
     */
    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ), View.OnClickListener {

        var binding: RLibraryOptionBinding = DataBindingUtil.bind<RLibraryOptionBinding>(this.itemView)!!

        /**
         * Unlike the bind-time lambda, this reads absoluteAdapterPosition when the click happens.
         */
        override fun onClick(v: View) {
            if (listener != null) listener!!.onItemClick(absoluteAdapterPosition, v)
        }

    }
}
