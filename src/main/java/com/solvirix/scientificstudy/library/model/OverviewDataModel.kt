/*
 * Gson model of the library overview; every field is nullable and stays null when the response
 * omits it.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The school's library: its description and who contributed what.
 */
class OverviewDataModel {
    @SerializedName("schoolName")
    @Expose
    var schoolName: String? = null

    @SerializedName("libraryDescription")
    @Expose
    var libraryDescription: String? = null

    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = null

    @SerializedName("subCategoryName")
    @Expose
    var subCategoryName: String? = null

    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("teacherDetails")
    @Expose
    var teacherDetails: List<OverviewTeacherDetail>? = null
}
