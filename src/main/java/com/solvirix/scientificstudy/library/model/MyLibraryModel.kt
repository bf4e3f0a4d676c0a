/*
 * Mutable name, icon and checked flag; a new instance starts unchecked.
 */
package com.solvirix.scientificstudy.library.model

class MyLibraryModel {
    var name: String = ""
    var icon: Int = 0
    var isChecked: Boolean = false
}
