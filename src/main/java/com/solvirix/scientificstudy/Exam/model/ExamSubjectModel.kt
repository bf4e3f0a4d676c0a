package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExamSubjectModel {
    @Expose
    @SerializedName("Id")
    var Id: Int = 0

    @Expose
    @SerializedName("Name")
    var Name: String = ""
}
