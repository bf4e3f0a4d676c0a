/*
 * Gson-bound record of one class and subject assignment, each property filled from the JSON key
 * named in its SerializedName. Any key missing from the response leaves its property null.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssignDataRes {

    @Expose
    @SerializedName("assignedBy")
    var assignedBy: String? = null

    @Expose
    @SerializedName("assignedByName")
    var assignedByName: String? = null

    /**
     * Declared val, so Kotlin code can only read it, and only Gson's reflective field write can
     * give it a value other than null.
     */
    @Expose
    @SerializedName("eLearningItemId")
    val eLearningItemId: Int? = null


    @Expose
    @SerializedName("assignedByStudentId")
    var assignedByStudentId: String? = null

    @Expose
    @SerializedName("questionId")
    var questionId: Int? = null

    @Expose
    @SerializedName("classId")
    var classId: Int? = null

    @Expose
    @SerializedName("className")
    var className: String? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    @Expose
    @SerializedName("assignedOnString")
    var assignedOnString: String? = null

}
