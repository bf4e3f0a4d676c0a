/*
 * Request body that pairs nullable numeric ids with class, subject and notification text, each
 * bound to a capitalized JSON key through @SerializedName.
 */
package com.solvirix.scientificstudy.library.model.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClassNotifyReq {
    /**
     * If these ids are left null, Gson's default output drops them, while the string fields below
     * still appear as empty strings.
     */
    @Expose
    @SerializedName("AcademicYearId")
    var academicYearId: Int? = null

    @Expose
    @SerializedName("ClassId")
    var classId: Int? = null

    @Expose
    @SerializedName("SchoolId")
    var schoolId: Int? = null

    @Expose
    @SerializedName("SubjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("UserId")
    var userId: Int? = null

    @Expose
    @SerializedName("ClassName")
    var className: String = ""

    @Expose
    @SerializedName("SubjectName")
    var subjectName: String = ""

    @Expose
    @SerializedName("NotificationMessage")
    var notificationMessage: String = ""
}
