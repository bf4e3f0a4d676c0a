/*
 * Gson model that pairs a title read from the "id" key, defaulting to "Answer", with Answer
 * objects read from "assignClassSubject".
 */
package com.solvirix.scientificstudy.practice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.question.model.Answer

class StudentGiveAnsModel {
    @SerializedName("id")
    @Expose
    var title: String? = "Answer"

    @SerializedName("assignClassSubject")
    @Expose
    var answer: List<Answer>? = null
}
