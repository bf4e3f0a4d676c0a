/*
 * Gson-mapped feedback entry in which every field is nullable and starts as null, except
 * sentOnString, which starts empty so a missing key leaves blank text.
 */
package com.solvirix.scientificstudy.feedback.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class  FeedbackDataRes {
    /**
     * VHTextOut compares the student and teacher author ids with the signed-in user to decide
     * whether the edit and delete icons appear.
     */
    @SerializedName("commentByStudentId")
    @Expose
     var commentByStudentId: Int? = null

    @SerializedName("commentByTeacherId")
    @Expose
     var commentByTeacherId: Int? = null

    @SerializedName("createdBy")
    @Expose
     var createdBy: Int? = null

    @SerializedName("createdByName")
    @Expose
     var createdByName: String? = null

    @SerializedName("createdOnString")
    @Expose
     var createdOnString: String? = null

    @SerializedName("feedbackType")
    @Expose
     var feedbackType: Int? = null

    @SerializedName("feedbackTypeString")
    @Expose
     var feedbackTypeString: String? = null

    @SerializedName("id")
    @Expose
     var id: Int? = null

    @SerializedName("notes")
    @Expose
     var notes: String? = null

    @SerializedName("sentOnString")
    @Expose
     var sentOnString: String? = ""
}
