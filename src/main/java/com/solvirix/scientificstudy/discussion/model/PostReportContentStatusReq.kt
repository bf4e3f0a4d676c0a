/*
 * Carries a status update for a flagged item, identified as in the flag request by reference id
 * and action type, with the new flag status, review notes and the acting user, school and academic
 * year.
 */
package com.solvirix.scientificstudy.discussion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostReportContentStatusReq {

    @SerializedName("AcademicYearId")
    @Expose
    var academicYearId: Int? = null

    @SerializedName("FlagStatus")
    @Expose
    var flagStatus: Int? = null

    @SerializedName("ReferenceActionType")
    @Expose
    var referenceActionType: Int? = null

    @SerializedName("ReferenceId")
    @Expose
    var referenceId: Int? = null

    @SerializedName("ReviewNotes")
    @Expose
    var reviewNotes: String? = null

    @SerializedName("SchoolId")
    @Expose
    var schoolId: Int? = null

    @SerializedName("UserId")
    @Expose
    var userId: Int? = null
}
