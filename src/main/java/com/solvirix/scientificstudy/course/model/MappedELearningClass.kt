/*
 * Gson model that pairs an id and a value with a parsed subjects list, which only Gson's field
 * writes can fill.
 */
package com.solvirix.scientificstudy.course.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Exam.model.SubjectModel

class MappedELearningClass {
    @Expose
    @SerializedName("subjects")
    var subjects: List<SubjectModel>? = null
        private set

    @Expose
    @SerializedName("id")
    var Id: Int = 0

    @Expose
    @SerializedName("value")
    var value: String? = null

}
