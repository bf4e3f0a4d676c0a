/*
 * Carries a request to flag content, naming the reported item by its reference id and action type,
 * the flag type and its description, and who reports it within which school and academic year.
 */
package com.solvirix.scientificstudy.discussion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostReportContentReq {

    @SerializedName("AcademicYearId")
    @Expose
    var academicYearId: Int? = null

    @SerializedName("FlagDescription")
    @Expose
    var flagDescription: String? = null

    @SerializedName("FlagType")
    @Expose
    var flagType: Int? = null

    /**
     * Together with ReferenceId this picks out what is being flagged.
     */
    @SerializedName("ReferenceActionType")
    @Expose
    var referenceActionType: Int? = null

    @SerializedName("ReferenceId")
    @Expose
    var referenceId: Int? = null

    @SerializedName("SchoolId")
    @Expose
    var schoolId: Int? = null

    @SerializedName("StudentId")
    @Expose
    var studentId: Int? = null

    @SerializedName("UserId")
    @Expose
    var userId: Int? = null
}
