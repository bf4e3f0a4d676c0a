/*
 * Response wrapper whose data lists questions; it is null when the response has no data key.
 */
package com.solvirix.scientificstudy.library.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class QuestionBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<QuestionModel>? = null
}
