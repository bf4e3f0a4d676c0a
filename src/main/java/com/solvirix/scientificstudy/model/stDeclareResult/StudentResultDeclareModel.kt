package com.solvirix.scientificstudy.model.stDeclareResult

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A declared exam result of a student; resultURL is the report page under the school's site.
 */
class StudentResultDeclareModel {
    @Expose
    @SerializedName("examName")
    var examName: String? = null

    /** "yyyy-MM-dd'T'HH:mm:ss" */
    @Expose
    @SerializedName("startTime")
    var startTime: String = ""

    /**
     * The marks read 0 when the server omits them, never null.
     */
    @Expose
    @SerializedName("passMarks")
    var passMarks: Int = 0

    @Expose
    @SerializedName("totalMarks")
    var totalMarks: Int = 0

    @Expose
    @SerializedName("obtainedMarks")
    var obtainedMarks: Int = 0

    @Expose
    @SerializedName("resultURL")
    var resultURL: String? = null
}
