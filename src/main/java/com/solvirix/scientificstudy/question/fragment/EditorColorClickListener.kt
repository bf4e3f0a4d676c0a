/*
 * When clicked, opens a colour picker popup over the activity's content view and applies the
 * confirmed colour to the fragment's editor text as a hex string. The popup starts at red and
 * shows an alpha slider, an indicator and the numeric value.
 */
package com.solvirix.scientificstudy.question.fragment

import android.graphics.Color
import android.view.View
import top.defaults.colorpicker.ColorPickerPopup

internal class EditorColorClickListener(private val fragment: AddQuestionFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val colorPickerPopup = ColorPickerPopup.Builder(fragment.requireContext())
            .initialColor(Color.RED) // Set initial color
            .enableAlpha(true) // Enable alpha slider or not
            .okTitle("Choose")
            .cancelTitle("Cancel")
            .showIndicator(true)
            .showValue(true)
            .build();


        // The popup is anchored to the activity's root content view. requireActivity throws if the
        // fragment is not attached to an activity.
        colorPickerPopup.show(
            fragment.requireActivity().findViewById<View>(android.R.id.content),
            object : ColorPickerPopup.ColorPickerObserver {
                // Only the confirmed colour is applied. Live changes while the user drags go to
                // onColor, which does nothing with them.
                override fun onColorPicked(color: Int) {
                    //Change Editor Text Color
                    fragment.binding.editor.updateTextColor(fragment.colorHex(color))
                }

                override fun onColor(color: Int, fromUser: Boolean) {

                }
            })
    }
}
