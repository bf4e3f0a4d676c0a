/*
 * Request body for course planning, written by Gson with PascalCase keys such as SchoolId, unlike
 * the camelCase keys of CourseData.
 */
package com.solvirix.scientificstudy.course.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoursePlanningReq () {
    /**
     * Every field starts null. Gson's default serializer leaves null fields out, so only the
     * values a caller sets reach the JSON unless serializeNulls is enabled.
     */
    @SerializedName("SchoolId")
    @Expose
    var schoolId: Int? = null

    @SerializedName("UserId")
    @Expose
    var userId: Int? = null

    @SerializedName("AcademicYearId")
    @Expose
    var academicYearId: Int? = null

    @SerializedName("SubjectId")
    @Expose
    var subjectId: Int? = null

    @SerializedName("ClassId")
    @Expose
    var classId: Int? = null

    /**
     * Dates are plain strings, and the caller chooses their format.
     */
    @SerializedName("CompletionDate")
    @Expose
    var completionDate: String? = null

    @SerializedName("CourseStartDate")
    @Expose
    var courseStartDate: String? = null

    @SerializedName("CourseEndDate")
    @Expose
    var courseEndDate: String? = null

    @SerializedName("CourseStatus")
    @Expose
    var courseStatus: Int? = null

    @SerializedName("ELearningFolderId")
    @Expose
    var eLearningFolderId: Int? = null

    @SerializedName("ReviewNotes")
    @Expose
    var reviewNotes: String? = null

    @SerializedName("SubjectTeacherNotes")
    @Expose
    var subjectTeacherNotes: String? = null

}
