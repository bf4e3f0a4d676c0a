/*
 * Opens a square colour picker when the true swatch is clicked. The picked colour is stored in
 * trueColorCode and passed with viewTrue's current background to setBgColorAndRetainShape, and the
 * hex string is not used.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

internal class AttachTrueColorClickListener(private val fragment: AddCollectionQueFr) : View.OnClickListener {

    override fun onClick(view: View) {
        ColorPickerDialog
            .Builder(fragment.requireContext())
            .setTitle("Pick Color")
            .setColorShape(ColorShape.SQAURE)
            .setColorListener { color, colorHex ->
                fragment.trueColorCode = color
                fragment.setBgColorAndRetainShape(color, fragment.binding.viewTrue.background)
            }
            .show()
    }
}
