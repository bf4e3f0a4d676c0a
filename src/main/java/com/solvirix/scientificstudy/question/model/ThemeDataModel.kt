/*
 * Holds mutable display data for one theme; each constructor sets at most one image field and the
 * name, leaving other fields at empty or zero defaults.
 */
package com.solvirix.scientificstudy.question.model

class ThemeDataModel {

    var image: Int = 0
    var themeName: String = ""
    var alignment: Int = 0
    var colorCodeHexa: String = ""
    var colorName: String = ""
    var colorCode: Int = 0
    var isReadAndRespond: Boolean = false
    var dueDate: String = ""
    var imageUrl: String = ""
    var imageContentUrl: String = ""

    constructor() {}

    constructor(image: Int) {
        this.image = image
    }

    constructor(image: Int, themeName: String) {
        this.themeName = themeName
        this.image = image
    }

    /**
     * A String image goes to imageUrl, so image stays 0.
     */
    constructor(image: String, themeName: String) {
        imageUrl = image
        this.themeName = themeName
    }

}
