/*
 * Opens a colour picker for the true answer; the picked colour is stored on the fragment and
 * painted onto the true swatch's background, keeping its shape.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

class EditTrueColorClickListener(private val fragment: EditQuestionFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        ColorPickerDialog.Builder(fragment.requireContext())
                .setTitle("Pick Color")
                .setColorShape(ColorShape.SQAURE)
                .setColorListener { color, colorHex ->
                    fragment.trueColor = color
                    fragment.setBgColorAndRetainShape(color, fragment.binding.viewTrue.background)
                }
                .show()
    }
}
