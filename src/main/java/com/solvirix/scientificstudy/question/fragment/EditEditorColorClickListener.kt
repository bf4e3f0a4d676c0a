/*
 * Click listener of the editor's colour button: it opens a colour picker popup over the activity's
 * content view and applies the picked colour to the text in the fragment's rich-text editor.
 */
package com.solvirix.scientificstudy.question.fragment

import android.graphics.Color
import android.view.View
import top.defaults.colorpicker.ColorPickerPopup

class EditEditorColorClickListener(private val fragment: EditQuestionFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        ColorPickerPopup.Builder(fragment.requireContext())
                .initialColor(Color.RED) // Set initial color
                .enableAlpha(true) // Enable alpha slider or not
                .okTitle("Choose")
                .cancelTitle("Cancel")
                .showIndicator(true)
                .showValue(true)
                .build()
                .show(fragment.requireActivity().findViewById(android.R.id.content), object : ColorPickerPopup.ColorPickerObserver {
                    // Only the confirmed pick is applied, as a #RRGGBB string from colorHex; live
                    // changes reported through onColor are ignored.
                    override fun onColorPicked(color: Int) {
                        fragment.binding.editor.updateTextColor(fragment.colorHex(color))
                    }

                    override fun onColor(color: Int, fromUser: Boolean) {}
                })
    }
}
