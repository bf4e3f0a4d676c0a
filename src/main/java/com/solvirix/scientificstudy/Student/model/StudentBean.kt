/*
 * Gson reads a student list response into this Bean; data holds StudentModel rows and starts as an
 * empty list.
 */
package com.solvirix.scientificstudy.Student.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class StudentBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<StudentModel> = ArrayList()
}
