/*
 * Holds one selectable date entry; the constructors set only date and isSelected, leaving day,
 * month and year empty.
 */
package com.solvirix.scientificstudy.activity.model

class MyDate {
    var day: String = ""
    var month: String = ""
    var year: String = ""
    var date: String = ""
    var isSelected: Boolean = false

    constructor() {}

    constructor(date: String) {
        this.date = date
    }

    constructor(date: String, isSelected: Boolean) {
        this.date = date
        this.isSelected = isSelected
    }
}
