/*
 * Opens a colour picker popup over the activity's content view, starting at red with alpha
 * enabled. When the user confirms, it sends the chosen colour, converted with the fragment's
 * colorHex, to the question editor's updateTextColor.
 */
package com.solvirix.scientificstudy.library.fragm

import android.graphics.Color
import android.view.View
import top.defaults.colorpicker.ColorPickerPopup

internal class EditorColorClickListener(private val fr: EditCollectionQueFr) : View.OnClickListener {

    override fun onClick(view: View?) {
        ColorPickerPopup.Builder(fr.requireContext())
                .initialColor(Color.RED)
                .enableAlpha(true)
                .okTitle("Choose")
                .cancelTitle("Cancel")
                .showIndicator(true)
                .showValue(true)
                .build()
                .show(fr.requireActivity().findViewById(android.R.id.content), object : ColorPickerPopup.ColorPickerObserver {
                    override fun onColorPicked(color: Int) {
                        fr.binding.editor.updateTextColor(fr.colorHex(color))
                    }

                    // This callback is left empty, so only a confirmed pick through onColorPicked
                    // changes the editor.
                    override fun onColor(color: Int, fromUser: Boolean) {}
                })
    }
}
