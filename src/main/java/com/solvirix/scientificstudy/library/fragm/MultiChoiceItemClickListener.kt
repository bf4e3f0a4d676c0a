/*
 * Handles clicks inside each option row of the multiple-choice list and tells the colour swatch,
 * the delete icon and the select button apart by view id. Each branch edits the OptionModel at
 * that index in the fragment's option adapter list in place and then notifies the adapter so the
 * row redraws. Every item is cast to OptionModel, so an item of any other type throws
 * ClassCastException.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.model.OptionModel

class MultiChoiceItemClickListener(private val fragment: AddCollectionQueFr) : MultipleChoiceQueAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        // The colour callback captures position, so the picked colour goes to whichever item holds
        // that index when the dialog returns.
        if (view?.id == R.id.viewTrue) {
            ColorPickerDialog
                .Builder(fragment.requireContext())
                .setTitle("Pick Color")
                .setColorShape(ColorShape.SQAURE)
                .setColorListener { color, colorHex ->
                    (fragment.optionAdapter.list[position] as OptionModel).colorCode = color
                    fragment.optionAdapter.notifyItemChanged(position)
                }
                .show()
        }

        if (view?.id == R.id.imgOption) {
            // The only remaining option has its name cleared instead of being removed, so this
            // branch never empties the list.
            if (position == 0 && fragment.optionAdapter.itemCount == 1) {
                (fragment.optionAdapter.list[0] as OptionModel).name = ""
                fragment.optionAdapter.notifyItemChanged(position)
            } else {
                fragment.optionAdapter.list.removeAt(position)
                fragment.optionAdapter.notifyItemRemoved(position)
            }
        }

        if (view?.id == R.id.radioButton) {
            // Type 1 allows a single selected option, type 2 allows several
            if (fragment.selectedQueType == 1) {
                // For example, if A is selected and B is clicked, A turns off and B turns on, and
                // clicking B again leaves nothing selected.
                fragment.optionAdapter.list.forEachIndexed { index, _ ->
                    if (index == position) {
                        (fragment.optionAdapter.list[index] as OptionModel).isSelected =
                            !(fragment.optionAdapter.list[index] as OptionModel).isSelected
                    } else (fragment.optionAdapter.list[index] as OptionModel).isSelected = false
                }
                fragment.optionAdapter.notifyDataSetChanged()
            } else if (fragment.selectedQueType == 2) {
                fragment.optionAdapter.list.forEachIndexed { index, _ ->
                    if (index == position) {
                        (fragment.optionAdapter.list[index] as OptionModel).isSelected =
                            !(fragment.optionAdapter.list[index] as OptionModel).isSelected
                    }
                }
                fragment.optionAdapter.notifyDataSetChanged()
            }
        }
    }
}
