// Stand-in for com.github.dhaval2404:colorpicker (listener.ColorListener), which no Maven
// registry serves: receives the colour chosen in a ColorPickerDialog.
package com.github.dhaval2404.colorpicker.listener;

public interface ColorListener {
    /** color as an ARGB int, colorHex as "#RRGGBB". */
    void onColorSelected(int color, String colorHex);
}
