/*
 * When clicked, shows a colour picker with square swatches. The picked colour is stored as the
 * fragment's true colour code, and the fragment's setBgColorAndRetainShape then paints it onto the
 * existing background of viewTrue.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

internal class TrueColorClickListener(private val fragment: AddQuestionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ColorPickerDialog.Builder(fragment.requireContext())
            .setTitle("Pick Color")
            .setColorShape(ColorShape.SQAURE)
            .setColorListener { color, colorHex ->
                fragment.setTrueColorCode(color)
                val viewTrue: View = fragment.binding.viewTrue
                val bgTrue = viewTrue.background
                // The current background drawable is passed in, not replaced.
                fragment.setBgColorAndRetainShape(color, bgTrue)
            }
            .show()
    }
}
