/*
 * Opens a square-swatch colour dialog for the false choice. The picked colour is stored through
 * setFalseColor and then applied to viewFalse's current background drawable through
 * setBgColorAndRetainShape.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

internal class FalseColorClickListener(private val fr: EditCollectionQueFr): View.OnClickListener {

    override fun onClick(view: View?) {
        ColorPickerDialog
                .Builder(fr.requireContext())                        // Pass Activity Instance
                .setTitle("Pick Color")
                .setColorShape(ColorShape.SQAURE)
                .setColorListener { selectedColor, rgb ->
                    fr.setFalseColor(selectedColor)

                    val mBackground = fr.binding.viewFalse.background
                    fr.setBgColorAndRetainShape(selectedColor, mBackground)

                }.show()
    }
}
