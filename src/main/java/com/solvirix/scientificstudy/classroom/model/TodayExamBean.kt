/*
 * Gson response for exams: the Bean fields plus a "data" array of TodayExamModel, which defaults
 * to an empty list.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class TodayExamBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<TodayExamModel> = ArrayList()
}
