/*
 * Binds a list of strings to a RecyclerView, one row per string, each row being the platform's
 * simple_list_item_1 layout.
 */
package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Birthday cards: one name per card in a horizontal strip.
 */
class BirthdayAdapterAdapter(private val context: Context, private val itemList: ArrayList<String>) :
    RecyclerView.Adapter<BirthdayAdapterAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return MyViewHolder(view)
    }

    /**
     * The cast holds because the root of simple_list_item_1 is a TextView; inflating another
     * layout in onCreateViewHolder would make it throw ClassCastException.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        (holder.itemView as TextView).text = itemList[position]
    }

    override fun getItemCount(): Int = itemList.size
}
