/*
 * Gson reads the activity tab response into this Bean; data holds one ActivityRes per card.
 */
package com.solvirix.scientificstudy.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class ActivityBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<ActivityRes>? = null
}
