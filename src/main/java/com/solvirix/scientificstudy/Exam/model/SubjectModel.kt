package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A subject mapped to an e-learning class.
 */
class SubjectModel {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("value")
    var value: String = ""
}
