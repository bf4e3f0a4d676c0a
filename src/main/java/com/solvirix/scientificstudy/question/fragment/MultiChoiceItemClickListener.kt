/*
 * Handles clicks inside a row of the option list by checking which child view was clicked, and
 * changes the fragment's optionAdapter list in place. The colour swatch opens a picker that stores
 * the chosen colour on the clicked option. The remove icon deletes the option, unless it is the
 * only one left. The radio button changes selection according to the fragment's selectedQueType.
 * Each change is followed by an adapter notification so the row or the whole list redraws from the
 * changed models.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.model.OptionModel

class MultiChoiceItemClickListener(private val fragment: EditQuestionFragment) : MultipleChoiceQueAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        if (view == null) return
        if (view.id == R.id.viewTrue) {
            // The colour is written only when the user picks one; closing the picker leaves
            // colorCode unchanged.
            ColorPickerDialog.Builder(fragment.requireContext())
                    .setTitle("Pick Color")
                    .setColorShape(ColorShape.SQAURE)
                    .setColorListener { color, colorHex ->
                        (fragment.optionAdapter.list as List<OptionModel>)[position].colorCode = color
                        fragment.optionAdapter.notifyItemChanged(position)
                    }
                    .show()
        }
        if (view.id == R.id.imgOption) {
            // The last remaining option has its name cleared instead of being removed, so the list
            // always keeps at least one row.
            if (position == 0 && fragment.optionAdapter.itemCount == 1) {
                fragment.optionAdapter.list[0].name = ""
                fragment.optionAdapter.notifyItemChanged(position)
            } else {
                fragment.optionAdapter.list.removeAt(position)
                // Later rows move up by one, so positions the adapter reported before this removal
                // no longer match the same options.
                fragment.optionAdapter.notifyItemRemoved(position)
            }
        }
        if (view.id == R.id.radioButton) {
            // 1: single choice, only the clicked option may stay selected
            if (fragment.selectedQueType == 1) {
                var i = 0
                for (optionModel in fragment.optionAdapter.list as List<OptionModel>) {
                    // Clicking an already selected option deselects it, so no option may be
                    // selected. Example: A selected, click B at position 1, then A becomes false
                    // and B becomes true.
                    if (i == position) {
                        (fragment.optionAdapter.list as List<OptionModel>)[i].isSelected = !(fragment.optionAdapter.list as List<OptionModel>)[i].isSelected
                    } else {
                        (fragment.optionAdapter.list as List<OptionModel>)[i].isSelected = false
                    }
                    i++
                }
                // A full refresh is needed because any other row may have just lost its selection.
                fragment.optionAdapter.notifyDataSetChanged()
            } else if (fragment.selectedQueType == 2) {
                // 2: multiple choice, toggle only the clicked option
                var i = 0
                // Other options keep their state, so several options can be selected at once.
                for (optionModel in fragment.optionAdapter.list as List<OptionModel>) {
                    if (i == position) {
                        (fragment.optionAdapter.list as List<OptionModel>)[i].isSelected = !(fragment.optionAdapter.list as List<OptionModel>)[i].isSelected
                    }
                    i++
                }
                fragment.optionAdapter.notifyDataSetChanged()
            }
        }
    }

}
