/*
 * One FAQ entry nested in SupportAPus, grouped by a category string with a title and answer;
 * absent keys stay null.
 */
package com.solvirix.scientificstudy.Login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportFAQ {
    @Expose
    @SerializedName("category")
    var category: String? = null

    @Expose
    @SerializedName("questionTitle")
    var questionTitle: String? = null

    @Expose
    @SerializedName("answerText")
    var answerText: String? = null
}
