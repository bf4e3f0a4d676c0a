/*
 * Mutable option holder without JSON mapping; each constructor sets some of its four fields and
 * leaves the others at empty, zero or false.
 */
package com.solvirix.scientificstudy.question.model

class OptionModel {
    var name = ""
    var drawable = 0
    var isSelected = false
    var colorCode = 0

    constructor() {}
    constructor(drawable: Int) {
        this.drawable = drawable
    }

    constructor(name: String, isSelected: Boolean, colorCode: Int) {
        this.name = name
        this.isSelected = isSelected
        this.colorCode = colorCode
    }


}
