/*
 * Holds a theme id, color code and hint, each defaulting to an empty string.
 */
package com.solvirix.scientificstudy.material.model

class MaterialThemeModel {

    var themeId = ""
    var colorCode = ""
    var hint = ""

}
