/*
 * Carries the response's "data" list of declared results; it starts as an empty list, not null.
 */
package com.solvirix.scientificstudy.model.stDeclareResult

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class StudentResultDeclareBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<StudentResultDeclareModel> = ArrayList()
}
