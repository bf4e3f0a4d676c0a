package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * Master grades or master subjects; both lists have the same shape.
 */
class GradeBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<GradeModel> = ArrayList()
}
