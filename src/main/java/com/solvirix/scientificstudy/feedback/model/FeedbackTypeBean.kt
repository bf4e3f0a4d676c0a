/*
 * Gson response wrapper listing feedback types; data has a private setter, so only deserialization
 * fills it.
 */
package com.solvirix.scientificstudy.feedback.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class FeedbackTypeBean : Bean() {

    @SerializedName("data")
    @Expose
    var data: List<FeedbackTypeData>? = null
      private set

}
