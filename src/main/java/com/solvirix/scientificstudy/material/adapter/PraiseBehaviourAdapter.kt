/*
 * Lists PraiseBehaviourModel entries by name, each with either its own icon resource or, when it
 * has none, a colored circle showing the name's first letter. onBindViewHolder picks between the
 * two. setImage fills in the letter and tints the letter's background drawable with a color from
 * Utility.GetRandomMaterialColor. A tap on a row's container is passed to the registered listener
 * with the row's position. Items can be appended with add, and getList exposes the backing list
 * itself.
 */
package com.solvirix.scientificstudy.material.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RPraiseBinding
import com.solvirix.scientificstudy.material.model.PraiseBehaviourModel
import java.util.ArrayList
import java.util.Locale
import java.util.Random

class PraiseBehaviourAdapter(private val context: Context, private val itemList: ArrayList<PraiseBehaviourModel>) :
    RecyclerView.Adapter<PraiseBehaviourAdapter.MyViewHolder>() {


    private var listener: OnItemClickListener? = null

    private var selectedPos = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.r_praise, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = itemList[position]
        // An icon value of 0 means no icon, and the first character of the name is used instead,
        // so the name must be non-empty here or the indexing throws.
        if (item.icon == 0) {
            setImage(holder, item.name[0])
        } else {
            // The letter is hidden so the icon is not covered; setImage shows it again.
            holder.binding.firstLetter.visibility = View.GONE
            holder.binding.imgPraise.setImageResource(item.icon)
        }

        holder.binding.txtPraiseName.text = item.name
        // The listener receives the position captured at bind time.
        holder.binding.conPraise.setOnClickListener { view ->
            listener?.onItemClick(position, view)
        }
    }

    private fun setImage(holder: MyViewHolder, letter: Char) {
        holder.binding.firstLetter.visibility = View.VISIBLE
        // Uppercased in the device's default locale: a name starting with "kind" shows "K".
        holder.binding.firstLetter.text = letter.toString().uppercase(Locale.getDefault())
        // mutate() gives this view its own copy of the drawable state, so changing its color does
        // not also recolor other views that load the same background resource.
        val shape: Drawable? = holder.binding.firstLetter.background?.mutate()
        // A color is fetched on every bind, so a rebound row may show a different color than it
        // had before.
        val color: Int = Utility.GetRandomMaterialColor("materialColor", context)
        // Only these three drawable kinds are tinted; any other background, or a missing one, is
        // left as it is.
        when (shape) {
            is ShapeDrawable -> {
                shape.paint.color = color
            }
            is GradientDrawable -> {
                shape.setColor(color)
            }
            is ColorDrawable -> {
                shape.color = color
            }
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun getItem(position: Int): PraiseBehaviourModel{
        return itemList[position]
    }

    fun add(item: PraiseBehaviourModel) {
        itemList.add(item)
        // The appended item's index is the new count minus one.
        notifyItemInserted(itemCount - 1)
    }

    private fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(56), rnd.nextInt(256))
    }

    fun getList(): ArrayList<PraiseBehaviourModel> {
        return itemList
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var binding: RPraiseBinding

        init {
            // The inflated view must be the r_praise layout, or the cast fails.
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView!!)!! as RPraiseBinding
        }

        override fun onClick(view: View) {
            listener?.onItemClick(absoluteAdapterPosition, view)
        }
    }


    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }
}
