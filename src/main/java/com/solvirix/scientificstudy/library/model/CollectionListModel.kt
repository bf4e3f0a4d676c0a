/*
 * One collection entry mapped from JSON by Gson, with a companion DiffUtil callback that list
 * adapters can use to compare old and new entries. Most fields default to zero or an empty string,
 * while the Boolean, mark and assignment fields stay null when absent. The callback compares items
 * through toString and contents through ==.
 */
package com.solvirix.scientificstudy.library.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionListModel {

    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("imagePath")
    @Expose
    var imagePath: String = ""

    /**
     * Accepts either totalQuestion or questionCount, so responses using either key fill the same
     * field.
     */
    @SerializedName(value = "totalQuestion", alternate = ["questionCount"])
    @Expose
    var totalQuestion: String = ""

    /**
     * Reads DesignSettings or designSettings, so a change in key casing still lands here.
     */
    @SerializedName(value = "DesignSettings", alternate = ["designSettings"])
    @Expose
    var designSettings: String = ""

    @SerializedName("createdOnString")
    @Expose
    var createdOnString: String = ""

    @SerializedName("grade")
    @Expose
    var grade: Int = 0

    @SerializedName("createdBy")
    @Expose
    var createdBy: Int = 0

    @SerializedName("createdByStudentId")
    @Expose
    var createdByStudentId: Int = 0

    @SerializedName("createdByName")
    @Expose
    var createdByName: String = ""

    @SerializedName("audioPath")
    @Expose
    var audioPath: String = ""

    @SerializedName("videoLink")
    @Expose
    var videoLink: String = ""

    @SerializedName("subjectId")
    @Expose
    var subjectId: Int = 0

    /**
     * Nullable so that a missing key stays distinct from false.
     */
    @SerializedName("isPublic")
    @Expose
    var isPublic: Boolean? = null

    @SerializedName("isAllowEdit")
    @Expose
    var isAllowEdit: Boolean? = null

    @SerializedName("shareModeId")
    @Expose
    var shareModeId: Int = 0

    @SerializedName("shareModeName")
    @Expose
    var shareModeName: String = ""

    @SerializedName("assignClassSubject")
    @Expose
    var assignClassSubject: List<AssignDataRes>? = null

    @SerializedName("obtainedMarks")
    @Expose
    var obtainedMarks: String? = null

    @SerializedName("isSelected")
    @Expose
    var isSelected: Boolean? = null

    companion object {
        /**
         * Exposed as a static field so Java callers can pass it to an adapter without going
         * through Companion.
         */
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<CollectionListModel> =
            object : DiffUtil.ItemCallback<CollectionListModel>() {
                override fun areItemsTheSame(
                    oldItem: CollectionListModel, newItem: CollectionListModel

                ): Boolean {
                    // toString covers only id, title, description, grade, subjectId, the media
                    // paths, the sharing flags and the share mode. Two entries that differ only in
                    // isSelected or obtainedMarks therefore count as the same item.
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(
                    oldItem: CollectionListModel, newItem: CollectionListModel
                ): Boolean {
                    // The class does not override equals, so this compares references and only the
                    // identical instance counts as unchanged.
                    return oldItem == newItem
                }
            }
    }

    /**
     * The field list here also decides item identity in DIFF_CALLBACK, so adding or removing a
     * field changes how DiffUtil matches items.
     */
    override fun toString(): String {
        return "CollectionListModel(id=$id, title=$title, description=$description, grade=$grade, subjectId=$subjectId," +
                " imagePath=$imagePath, audioPath=$audioPath, videoLink=$videoLink, isPublic=$isPublic, isAllowEdit=$isAllowEdit," +
                " shareModeId=$shareModeId, shareModeName=$shareModeName)"
    }
}
