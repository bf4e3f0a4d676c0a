/*
 * Holds one content record that Gson parses from JSON, mapping each field to the key named in
 * SerializedName. All properties have initializers, so keys absent from the JSON keep these
 * defaults, and the nullable flags stay null. DIFF_CALLBACK lets a list adapter compare old and
 * new lists, using toString text for identity and == for contents.
 */
package com.solvirix.scientificstudy.imageContent.model

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageContentDataModel {


    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("grade")
    @Expose
    var grade: Int = 0

    @SerializedName("subjectId")
    @Expose
    var subjectId: Int = 0

    @SerializedName("imagePath")
    @Expose
    var imagePath: String = ""

    /**
     * Gson fills this from either the totalQuestion or the questionCount key, whichever the JSON
     * carries.
     */
    @SerializedName("totalQuestion", alternate = ["questionCount"])
    @Expose
    var totalQuestion: String = ""

    @SerializedName("createdOnString")
    @Expose
    var createdOnString: String = ""

    @SerializedName("createdByName")
    @Expose
    var createdByName: String = ""

    @SerializedName("audioPath")
    @Expose
    var audioPath: String = ""

    @SerializedName("videoLink")
    @Expose
    var videoLink: String = ""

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

    @SerializedName("createdByStudentId")
    @Expose
    var createdByStudentId: Int = 0

    @SerializedName("createdBy")
    @Expose
    var createdBy: Int = 0
    @SerializedName("isSelected")
    @Expose
    var isSelected: Boolean? = null
    @SerializedName("obtainedMarks")
    @Expose
    var obtainedMarks: String? = null
    /**
     * Only the fields from id through shareModeName appear here. Fields such as createdByName,
     * totalQuestion, isSelected and obtainedMarks therefore have no effect on the text that
     * DIFF_CALLBACK compares.
     */
    override fun toString(): String {
        return "CollectionListModel(id=$id, title=$title, description=$description, grade=$grade, subjectId=$subjectId, imagePath=$imagePath, audioPath=$audioPath, videoLink=$videoLink, isPublic=$isPublic, isAllowEdit=$isAllowEdit, shareModeId=$shareModeId, shareModeName=$shareModeName)"
    }

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<ImageContentDataModel> = object : DiffUtil.ItemCallback<ImageContentDataModel>() {
            override fun areItemsTheSame(
                oldItem: ImageContentDataModel,
                newItem: ImageContentDataModel
            ): Boolean {
                // Two records with the same id but different titles count as different items.
                // Records that differ only in isSelected count as the same item.
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(
                oldItem: ImageContentDataModel,
                newItem: ImageContentDataModel
            ): Boolean {
                // The class defines no equals, so this compares references. A freshly parsed copy
                // with identical values gives false and its row is rebound, while the same
                // instance gives true even after its fields change in place.
                return oldItem == newItem
            }
        }
    }
}
