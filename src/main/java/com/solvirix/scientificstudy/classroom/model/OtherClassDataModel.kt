/*
 * Describes one other class that can be picked, and is used both in OtherClassBean responses and
 * as AddClassModel copy targets.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtherClassDataModel {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("className")
    @Expose
    var className: String? = null

    /**
     * Defaults to false when the key is missing.
     */
    @SerializedName("IsSelected")
    @Expose
    var isSelected: Boolean = false
}
