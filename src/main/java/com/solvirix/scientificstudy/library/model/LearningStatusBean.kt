package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * The learning / teaching statuses a user can mark an item with.
 */
class LearningStatusBean : Bean() {
    /**
     * Null when the answer has no data; LibFolderFragment then adds no status filters.
     */
    @SerializedName("data")
    @Expose
    var data: ArrayList<LearningStatusModel>? = null
}
