/*
 * Mutable holder for a name, an icon number and a title background number, which can be set
 * through any of three constructors.
 */
package com.solvirix.scientificstudy.library.model

class LibraryOptionModel {
    var name: String = ""
    var icon: Int = 0
    var titleBgColor: Int = 0

    constructor()
    /**
     * titleBgColor keeps its default of 0 here.
     */
    constructor(name: String, icon: Int) {
        this.name = name
        this.icon = icon
    }

    constructor(name: String, icon: Int, textColor: Int) {
        this.name = name
        this.icon = icon
        // The textColor argument is stored as titleBgColor.
        this.titleBgColor = textColor
    }
}
