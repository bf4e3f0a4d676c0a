/*
 * Bean subclass whose data list of QueDetailRes is filled only by Gson and stays null when the
 * JSON lacks it.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class CollQuestionDetailBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<QueDetailRes>? = null
        private set
}
