/*
 * Response wrapper built on Bean whose data key holds a list of CollectionListModel, and data
 * stays null if that key is absent.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class CollectionListBean : Bean() {

    @SerializedName("data")
    @Expose
    val data: List<CollectionListModel>? = null

}
