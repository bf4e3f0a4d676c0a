/*
 * Maps a topic record to and from JSON with Gson: each property is bound to the key in its
 * SerializedName and marked Expose, so a Gson built to honour Expose still includes it. Every
 * field except isFavorite is nullable and stays null when its key is absent.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TopicDataModel {

    @SerializedName("actionType")
    @Expose
    var actionType: Int? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: Int? = null

    @SerializedName("createdByName")
    @Expose
    var createdByName: String? = null

    @SerializedName("createdByStudentId")
    @Expose
    var createdByStudentId: Int? = null

    @SerializedName("createdOnString")
    @Expose
    var createdOnString: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("isAllowEdit")
    @Expose
    var isAllowEdit: Boolean? = null

    @SerializedName("isFavorite")
    @Expose
    var isFavorite: Boolean = false

    @SerializedName("itemCount")
    @Expose
    var itemCount: String? = null

    /**
     * Typed as Any, so Gson fills it with whatever JSON type arrives, such as a Double for a
     * number or a map for an object.
     */
    @SerializedName("learningTeachingStatus")
    @Expose
    var learningTeachingStatus: Any? = null

    @SerializedName("learningTeachingStatusName")
    @Expose
    var learningTeachingStatusName: String? = null

    @SerializedName("questionCount")
    @Expose
    var questionCount: String? = null

    @SerializedName("shareModeId")
    @Expose
    var shareModeId: Int? = null

    @SerializedName("shareModeName")
    @Expose
    var shareModeName: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

}
