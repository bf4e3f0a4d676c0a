/*
 * Holds the "data" object that Gson parses from a create-collection response.
 */
package com.solvirix.scientificstudy.library.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class CreateCollectionBean : Bean() {

    @Expose
    @SerializedName("data")
    var data: CreateCollectionDataModel? = null
        /**
         * Only Gson, by writing the field reflectively, fills this; callers just read it.
         */
        private set
}
