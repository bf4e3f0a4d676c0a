/*
 * Describes one learning item in a CourseData's lerningItem list, filled by Gson from the JSON
 * keys named in @SerializedName. All its properties have defaults, so it gets a no-argument
 * constructor and missing keys keep the values set here.
 */
package com.solvirix.scientificstudy.course.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LerningItem {

    @Expose
    @SerializedName("actionType")
    var actionType: Int? = null

    /**
     * JvmName keeps the Java accessors named geteLearning... for this field and the two topic
     * fields that follow.
     */
    @Expose
    @SerializedName("eLearningOriginalFolderId")
    @get:JvmName("geteLearningOriginalFolderId")
    @set:JvmName("seteLearningOriginalFolderId")
    var eLearningOriginalFolderId: Int? = null

    /**
     * Declared Any, so Gson maps a JSON number to Double (7 becomes 7.0), an object to a map and a
     * string to String; readers must check the type.
     */
    @Expose
    @SerializedName("eLearningTopicId")
    @get:JvmName("geteLearningTopicId")
    @set:JvmName("seteLearningTopicId")
    var eLearningTopicId: Any? = null

    @Expose
    @SerializedName("eLearningTopicTitle")
    @get:JvmName("geteLearningTopicTitle")
    @set:JvmName("seteLearningTopicTitle")
    var eLearningTopicTitle: Any? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("isAllowEdit")
    var isAllowEdit: Boolean? = null

    @Expose
    @SerializedName("settings")
    var settings: Any? = null

    @Expose
    @SerializedName("shareModeId")
    var shareModeId: Any? = null

    @Expose
    @SerializedName("shareModeName")
    var shareModeName: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("type")
    var type: Any? = null

    @Expose
    @SerializedName("isFavorite")
    var isFavorite: Boolean? = false

    @Expose
    @SerializedName("learningTeachingStatus")
    var learningTeachingStatus: String? = ""

    @Expose
    @SerializedName("learningTeachingStatusName")
    var learningTeachingStatusName: String? = ""

}
