/*
 * Lists subjects from DropDownModel items, with each row showing the subject text and a badge
 * holding its first two characters. onBindViewHolder sets the text and attaches the row click,
 * then setImage fills and colours the badge. A click on mainRow passes the position and view to
 * the listener set through setOnItemClickListener, and getItemData returns the model for a
 * position.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.RSubjectBinding
import java.util.ArrayList

class SubjectAdapter(private val context: Context,
                     private val classList: ArrayList<DropDownModel>
) :
    RecyclerView.Adapter<SubjectAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.r_subject, parent, false)
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The model is read at the holder's absolute adapter position, not at the position
        // argument.
        val model = classList[holder.absoluteAdapterPosition]
        holder.binding?.txtClassName?.text = model.text
        // The click handler is attached again on each bind, and it does nothing while no listener
        // is set.
        holder.binding?.mainRow?.setOnClickListener { view ->
            if (listener != null) {
                listener!!.onItemClick(position, view)
            }
        }
        val text: String = model.text
        // The badge shows at most the first two characters of model.text. For example, "Physics"
        // gives "Ph".
        val firstLetter = text.take(2)
        Log.e("First Latter-->", firstLetter)
        setImage(holder, firstLetter)
    }

    /**
     * Shows the badge with the given text, then colours its background in place.
     */
    private fun setImage(holder: MyViewHolder, firstLetter: String) {
        holder.binding!!.firstLetter.visibility = View.VISIBLE
        holder.binding!!.firstLetter.text = firstLetter
        // mutate() gives this view its own drawable state. Without it, setting the colour could
        // change every view that shares the same background resource.
        val drawable: Drawable = holder.binding!!.firstLetter.background.mutate()
        // A colour is requested from Utility on every bind, with the key "materialColor" and the
        // adapter's context.
        val color = Utility.GetRandomMaterialColor( "materialColor",context)
        // Only shape, gradient and plain colour drawables are recoloured. A background of any
        // other type keeps its colour.
        when (drawable) {
            is ShapeDrawable -> {
                val shapeDrawable = drawable
                shapeDrawable.paint.color = color
            }
            is GradientDrawable -> {
                val gradientDrawable = drawable
                gradientDrawable.setColor(color)
            }
            is ColorDrawable -> {
                val colorDrawable = drawable
                colorDrawable.color = color
            }
        }
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    fun getItemData(position: Int): DropDownModel {
        return classList[position]
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Nullable, so every use below goes through ?. or !!.
         */
        var binding: RSubjectBinding? = null


        init {
            binding = DataBindingUtil.bind(itemView)
            assert(binding != null)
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

}
