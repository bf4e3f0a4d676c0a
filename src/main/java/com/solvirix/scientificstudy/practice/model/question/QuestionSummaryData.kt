/*
 * Carries the decoded question summary payload: user and student ids, a participant count and the
 * list of answers. Every field is nullable and stays null when its key is missing.
 */
package com.solvirix.scientificstudy.practice.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionSummaryData {
    @SerializedName("userId")
    @Expose
    var userId: Int? = null

    @SerializedName("studentId")
    @Expose
    var studentId: Int? = null


    @SerializedName("participants")
    @Expose
    var participants: Int? = null

    @SerializedName("answerResponse")
    @Expose
    var answerResponse: List<QuesAnsResponse>? = null

}
