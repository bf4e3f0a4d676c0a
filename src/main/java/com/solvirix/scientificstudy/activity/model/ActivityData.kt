/*
 * Carries one activity record as read from or written to JSON through Gson, covering events,
 * exams, meetings, assignments and media links in one flat shape. Each property maps to the JSON
 * key named in its @SerializedName, so renaming a Kotlin property does not change the wire format.
 * Text fields start as empty strings and ids and counts as null, so a record missing a key still
 * reads back with those defaults.
 */
package com.solvirix.scientificstudy.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through its no-argument constructor, so the property initializers below run
 * first and stay in place for any key the JSON lacks.
 */
class ActivityData {

    /**
     * Expose only limits which fields are read and written when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise Gson handles every field either way.
     */
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: Int? = null

    @Expose
    @SerializedName("userId")
    var userId: Int? = null

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("subHeader")
    var subHeader: String = ""

    @Expose
    @SerializedName("description")
    var description: String = ""

    @Expose
    @SerializedName("startDate")
    var startDate: String = ""

    @Expose
    @SerializedName("endDate")
    var endDate: String = ""

    @Expose
    @SerializedName("createdOn")
    var createdOn: String = ""

    @Expose
    @SerializedName("createdBy")
    var createdBy: String = ""

    @Expose
    @SerializedName("eventType")
    var eventType: String = ""

    @Expose
    @SerializedName("eventLevel")
    var eventLevel: String = ""

    @Expose
    @SerializedName("startTime")
    var startTime: String = ""

    @Expose
    @SerializedName("endTime")
    var endTime: String = ""

    /**
     * Numeric code for the exam mode; examModeName carries its display text separately, and
     * nothing in this class keeps the two in agreement.
     */
    @Expose
    @SerializedName("examMode")
    var examMode: Int? = null

    @Expose
    @SerializedName("examModeName")
    var examModeName: String = ""

    @Expose
    @SerializedName("resultDeclaredBy")
    var resultDeclaredBy: String = ""

    @Expose
    @SerializedName("resultDeclaredOn")
    var resultDeclaredOn: String = ""

    @Expose
    @SerializedName("meetingNote")
    var meetingNote: String = ""

    @Expose
    @SerializedName("eventBudget")
    var eventBudget: String = ""

    @Expose
    @SerializedName("url")
    var url: String = ""

    @Expose
    @SerializedName("sentOn")
    var sentOn: String = ""

    @Expose
    @SerializedName("sendBy")
    var sendBy: String = ""

    @Expose
    @SerializedName("audienceType")
    var audienceType: String = ""

    @Expose
    @SerializedName("fileName")
    var fileName: String = ""

    @Expose
    @SerializedName("filePath")
    var filePath: String = ""

    /**
     * Typed as Any?, so Gson returns whatever JSON shape arrives here: a String, a Double for any
     * number, a map for an object, or null.
     */
    @Expose
    @SerializedName("admissionNumber")
    var admissionNumber: Any? = null

    @Expose
    @SerializedName("studentName")
    var studentName: Any? = null

    @Expose
    @SerializedName("fatherName")
    var fatherName: Any? = null

    @Expose
    @SerializedName("motherName")
    var motherName: Any? = null

    @Expose
    @SerializedName("totalRegistration")
    var totalRegistration: Int? = null

    @Expose
    @SerializedName("totalRegistrationFees")
    var totalRegistrationFees: Int? = null

    @Expose
    @SerializedName("eventVenue")
    var eventVenue: String = ""

    @Expose
    @SerializedName("teacherName")
    var teacherName: String = ""

    @Expose
    @SerializedName("studentId")
    var studentId: Int? = null

    @Expose
    @SerializedName("teacherId")
    var teacherId: Int? = null

    @Expose
    @SerializedName("dob")
    var dob: String = ""

    @Expose
    @SerializedName("amountPaid")
    var amountPaid: Int? = null

    @Expose
    @SerializedName("assignmentDate")
    var assignmentDate: String = ""

    @Expose
    @SerializedName("submissionDate")
    var submissionDate: String = ""

    /**
     * Nullable Boolean keeps three states: true, false, or null when the key is absent.
     */
    @Expose
    @SerializedName("isAssigned")
    var isAssigned: Boolean? = null

    @Expose
    @SerializedName("activityType")
    var activityType: String = ""

    @Expose
    @SerializedName("classId")
    var classId: Int? = null

    @Expose
    @SerializedName("className")
    var className: Any? = null

    @Expose
    @SerializedName("subjectName")
    var subjectName: String = ""

    @Expose
    @SerializedName("smsNo")
    var smsNo: String = ""


    @Expose
    @SerializedName("videoChatLink")
    var videoChatLink: String = ""

    @Expose
    @SerializedName("facebookLink")
    var facebookLink: String = ""

    @Expose
    @SerializedName("youtubeLink")
    var youtubeLink: String = ""

    @Expose
    @SerializedName("googlePhotoLink")
    var googlePhotoLink: String = ""

    @Expose
    @SerializedName("instagramLink")
    var instagramLink: String = ""

    @Expose
    @SerializedName("link")
    var link: String = ""

    /**
     * Kept as raw text; this model does no date parsing or checking on it.
     */
    @Expose
    @SerializedName("month")
    var month: String = ""

}
