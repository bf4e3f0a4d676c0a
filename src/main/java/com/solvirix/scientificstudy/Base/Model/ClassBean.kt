package com.solvirix.scientificstudy.Base.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * List of class sections; data stays empty when the answer carries none.
 */
class ClassBean : Bean() {
    /**
     * The empty default holds only when the key is missing from the answer.
     */
    @SerializedName("data")
    @Expose
    var data: List<ClassModel> = ArrayList()
}
