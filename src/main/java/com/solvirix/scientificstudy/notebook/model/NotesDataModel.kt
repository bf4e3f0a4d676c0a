/*
 * A note as the server sends it, read by Gson from JSON keys that match the property names, with a
 * DiffUtil callback for lists of notes. Fields not sent stay 0 or empty.
 */
package com.solvirix.scientificstudy.notebook.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotesDataModel {
    @Expose
    @SerializedName("id")
    var id:Int=0
    @Expose
    @SerializedName("notebookId")
    var notebookId:Int=0
    @Expose
    @SerializedName("title")
    var title:String=""
    @Expose
    @SerializedName("notes")
    var notes:String=""
    @Expose
    @SerializedName("createdOnString")
    var createdOnString:String=""
    @Expose
    @SerializedName("createdBy")
    var createdBy:String=""
    @Expose
    @SerializedName("createdByName")
    var createdByName:String=""
    @Expose
    @SerializedName("createdByStudentId")
    var createdByStudentId:Int=0

    companion object{

        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<NotesDataModel> = object : DiffUtil.ItemCallback<NotesDataModel>() {
            override fun areItemsTheSame(
                oldItem: NotesDataModel,
                newItem: NotesDataModel
            ): Boolean {
                // Compares the whole toString text, so two notes count as one item only when all
                // eight fields agree; a note with an edited title counts as a new item.
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(
                oldItem: NotesDataModel,
                newItem: NotesDataModel
            ): Boolean {
                return oldItem==newItem
            }
        }
    }

    /**
     * Prints all eight fields; DIFF_CALLBACK uses this text to match items, so adding a field here
     * changes how list updates are matched.
     */
    override fun toString(): String {
        return "NotesDataModel(id=$id, notebookId=$notebookId, title='$title', notes='$notes', createdOnString='$createdOnString', createdBy='$createdBy', createdByName='$createdByName', createdByStudentId=$createdByStudentId)"
    }


}
