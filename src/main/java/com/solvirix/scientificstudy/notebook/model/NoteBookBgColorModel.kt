/*
 * Pairs a colour name with whether it is selected, both set at construction.
 */
package com.solvirix.scientificstudy.notebook.model

class NoteBookBgColorModel(colorName: String, isSelected: Boolean) {
    var colorName: String = ""
    var isSelected = false

    init {
        this.colorName = colorName
        this.isSelected = isSelected
    }
}
