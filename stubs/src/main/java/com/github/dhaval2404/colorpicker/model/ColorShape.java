// Stand-in for com.github.dhaval2404:colorpicker (model.ColorShape), which no Maven registry
// serves: the shape of the swatches in a ColorPickerDialog (the library spells SQAURE so).
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    CIRCLE, SQAURE
}
