package com.solvirix.scientificstudy.Base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.solvirix.scientificstudy.R

/**
 * A multi-select spinner: the closed spinner shows the header text, and each row of the open list
 * has a check box whose state is kept in selectedItems.
 */
class CheckableSpinnerAdapter<T>(
    private val context: Context,
    private val headerText: String,
    private val allItems: ArrayList<SpinnerItem<T>>,
    private val selectedItems: HashSet<T>
) : BaseAdapter() {

    /** One row: the item and the text shown for it. */
    class SpinnerItem<T>(val item: T, val text: String?)

    private var onItemClickListener: ((position: Int, view: View) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int, view: View) -> Unit) {
        onItemClickListener = listener
    }

    // Position 0 is the header; the items follow it.
    override fun getCount(): Int = allItems.size + 1

    /**
     * Position 0 gives null for the header; position n gives allItems[n - 1].
     */
    override fun getItem(position: Int): Any? = if (position == 0) null else allItems[position - 1]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView
            ?: LayoutInflater.from(context).inflate(R.layout.row_spinner, parent, false) as TextView
        // The closed spinner always shows headerText, whatever is checked.
        view.text = headerText
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (position == 0) {
            // The header row is shown empty in the open list so it can't be checked.
            return View(context)
        }
        // A recycled view is reused only if its tag holds a CheckBox. The header's plain View has
        // no tag, so it is never reused as an item row.
        val view = if (convertView != null && convertView.tag is CheckBox) convertView
        else LayoutInflater.from(context).inflate(R.layout.row_checkable_spinner, parent, false)
        val checkBox = view.findViewById<CheckBox>(R.id.chkSpinnerItem)
        view.tag = checkBox
        val spinnerItem = allItems[position - 1]
        checkBox.text = spinnerItem.text
        // Clearing the listener first stops a recycled row's old listener from firing on the next
        // line and changing selectedItems for another item.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = selectedItems.contains(spinnerItem.item)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedItems.add(spinnerItem.item) else selectedItems.remove(spinnerItem.item)
            // position counts the header, so this item is allItems[position - 1].
            onItemClickListener?.invoke(position, view)
        }
        return view
    }
}
