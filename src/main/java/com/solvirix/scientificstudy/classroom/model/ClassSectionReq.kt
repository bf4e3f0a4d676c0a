/*
 * Holds one class section's id and name for Gson, along with a selection flag.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClassSectionReq {
    @SerializedName("Id")
    @Expose
    var id: Int = 0

    @SerializedName("SectionName")
    @Expose
    var sectionName: String = ""

    /**
     * Unlike id and sectionName, this flag has no Gson annotations.
     */
    var isSelected = false

    constructor() {}

    constructor(id: Int, sectionName: String, isSelected: Boolean) {
        this.isSelected = isSelected
        this.id = id
        this.sectionName = sectionName
    }
}
