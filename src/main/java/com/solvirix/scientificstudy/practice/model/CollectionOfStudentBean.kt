/*
 * Wraps a Bean response whose "data" array Gson parses into CollectionOfStudentData entries, or
 * leaves null when absent.
 */
package com.solvirix.scientificstudy.practice.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class CollectionOfStudentBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<CollectionOfStudentData>? = null
}
