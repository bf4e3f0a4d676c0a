/*
 * Shows one row per background-color choice. Each model's colorName is looked up as a color
 * resource and painted onto the row's image, and its isSelected flag shows or hides the check
 * mark. A tap on the image stores the position in selectedPos, redraws every row, and then passes
 * the position to the listener set through setOnItemClickListener.
 */
package com.solvirix.scientificstudy.notebook.adapter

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

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.RNotebookBgColorBinding
import com.solvirix.scientificstudy.notebook.model.NoteBookBgColorModel

class NoteBookBgColorAdapter(
    private val context: Context,
    val currentList: ArrayList<NoteBookBgColorModel>
) :
    RecyclerView.Adapter<NoteBookBgColorAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Only row taps write this value, and the check mark does not read it; the check mark comes
     * from each model's isSelected.
     */
    var selectedPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class MyViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!),
        View.OnClickListener {
        var binding: RNotebookBgColorBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView!!)
            assert(binding != null)
        }

        override fun onClick(v: View) {
            if (listener != null) {
                listener!!.onItemClick(absoluteAdapterPosition, v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteBookBgColorAdapter.MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.r_notebook_bg_color, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NoteBookBgColorAdapter.MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // colorName must name a color resource in this package; a name with no match resolves to
        // 0, which ContextCompat.getColor cannot load.
        var data = currentList[holder.absoluteAdapterPosition]
        var colorName = context.resources.getIdentifier( data.colorName, "color", context.packageName)

        setViewBgColor(holder.binding!!.imgContent,ContextCompat.getColor(context, colorName))

        holder.binding!!.imgTrue.visibility = if(data.isSelected) View.VISIBLE else View.GONE

        // A listener must be set before the first tap, because it is called with !! after the
        // redraw.
        holder.binding!!.imgContent.setOnClickListener {
            selectedPos = position
            // update recyclerview UI
            notifyDataSetChanged()

            listener!!.onItemClick(position, it)
        }
    }

    private fun setViewBgColor(view: View, color: Int) {
        try {
            // mutate() gives this view its own drawable state, so recoloring one row does not
            // recolor other views that share the same background resource.
            val drawable: Drawable? = view.background?.mutate()
            // Only shape, gradient and plain color backgrounds are recolored; any other drawable,
            // or no background at all, is left as it is.
            if (drawable is ShapeDrawable) {

                // cast to 'ShapeDrawable'
                val shapeDrawable: ShapeDrawable = drawable
                shapeDrawable.paint.color = color
            } else if (drawable is GradientDrawable) {

                // cast to 'GradientDrawable'
                val gradientDrawable: GradientDrawable = drawable
                gradientDrawable.setColor(color)
            } else if (drawable is ColorDrawable) {

                val colorDrawable: ColorDrawable = drawable
                colorDrawable.color = color
            }
        } catch (e: Exception){
           Log.e("Note Book Adapter- list", e.message!!)
        }

    }


    override fun getItemCount(): Int {
        return currentList.size
    }


    /**
     * pos must be non-null and inside currentList.
     */
    fun getItem(pos: Int?): NoteBookBgColorModel {
        return currentList.get(pos!!)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
