/*
 * Gson-mapped answer option of a question, with its text, alternate text, comment, validation and
 * color strings read from JSON, while isClicked and isAnswered stay publicly writable for local
 * marking.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Answer {
    /**
     * Private setters leave id, questionId and isCorrect writable only by Gson reflection, and the
     * defaults remain when a key is absent.
     */
    @Expose
    @SerializedName("id")
    var id = 0
        private set

    @Expose
    @SerializedName("questionId")
    var questionId = 0
        private set

    @Expose
    @SerializedName("answer")
    var answer = ""

    @Expose
    @SerializedName("alternateAnswer")
    val alternateAnswer: String = ""

    @Expose
    @SerializedName("answerComment")
    var answerComment = ""

    @Expose
    @SerializedName("answerValidationSettings")
    val answerValidationSettings: String = ""

    @Expose
    @SerializedName("isClicked")
    var isClicked: Boolean = false

    @Expose
    @SerializedName("color")
    val color: String = ""

    @Expose
    @SerializedName("isAnswered")
    var isAnswered = false


    @Expose
    @SerializedName("isCorrect")
    var isCorrect = false
        private set
}
