/*
 * Holds the fields sent when a class schedule is saved, and Gson maps each property to a JSON key
 * that mostly starts with a capital letter. The nested copy targets reuse OtherClassDataModel, and
 * the repeat days reuse RepeatDaysModel. Every property starts non-null, so a field that is never
 * set is written as 0, an empty string or an empty list instead of being left out.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddClassModel {
    @SerializedName("ClassId")
    @Expose
    var classId: Int = 0

    @SerializedName("CopyToClassSection")
    @Expose
    var copyToClassSection: List<OtherClassDataModel> = ArrayList<OtherClassDataModel>()

    @SerializedName("ClassName")
    @Expose
    var className: String = ""

    @SerializedName("EndTime")
    @Expose
    var endTime: String = ""

    /**
     * Defaults to false, and its key starts with a lowercase letter, unlike the keys around it.
     */
    @SerializedName("isUpdateAllRepeatedSchedule")
    @Expose
    var isUpdateAllRepeatedSchedule: Boolean = false

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("MeetingNote")
    @Expose
    var meetingNote: String = ""

    @SerializedName("RepeatDaysList")
    @Expose
    var repeatDaysList: List<RepeatDaysModel> = ArrayList<RepeatDaysModel>()

    @SerializedName("RepeatTillDate")
    @Expose
    var repeatTillDate: String = ""

    @SerializedName("StartDate")
    @Expose
    var startDate: String = ""

    @SerializedName("StartTime")
    @Expose
    var startTime: String = ""

    @SerializedName("SubjectId")
    @Expose
    var subjectId: Int = 0

    @SerializedName("VideoConferencingLink")
    @Expose
    var videoConferencingLink: String = ""


}
