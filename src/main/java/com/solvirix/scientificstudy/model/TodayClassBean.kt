/*
 * Carries the response's "data" list of TodayClassesModel; it stays null when that key is absent.
 */
package com.solvirix.scientificstudy.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class TodayClassBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<TodayClassesModel>? = null
}
