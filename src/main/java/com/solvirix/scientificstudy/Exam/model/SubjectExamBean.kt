package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * Subjects of a class.
 */
class SubjectExamBean : Bean() {
    @SerializedName("subjects")
    @Expose
    var subjects: List<ExamSubjectModel> = ArrayList()
}
