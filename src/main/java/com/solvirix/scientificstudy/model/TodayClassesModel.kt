/*
 * Carries one scheduled class session, mapped to and from JSON by Gson through the serialized
 * names, with most fields nullable so absent keys stay null.
 */
package com.solvirix.scientificstudy.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TodayClassesModel {
    /**
     * The boxed Int? keeps a missing or null id as null rather than 0.
     */
    @Expose
    @SerializedName("repeatedScheduleId")
    var repeatedScheduleId: Int? = null

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null

    @Expose
    @SerializedName("startDateString")
    var startDateString: String? = null

    @Expose
    @SerializedName("startDateString2")
    var startDateString2: String? = null

    @Expose
    @SerializedName("endTime")
    var endTime: String? = null

    @Expose
    @SerializedName("startTime")
    var startTime: String? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("classId")
    var classId: Int? = null

    @Expose
    @SerializedName("createdByUserId")
    var createdByUserId: Int? = null

    @Expose
    @SerializedName("videoConferencingLink")
    var videoConferencingLink: String? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String? = null

    @Expose
    @SerializedName("className")
    var className: String? = null

    @Expose
    @SerializedName("createdByName")
    var createdByName: String? = null

    @Expose
    @SerializedName("copyToClass")
    var copyToClass: String? = null
        /**
         * Only this class can assign it, but Gson still fills the backing field by reflection.
         */
        private set

    @Expose
    @SerializedName("meetingNote")
    var meetingNote: String? = null

    /**
     * Non-null with a false default, which is kept when the key is absent.
     */
    @Expose
    @SerializedName("isUpdateAllRepeatedSchedule")
    var isUpdateAllRepeatedSchedule = false
    var isCopyToClass = false
}
