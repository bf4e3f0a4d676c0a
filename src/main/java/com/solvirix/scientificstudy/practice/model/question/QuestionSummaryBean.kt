/*
 * Adds to Bean the question summary payload, decoded from the data key and null when that key is
 * absent.
 */
package com.solvirix.scientificstudy.practice.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class QuestionSummaryBean:Bean() {
    @SerializedName("data")
    @Expose
    val data: QuestionSummaryData? = null
}
