package com.solvirix.scientificstudy.Syllabus.model

import com.google.gson.annotations.SerializedName

/** A class's syllabus entry, as RowSyllabusBinding shows it. */
class SyllabusResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("className")
    var className: String? = null

    @SerializedName("subjectName")
    var subjectName: String? = null
}
