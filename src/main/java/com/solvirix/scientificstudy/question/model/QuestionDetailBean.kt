/*
 * Holds one question's QueDetailRes under the JSON "data" key; data stays null when the answer
 * lacks it.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * Details of one question.
 */
class QuestionDetailBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: QueDetailRes? = null
}
