/*
 * Request body whose string fields Gson writes under capitalized JSON keys; @Expose only matters
 * when the Gson instance excludes fields that lack it.
 */
package com.solvirix.scientificstudy.library.model.req

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddEditFolderReq {
    /**
     * The empty-string defaults are serialized as "" rather than left out.
     */
    @Expose
    @SerializedName("Id")
    var id: String = ""

    @Expose
    @SerializedName("Title")
    var title: String = ""

    @Expose
    @SerializedName("Description")
    var description: String = ""

    @Expose
    @SerializedName("ELearningClassId")
    var eLearningClassId: String = ""

    @Expose
    @SerializedName("ELearningSubjectId")
    var eLearningSubjectId: String = ""

    @Expose
    @SerializedName("ShareModeId")
    var shareModeId: String = ""

}
