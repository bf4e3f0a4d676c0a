/*
 * Handles taps inside multiple-choice option rows and picks a branch by the id of the tapped view:
 * the colour swatch, the delete icon or the radio button. Each branch edits OptionModel entries in
 * fragment.optionAdapter.list in place and then notifies the adapter, so this listener and the
 * adapter share that list. How selection works depends on fragment.selectedQueType: type 1 allows
 * one selected option and type 2 allows any number.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.model.OptionModel

class OptionItemClickListener(private val fragment: AddQuestionFragment) :
    MultipleChoiceQueAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        // A null view does nothing. The id checks are separate ifs, and only the branch whose id
        // matches acts.
        view?.let {
            if (it.id == R.id.viewTrue) {
                ColorPickerDialog.Builder(fragment.requireContext())
                    .setTitle("Pick Color")
                    .setColorShape(ColorShape.SQAURE)
                    .setColorListener { color, colorHex ->
                        // Handle Color Selection
                        (fragment.optionAdapter.list[position] as OptionModel).colorCode = color
                        fragment.optionAdapter.notifyItemChanged(position)
                    }
                    .show()
            }
            if (it.id == R.id.imgOption) {
                // The only remaining option is cleared instead of removed, so at least one row
                // stays. For example, one option at index 0 gets an empty name, while with three
                // options index 0 is removed and the others move up.
                if (position == 0 && fragment.optionAdapter.itemCount == 1) {
                    // Update the first item with an empty string
                    (fragment.optionAdapter.list[0] as OptionModel).name = ""
                    fragment.optionAdapter.notifyItemChanged(position)
                } else {
                    // Remove the item at the specified position
                    fragment.optionAdapter.list.removeAt(position)
                    fragment.optionAdapter.notifyItemRemoved(position)
                }
            }
            if (it.id == R.id.radioButton) {
                // Type 1 is single choice. Tapping the selected option deselects it, and tapping
                // another option selects it and clears the rest. Types other than 1 and 2 leave
                // the list unchanged.
                if (fragment.selectedQueType == 1) {

                    // If the radio button at the specified position is clicked, toggle its isSelected value
                    // and set all other radio buttons' isSelected values to false
                    for ((i, item) in fragment.optionAdapter.list.withIndex()) {
                        // Every entry must be an OptionModel, or this cast throws
                        // ClassCastException.
                        item as OptionModel
                        if (i == position) {
                            (fragment.optionAdapter.list[i] as OptionModel).isSelected =
                                !(fragment.optionAdapter.list[i] as OptionModel).isSelected
                        } else {
                            (fragment.optionAdapter.list[i] as OptionModel).isSelected = false
                        }
                    }
                    // The whole list is refreshed because any row's selection may have changed.
                    fragment.optionAdapter.notifyDataSetChanged()
                } else if (fragment.selectedQueType == 2) {
                    // If the radio button at the specified position is clicked, toggle its isSelected value
                    for ((i, item) in fragment.optionAdapter.list.withIndex()) {
                        item as OptionModel
                        // For type 2 only the tapped option flips. For example, with options 0 and
                        // 2 selected, tapping 1 leaves all three selected.
                        if (i == position) {
                            (fragment.optionAdapter.list[i] as OptionModel).isSelected =
                                !(fragment.optionAdapter.list[i] as OptionModel).isSelected
                        }
                    }
                    fragment.optionAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
