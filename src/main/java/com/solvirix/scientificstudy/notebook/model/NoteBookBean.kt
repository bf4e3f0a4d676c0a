/*
 * Wraps a list of NotebookDataModel under the "data" key on top of Bean; data may be null.
 */
package com.solvirix.scientificstudy.notebook.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class NoteBookBean : Bean() {

    @SerializedName("data")
    @Expose
    val data: List<NotebookDataModel>?=null
}
