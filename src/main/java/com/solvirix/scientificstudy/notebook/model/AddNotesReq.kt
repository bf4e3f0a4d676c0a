/*
 * Request body for adding a note, written by Gson under the SerializedName keys; title starts as
 * the string "0" rather than empty.
 */
package com.solvirix.scientificstudy.notebook.model

import com.google.gson.annotations.SerializedName

class AddNotesReq {
 @SerializedName("Id")
 var id: Int = 0
 @SerializedName("NotebookId")
 var notebookId: Int = 0
 @SerializedName("StudentId")
 var studentId: Int = 0
 @SerializedName("UserId")
 var userId: Int = 0
 @SerializedName("Title") var title: String = "0"
 @SerializedName("Notes") var notes: String = ""
}
