/*
 * Carries the decoded student summary payload: ids, the question's details and each student's
 * answer response. The fields are val, so once Gson has filled them, Kotlin code cannot reassign
 * them.
 */
package com.solvirix.scientificstudy.practice.model.student

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.question.model.QueDetailRes

class StudentSummaryData {
    @SerializedName("userId")
    @Expose
    val userId: Int? = null

    @SerializedName("studentId")
    @Expose
    val studentId: Int? = null

    @SerializedName("questionDetails")
    @Expose
    val questionDetails: QueDetailRes? = null

    @SerializedName("answerResponse")
    @Expose
    val answerResponse: List<StudentAnswerResponse>? = null
}
