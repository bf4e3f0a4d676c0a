/*
 * Name plus checked flag; both constructors leave isChecked false.
 */
package com.solvirix.scientificstudy.library.model

class RadioButtonModel {
    var name: String = ""
    var isChecked: Boolean = false

    constructor()

    constructor(name: String) {
        this.name = name
    }
}
