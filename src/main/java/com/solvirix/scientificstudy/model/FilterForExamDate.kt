package com.solvirix.scientificstudy.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The date range of the exam-schedule filter, both ends "MM/dd/yyyy".
 */
class FilterForExamDate {
    /**
     * Defaults to empty rather than null so both keys always appear in the JSON.
     */
    @Expose
    @SerializedName("startDate")
    var startDate: String = ""

    @Expose
    @SerializedName("endDate")
    var endDate: String = ""
}
