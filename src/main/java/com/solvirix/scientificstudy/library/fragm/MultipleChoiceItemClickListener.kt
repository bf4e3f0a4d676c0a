/*
 * Handles taps inside one option row of the fragment's multiple-choice adapter, choosing the
 * action by the id of the tapped view. The viewTrue swatch opens a colour dialog that writes the
 * option's colorCode, imgOption clears or removes the option, and radioButton changes isSelected
 * according to selectedQueType. Every change edits optionAdapter.list in place and then notifies
 * the adapter so the rows redraw.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.model.OptionModel

class MultipleChoiceItemClickListener ( private val fr: EditCollectionQueFr) : MultipleChoiceQueAdapter.OnItemClickListener{
    override fun onItemClick(position: Int, v: View?) {
        v?.let {
            if (it.id == R.id.viewTrue){
                ColorPickerDialog
                        .Builder(fr.requireContext())                        // Pass Activity Instance
                        .setTitle("Pick Color")
                        .setColorShape(ColorShape.SQAURE)
                        .setColorListener { selectedColor, rgb ->
                            (fr.optionAdapter.list[position] as OptionModel).colorCode = selectedColor
                            fr.optionAdapter.notifyItemChanged(position)
                        }.show()
            }

            if (it.id == R.id.imgOption) {
                // The last remaining option is kept with its name blanked, so the list never
                // becomes empty; for example, one option gets its name cleared, while with three
                // options the tapped one is removed.
                if (position == 0 && fr.optionAdapter.itemCount == 1) {
                    (fr.optionAdapter.list[position] as OptionModel).name = ""
                    fr.optionAdapter.notifyItemChanged(position)
                } else {
                    fr.optionAdapter.list.removeAt(position)
                    // The rows after the removed one move up by one position.
                    fr.optionAdapter.notifyItemRemoved(position)
                }
            }

            if (it.id == R.id.radioButton) {
                // Any other selectedQueType leaves every option's selection unchanged.
                when {
                    // single choice: only the tapped option may stay selected
                    fr.selectedQueType == 1 -> {

                        // Tapping the selected option turns it off, so no option may end up
                        // selected; for example, [true,false,false] becomes all false on a tap at
                        // 0, and [false,false,true] on a tap at 2.
                        fr.optionAdapter.list.forEachIndexed { index, option ->
                            if (index == position) {
                                (fr.optionAdapter.list[index] as OptionModel).isSelected =
                                        !(fr.optionAdapter.list[index] as OptionModel).isSelected
                            } else {
                                (fr.optionAdapter.list[index] as OptionModel).isSelected = false
                            }
                        }
                        // Several rows can change at once, so the whole list is redrawn.
                        fr.optionAdapter.notifyDataSetChanged()
                    }
                    // multiple choice: toggle only the tapped option
                    fr.selectedQueType == 2 -> {

                        // Other options keep their state; for example, [true,false] becomes
                        // [true,true] on a tap at 1.
                        fr.optionAdapter.list.forEachIndexed { index, option ->
                            if (index == position) {
                                (fr.optionAdapter.list[index] as OptionModel).isSelected =
                                        !(fr.optionAdapter.list[index] as OptionModel).isSelected
                            }
                        }
                        fr.optionAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
