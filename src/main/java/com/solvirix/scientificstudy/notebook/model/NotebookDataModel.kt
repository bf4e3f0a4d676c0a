/*
 * Describes one notebook as read by Gson, with every field nullable since any key may be missing.
 * DIFF_CALLBACK lets a list adapter compare notebooks: two are the same item when their toString
 * texts match, and those texts cover every field. They have the same contents only when they are
 * the same object, since the class does not override equals.
 */
package com.solvirix.scientificstudy.notebook.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotebookDataModel {

    @SerializedName("academicYearId")
    @Expose
    var academicYearId: Int? = null
    @SerializedName("createdBy")
    @Expose
    var createdBy: Int? = null
    @SerializedName("createdByName")
    @Expose
    var createdByName: String? = null
    /**
     * Typed Any, so its runtime type follows whatever JSON value arrives.
     */
    @SerializedName("createdByStudentId")
    @Expose
    var createdByStudentId: Any? = null
    @SerializedName("createdOnString")
    @Expose
    var createdOnString: String? = null
    @SerializedName("designSettings")
    @Expose
    var designSettings: String? = null
    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("notebookName")
    @Expose
    var notebookName: String? = null
    @SerializedName("notesCount")
    @Expose
    var notesCount: Int? = null
    @SerializedName("schoolId")
    @Expose
    var schoolId: Int? = null
    @SerializedName("sharingLink")
    @Expose
    var sharingLink: String? = null
    @SerializedName("tags")
    @Expose
    var tags: String? = null
    @SerializedName("eLearningClassId")
    @Expose
    private var eLearningClassId: Any? = null
    @SerializedName("eLearningSubjectId")
    @Expose
    private var eLearningSubjectId: Any? = null

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<NotebookDataModel> = object : DiffUtil.ItemCallback<NotebookDataModel>() {
            override fun areItemsTheSame(oldItem: NotebookDataModel, newItem: NotebookDataModel): Boolean {
                // Because toString lists every field, any change to a field, such as notesCount
                // going from 3 to 4, makes the item count as a different one rather than a changed
                // one.
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(oldItem: NotebookDataModel, newItem: NotebookDataModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun toString(): String {
        return "NotebookDataModel(id=$id, schoolId=$schoolId, academicYearId=$academicYearId, notebookName=$notebookName, tags=$tags, designSettings=$designSettings, sharingLink=$sharingLink, createdOnString=$createdOnString, createdBy=$createdBy, createdByName=$createdByName, createdByStudentId=$createdByStudentId, eLearningClassId=$eLearningClassId, eLearningSubjectId=$eLearningSubjectId, notesCount=$notesCount)"
    }


}
