/*
 * Opens a square colour picker when the false swatch is clicked. The picked colour is stored in
 * falseColorCode and passed with viewFalse's current background to setBgColorAndRetainShape, and
 * the hex string is not used.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

internal class AttachFalseColorClickListener(private val fragment: AddCollectionQueFr) : View.OnClickListener {

    override fun onClick(view: View) {
        ColorPickerDialog
            .Builder(fragment.requireContext())
            .setTitle("Pick Color")
            .setColorShape(ColorShape.SQAURE)
            .setColorListener { color, colorHex ->
                fragment.falseColorCode = color
                fragment.setBgColorAndRetainShape(color, fragment.binding.viewFalse.background)
            }
            .show()
    }
}
