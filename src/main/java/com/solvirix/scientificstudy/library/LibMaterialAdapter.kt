/*
 * Shows each RadioButtonModel's name as the title of an r_lib_material row and hides every other
 * control on that row, so the list is display-only.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.databinding.RLibMaterialBinding
import com.solvirix.scientificstudy.library.model.RadioButtonModel

/**
 * Lists library materials by name on the r_lib_material row; the row's actions stay hidden.
 */
class LibMaterialAdapter(
    private val context: Context?,
    private val itemList: ArrayList<RadioButtonModel>
) : RecyclerView.Adapter<LibMaterialAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(RLibMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        with(holder.binding) {
            txtTitle.text = itemList[position].name
            // These views are hidden on every bind, not only when the row is created, so a
            // recycled row never shows actions.
            for (v in arrayOf(txtDis, txtCount, txtIncludeMedia, relLike, txtView, txtEdit, txtDelete, txtShare, imgMore)) {
                v.visibility = View.GONE
            }
        }
    }

    /**
     * The count follows the passed list, so changes to it appear only after the owner notifies the
     * adapter.
     */
    override fun getItemCount(): Int = itemList.size

    class MyViewHolder(val binding: RLibMaterialBinding) : RecyclerView.ViewHolder(binding.root)
}
