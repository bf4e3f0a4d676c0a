/*
 * Reads a list of topics from the JSON "data" key; the list is null, not empty, when the key is
 * missing.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class TopicBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<TopicDataModel>? = null
}
