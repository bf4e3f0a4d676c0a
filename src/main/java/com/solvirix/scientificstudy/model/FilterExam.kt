package com.solvirix.scientificstudy.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The exam-list filter sent as JSON text; empty values mean "any".
 */
class FilterExam {
    /**
     * Empty strings, unlike nulls, are written by Gson, so every key is always sent.
     */
    @Expose
    @SerializedName("SearchKey")
    var searchKey: String = ""

    @Expose
    @SerializedName("SubjectId")
    var subjectId: String = ""

    @Expose
    @SerializedName("ExamMode")
    var examMode: String = ""
}
