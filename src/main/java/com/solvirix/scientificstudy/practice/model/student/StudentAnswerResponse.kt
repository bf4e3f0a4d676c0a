/*
 * Describes one student's attempt at a question as decoded from JSON, including the answers
 * chosen, and provides a DiffUtil callback for showing these in a RecyclerView. Matching depends
 * on toString and on equals, which the class does not override.
 */
package com.solvirix.scientificstudy.practice.model.student

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.question.model.Answer

class StudentAnswerResponse {
    companion object {
        /**
         * Items are compared by their string form, contents by equality.
         */
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<StudentAnswerResponse> =
            object : DiffUtil.ItemCallback<StudentAnswerResponse>() {
                override fun areItemsTheSame(oldItem: StudentAnswerResponse, newItem: StudentAnswerResponse): Boolean {
                    // The string includes the answer list, rendered through each Answer's own
                    // toString, so two attempts by studentId 7 that differ in their answers or
                    // marks count as different items.
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(oldItem: StudentAnswerResponse, newItem: StudentAnswerResponse): Boolean {
                    // With equals inherited from Any, contents match only when both references are
                    // the same object.
                    return oldItem.equals(newItem)
                }
            }
    }
    @SerializedName("studentId")
    @Expose
    var studentId: Int? = null

    @SerializedName("studentName")
    @Expose
    var studentName: String? = null

    @SerializedName("attemptedOnString")
    @Expose
    var attemptedOnString: String? = null


    @SerializedName("obtainedMarks")
    @Expose
    var obtainedMarks: Int? = null

    @SerializedName("isCorrectAnswered")
    @Expose
    var isCorrectAnswered: Boolean? = null

    @SerializedName("answer")
    @Expose
    var answer: List<Answer>? = null

    override fun toString(): String {
        return "StudentAnswerResponse(studentId=$studentId, studentName=$studentName, attemptedOnString=$attemptedOnString, obtainedMarks=$obtainedMarks, isCorrectAnswered=$isCorrectAnswered, answer=$answer)"
    }
}
