/*
 * One report entry inside a review, mapped by Gson. Each numeric code such as flagType or
 * flagStatus comes paired with a String version of the same key sent alongside it, and every field
 * stays null when its key is missing.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentReviewData {

    @SerializedName("id")
    @Expose
    var id: Int? = null


    @Expose
    @SerializedName("flagType")
    var flagType: Int? = null


    @Expose
    @SerializedName("flagTypeString")
    var flagTypeString: String? = null


    @Expose
    @SerializedName("flagStatus")
    var flagStatus: Int? = null


    @Expose
    @SerializedName("flagStatusString")
    var flagStatusString: String? = null


    @Expose
    @SerializedName("createdBy")
    var createdBy: Int? = null

    @Expose
    @SerializedName("createdByName")
    var createdByName: String? = null

    /**
     * Typed Any, so Gson stores whatever arrives: a String, a Double for any number, or a map or
     * list for objects and arrays.
     */
    @Expose
    @SerializedName("createdByStudentId")
    var createdByStudentId: Any? = null

    @Expose
    @SerializedName("createdOnString")
    var createdOnString: String? = null

    @Expose
    @SerializedName("flagDescription")
    var flagDescription: String? = null

}
