/*
 * Request body of string ids, text fields and two boolean flags, each bound to a JSON key through
 * @SerializedName and marked @Expose.
 */
package com.solvirix.scientificstudy.library.model.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateCollectionReq {
    /**
     * Starts as "0" rather than empty, unlike every other string field here.
     */
    @Expose
    @SerializedName("Id")
    var id: String = "0"

    @Expose
    @SerializedName("IsDeleteExistingImage")
    var isDeleteExistingImage: Boolean = false

    /**
     * This key starts lowercase, unlike the other keys, and Gson uses it exactly as written.
     */
    @Expose
    @SerializedName("isPublic")
    var isPublic: Boolean = false

    @Expose
    @SerializedName("SchoolId")
    var schoolId: String = ""

    @Expose
    @SerializedName("UserId")
    var userId: String = ""

    @Expose
    @SerializedName("StudentId")
    var studentId: String = ""

    @Expose
    @SerializedName("Title")
    var title: String = ""

    @Expose
    @SerializedName("Description")
    var description: String = ""

    @Expose
    @SerializedName("Grade")
    var grade: String = ""

    @Expose
    @SerializedName("SubjectId")
    var subjectId: String = ""

    @Expose
    @SerializedName("VideoLink")
    var videoLink: String = ""

    @Expose
    @SerializedName("ShareModeId")
    var shareModeId: String = ""

    @Expose
    @SerializedName("LearningTeachingStatus")
    var learningTeachingStatus: String = ""

    /**
     * A plain String, so Gson writes it as one JSON string value rather than a nested object.
     */
    @Expose
    @SerializedName("DesignSettings")
    var designSettings: String = ""

}
