/*
 * One feedback category from the server, with a positive-behavior flag and a title.
 */
package com.solvirix.scientificstudy.feedback.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedbackTypeData {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("isPositiveBehavior")
    @Expose
    var isPositiveBehavior: Boolean? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Unlike the other fields, this one has no Gson annotations.
     */
    var isSelected: Boolean? = null

    /**
     * Only the title is reported, for example FeedbackTypeData(title=Praise).
     */
    override fun toString(): String {
        return "FeedbackTypeData(title=$title)"
    }
}
