/*
 * Opens a colour popup over the activity's content view to recolour the editor's text. Only the
 * confirmed colour is applied, after it passes through the fragment's colorHex and on to
 * updateTextColor.
 */
package com.solvirix.scientificstudy.library.fragm

import android.graphics.Color
import android.view.View
import top.defaults.colorpicker.ColorPickerPopup

@Suppress("DEPRECATION")
internal class TextColorClickListener(private val fragment: AddCollectionQueFr) : View.OnClickListener {
    override fun onClick(view: View) {
        val popupCallback = object : ColorPickerPopup.ColorPickerObserver {
            override fun onColorPicked(color: Int) {
                fragment.binding.editor.updateTextColor(fragment.colorHex(color))
            }

            // Intermediate colours reported here are not applied to the editor.
            override fun onColor(color: Int, fromUser: Boolean) {
                // do nothing
            }
        }

        ColorPickerPopup.Builder(fragment.requireContext())
            .initialColor(Color.RED)
            .enableAlpha(true)
            .okTitle("Choose")
            .cancelTitle("Cancel")
            .showIndicator(true)
            .showValue(true)
            .build().apply {
                show(fragment.requireActivity().findViewById(android.R.id.content), popupCallback)
            }
    }
}
