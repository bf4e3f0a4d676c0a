/*
 * Builds a request body that Gson writes with capitalized JSON keys, carrying every id and setting
 * as a String. Each constructor fills its own subset of fields, and the rest stay "", which Gson
 * still writes out as empty strings. Id stays null unless the eight-argument constructor runs.
 */
package com.solvirix.scientificstudy.material.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MaterialReq {
    @SerializedName("ELearningOriginalFolderId")
    @Expose
    var folderId: String = ""

    @SerializedName("ELearningTopicId")
    @Expose
    var topicId: String = ""

    @SerializedName("Title")
    @Expose
    var title: String = ""

    @SerializedName("Description")
    @Expose
    var description: String = ""

    @SerializedName("ShareModeId")
    @Expose
    var shareModeId: String = ""

    @SerializedName("Settings")
    @Expose
    var settings: String = ""

    @SerializedName("Type")
    @Expose
    var type: String = ""

    /**
     * With Gson's default settings a null field is left out of the output, so the Id key appears
     * only once it has been set.
     */
    @SerializedName("Id")
    @Expose
    var Id: String? = null

    constructor() {}
    /**
     * Parameter order does not follow field order: the topic id comes last, so positional calls
     * must match this order.
     */
    constructor(
        eLearningOriginalFolderId: String,
        title: String,
        shareModeId: String,
        settings: String,
        type: String,
        eLearningTopicId: String
    ) {
        this.folderId = eLearningOriginalFolderId
        this.title = title
        this.shareModeId = shareModeId
        this.settings = settings
        this.type = type
        this.topicId = eLearningTopicId
    }

    /**
     * Leaves settings, type and topicId as empty strings, and Id as null.
     */
    constructor(eLearningOriginalFolderId: String, title: String, description: String, shareModeId: String) {
        this.folderId = eLearningOriginalFolderId
        this.title = title
        this.description = description
        this.shareModeId = shareModeId
    }

    /**
     * The only constructor that sets Id, which it takes as the first argument.
     */
    constructor(
        id: String,
        eLearningOriginalFolderId: String,
        title: String,
        description: String,
        shareModeId: String,
        settings: String,
        type: String,
        eLearningTopicId: String
    ) {
        this.Id = id
        this.folderId = eLearningOriginalFolderId
        this.title = title
        this.description = description
        this.shareModeId = shareModeId
        this.settings = settings
        this.type = type
        this.topicId = eLearningTopicId
    }

}
