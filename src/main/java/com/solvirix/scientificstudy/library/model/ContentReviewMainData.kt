/*
 * One reviewed item as Gson maps it, with the review notes, the reviewer and the date, the item it
 * refers to, and the list of reports filed against it in reportContents. The review text fields
 * start as empty strings, but the reference fields start as null.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentReviewMainData {

    @SerializedName(value = "reviewNotes")
    @Expose
    var reviewNotes: String? = ""


    /**
     * The key is matched exactly as written, so a response spelling it reviewedBy would leave this
     * empty.
     */
    @SerializedName(value = "reviewsedBy")
    @Expose
    var reviewsedBy: String? = ""


    @SerializedName(value = "reviewsedByName")
    @Expose
    var reviewsedByName: String? = ""

    @SerializedName(value = "reviewDateString")
    @Expose
    var reviewDateString: String? = ""

    @SerializedName("referenceId")
    @Expose
    var referenceId: Int? = null


    @SerializedName("referenceTitle")
    @Expose
    var referenceTitle: String? = null

    @SerializedName(value = "referenceActionType")
    @Expose
    var referenceActionType: Int? = null


    @SerializedName(value = "referenceActionTypeString")
    @Expose
    var referenceActionTypeString: String? = null


    /**
     * Typed Any, so the value keeps whatever JSON shape Gson reads, such as a String, a Double, a
     * map or a list.
     */
    @SerializedName(value = "referenceDescription")
    @Expose
    var referenceDescription: Any? = null


    /**
     * Each element is a ContentReviewData report, and the list is null rather than empty when the
     * key is missing.
     */
    @SerializedName(value = "reportContents")
    @Expose
    var reportContents: List<ContentReviewData>? = null

}
