/*
 * Gson response envelope: its "data" JSON array is parsed into a list of CourseData.
 */
package com.solvirix.scientificstudy.course.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class CourseBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<CourseData>? = null
        private set
}
