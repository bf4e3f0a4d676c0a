/*
 * Pairs a day label with a selection flag for the repeat days in AddClassModel.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RepeatDaysModel {
    @SerializedName("Day")
    @Expose
    var day: String? = null

    @SerializedName("IsSelected")
    @Expose
    var isSelected: Boolean? = null


}
