/*
 * Receives one material's details from JSON through Gson, which matches each JSON key in
 * @SerializedName exactly and writes the fields by reflection, so the private setters do not block
 * parsing. Outside code can only read most fields, while eLearningTopicId,
 * learningTeachingStatusName and learningTeachingStatus also have public setters.
 */
package com.solvirix.scientificstudy.material.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaterialDetailData {

    @SerializedName("actionType")
    @Expose
    var actionType: Int? = null
        private set

    @SerializedName("createdByName")
    @Expose
    var createdByName: String? = null
        private set

    @SerializedName("createdByUserId")
    @Expose
    var createdByUserId: Int? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("eLearningOriginalFolderId")
    @Expose
    var eLearningOriginalFolderId: Int? = null
        private set

    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("isAllowEdit")
    @Expose
    var isAllowEdit: Boolean? = null
        private set

    /**
     * Stays null, not empty, when the JSON has no itemAttachment key, so readers must handle null
     * before iterating.
     */
    @SerializedName("itemAttachment")
    @Expose
    var itemAttachment: List<MaterialItemAttachment>? = null
        private set

    @SerializedName("settings")
    @Expose
    var settings: String? = null
        private set

    @SerializedName("shareModeId")
    @Expose
    var shareModeId: Int? = null
        private set

    @SerializedName("shareModeName")
    @Expose
    var shareModeName: String? = null
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    @SerializedName("eLearningTopicId")
    @Expose
    var eLearningTopicId: Int? = null

    @SerializedName("eLearningTopicTitle")
    @Expose
    var eLearningTopicTitle: String? = null
        private set

    @SerializedName("learningTeachingStatusName")
    @Expose
    var learningTeachingStatusName: String? = null

    @SerializedName("learningTeachingStatus")
    @Expose
    var learningTeachingStatus: String? = null

    /**
     * Declared as a val, so code outside parsing cannot change it; the implicit no-argument
     * constructor runs this initializer first, so a missing key leaves false rather than null.
     */
    @SerializedName("isFavorite")
    @Expose
    val isFavorite: Boolean? = false

}
