/*
 * Holds a list of AssignDataRes read from assignClassSubject, with a title that keeps Assigned To
 * unless the JSON key id supplies one.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssignModel {

    @SerializedName("id")
    @Expose
    var title: String? = "Assigned To"

    @SerializedName("assignClassSubject")
    @Expose
    var assignClassSubject: List<AssignDataRes>? = null
}
