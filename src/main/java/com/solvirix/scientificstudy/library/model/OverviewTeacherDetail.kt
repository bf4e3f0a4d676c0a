package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A contributor of the library, with the count of each kind of item.
 */
class OverviewTeacherDetail {
    @SerializedName("teacherName")
    @Expose
    var teacherName: String? = null

    /**
     * Gson leaves this null when the answer has no itemGroup field.
     */
    @SerializedName("itemGroup")
    @Expose
    var itemGroup: List<OverviewSubItem>? = null
}
