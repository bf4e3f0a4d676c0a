/*
 * Maps one exam record from JSON, including its owner, marks, timing strings, state flags and
 * related URLs. Most fields are nullable and stay null when the response leaves them out, so they
 * must be checked before use. Only launchExamURL, editExamUrl and downloadExamDetailsURL start as
 * empty strings, so a URL that is left out reads as an empty string.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TodayExamModel {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("schoolId")
    @Expose
    var schoolId: Int? = null

    @SerializedName("createdByUserId")
    @Expose
    var createdByUserId: Int? = null

    @SerializedName("createdByName")
    @Expose
    var createdByName: String? = null

    @SerializedName("subjectName")
    @Expose
    var subjectName: String? = null

    @SerializedName("isShared")
    @Expose
    var isShared: Boolean? = null

    @SerializedName("examName")
    @Expose
    var examName: String? = null

    @SerializedName("examCode")
    @Expose
    var examCode: String? = null

    @SerializedName("instructions")
    @Expose
    var instructions: String? = null

    /**
     * fullMark and passMark are separate nullable whole numbers, so check both before comparing
     * them.
     */
    @SerializedName("fullMark")
    @Expose
    var fullMark: Int? = null

    @SerializedName("passMark")
    @Expose
    var passMark: Int? = null

    /**
     * The duration, start and end arrive as ready-made strings, not parsed times.
     */
    @SerializedName("durationString")
    @Expose
    var durationString: String? = null

    @SerializedName("startTimeString")
    @Expose
    var startTimeString: String? = null

    @SerializedName("endTimeString")
    @Expose
    var endTimeString: String? = null

    /**
     * The exam's state is spread over several independent nullable flags, so each one can be true,
     * false or null.
     */
    @SerializedName("isExamTaken")
    @Expose
    var isExamTaken: Boolean? = null

    @SerializedName("isResultDeclared")
    @Expose
    var isResultDeclared: Boolean? = null

    @SerializedName("isTodaysExam")
    @Expose
    var isTodaysExam: Boolean? = null

    @SerializedName("launchExamURL")
    @Expose
    var launchExamURL: String = ""

    @SerializedName("examModeString")
    @Expose
    var examModeString: String? = null

    @SerializedName("isExamPublished")
    @Expose
    var isExamPublished: Boolean? = null

    @SerializedName("resultURL")
    @Expose
    var resultURL: String? = null

    @SerializedName("isRetakeAllowed")
    @Expose
    var isRetakeAllowed: Boolean? = null

    @SerializedName("examRetakeStatus")
    @Expose
    var examRetakeStatus: Int? = null

    @SerializedName("editExamUrl")
    @Expose
    var editExamUrl: String = ""

    @SerializedName("downloadExamDetailsURL")
    @Expose
    var downloadExamDetailsURL: String = ""


}
