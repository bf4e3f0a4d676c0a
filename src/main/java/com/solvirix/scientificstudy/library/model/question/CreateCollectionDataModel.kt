/*
 * Holds the "id" from a response's data, and stays null when the key is absent.
 */
package com.solvirix.scientificstudy.library.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateCollectionDataModel {

    @Expose
    @SerializedName("id")
    var id:Int? = null
}
