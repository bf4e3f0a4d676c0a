/*
 * Holds one answer to a question as decoded from JSON, and supplies a DiffUtil callback so lists
 * of these objects can be diffed for a RecyclerView. The callback relies only on toString and
 * equals, so editing toString changes how list updates are matched.
 */
package com.solvirix.scientificstudy.practice.model.question

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuesAnsResponse {


    companion object {
        /**
         * Items are compared by their string form, contents by equality.
         */
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<QuesAnsResponse> =
            object : DiffUtil.ItemCallback<QuesAnsResponse>() {
                // toString lists every field, so two objects with answerId 5 whose totalAttempt is
                // 3 and 4 count as different items, not as one changed item.
                override fun areItemsTheSame(oldItem: QuesAnsResponse, newItem: QuesAnsResponse): Boolean {
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(oldItem: QuesAnsResponse, newItem: QuesAnsResponse): Boolean {
                    // equals is not overridden here, so contents match only when both references
                    // are the same object.
                    return oldItem.equals(newItem)
                }
            }
    }

    @SerializedName("answerId")
    @Expose
    var answerId: Int? = null

    @SerializedName("questionId")
    @Expose
    var questionId: Int? = null

    @SerializedName("answer")
    @Expose
    var answer: String? = null

    /**
     * isCorrect is non-null with a default of false, so a missing key leaves it false.
     */
    @SerializedName("isCorrect")
    @Expose
    var isCorrect = false

    @SerializedName("totalAttempt")
    @Expose
    var totalAttempt: Int? = null

    @SerializedName("attemptePer")
    @Expose
    var attemptePer: Double? = null

    @SerializedName("isAnsweredByMe")
    @Expose
    var isAnsweredByMe: Boolean? = null


    override fun toString(): String {
        return "QuesAnsResponse(answerId=$answerId, questionId=$questionId, answer=$answer, isCorrect=$isCorrect, totalAttempt=$totalAttempt, attemptePer=$attemptePer, isAnsweredByMe=$isAnsweredByMe)"
    }
}
