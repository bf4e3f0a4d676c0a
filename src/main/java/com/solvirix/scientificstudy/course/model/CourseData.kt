/*
 * Holds one course as Gson reads it from JSON, each property bound to its key by @SerializedName,
 * with nested lerningItem entries parsed into LerningItem. Every property has a default, so Kotlin
 * emits a no-argument constructor; Gson starts from these defaults, and a key missing from the
 * JSON keeps its default value.
 */
package com.solvirix.scientificstudy.course.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourseData() {
    @Expose
    @SerializedName("createdBy")
    var createdBy: Int? = null

    @Expose
    @SerializedName("isAllowEdit")
    var isAllowEdit: Boolean? = null

    @Expose
    @SerializedName("createdByName")
    var createdByName: String? = null

    @Expose
    @SerializedName("createdOn")
    var createdOn: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * Pins the Java accessor names to geteLearningBoardId and seteLearningBoardId instead of the
     * getELearningBoardId that Kotlin would emit; the class and subject ids below do the same.
     */
    @Expose
    @SerializedName("eLearningBoardId")
    @get:JvmName("geteLearningBoardId")
    @set:JvmName("seteLearningBoardId")
    var eLearningBoardId: Int? = null

    /**
     * Non-null Int: a missing courseStatus reads as 0, not null.
     */
    @Expose
    @SerializedName("courseStatus")
    var courseStatus: Int = 0

    @Expose
    @SerializedName("eLearningClassId")
    @get:JvmName("geteLearningClassId")
    @set:JvmName("seteLearningClassId")
    var eLearningClassId: Int? = null

    @SerializedName("eLearningSubjectId")
    @Expose
    @get:JvmName("geteLearningSubjectId")
    @set:JvmName("seteLearningSubjectId")
    var eLearningSubjectId: Int? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    /**
     * Typed Any, so Gson picks the type from the JSON: a number arrives as Double (2 becomes 2.0)
     * and a string as String.
     */
    @Expose
    @SerializedName("shareModeId")
    var shareModeId: Any? = null

    @Expose
    @SerializedName("shareModeName")
    var shareModeName: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("isFavorite")
    @Expose
    var isFavorite: Boolean? = null

    @Expose
    @SerializedName("lerningItem")
    var lerningItem: List<LerningItem>? = null

    @Expose
    @SerializedName("learningTeachingStatus")
    var learningTeachingStatus: String? = ""

    @Expose
    @SerializedName("learningTeachingStatusName")
    var learningTeachingStatusName: String? = ""

    @Expose
    @SerializedName("courseStartDateString")
    var courseStartDateString: String = ""

    @Expose
    @SerializedName("courseEndDateString")
    var courseEndDateString: String = ""

    @Expose
    @SerializedName("completionDateString")
    var completionDateString: String = ""

    @Expose
    @SerializedName("courseStatusString")
    var courseStatusString: String = ""

    @Expose
    @SerializedName("reviewNotes")
    var reviewNotes: String = ""

    @Expose
    @SerializedName("subjectTeacherNotes")
    var subjectTeacherNotes: String = ""

}
