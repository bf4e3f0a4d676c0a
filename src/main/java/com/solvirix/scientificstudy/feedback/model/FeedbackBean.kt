/*
 * Gson response wrapper holding a list of feedback entries; the setter is private, so only
 * deserialization fills it.
 */
package com.solvirix.scientificstudy.feedback.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class FeedbackBean : Bean() {

    @SerializedName("data")
    @Expose
    var data: List<FeedbackDataRes>? = null
      private set
}
