/*
 * Holds one student's entry, which Gson fills from five nullable JSON keys. DIFF_CALLBACK lets a
 * RecyclerView list adapter match old and new lists. It treats two entries as the same item when
 * their toString text matches, and it compares their contents with ==.
 */
package com.solvirix.scientificstudy.practice.model

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionOfStudentData {

    @SerializedName("studentId")
    @Expose
    var studentId: Int? = null
    @SerializedName("studentName")
    @Expose
    var studentName: String? = null
    @SerializedName("obtainedMarks")
    @Expose
    var obtainedMarks: Int? = null
    @SerializedName("responseCount")
    @Expose
    var responseCount: Int? = null
    @SerializedName("submittedOnString")
    @Expose
    var submittedOnString: String? = null

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<CollectionOfStudentData> =
            object : DiffUtil.ItemCallback<CollectionOfStudentData>() {
                override fun areItemsTheSame(
                    oldItem: CollectionOfStudentData, newItem: CollectionOfStudentData
                ): Boolean {
                    // The text includes all five fields, so entries are the same item only when
                    // every field is equal. For example, the same studentId with marks changed
                    // from 3 to 5 counts as a different item.
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(
                    oldItem: CollectionOfStudentData, newItem: CollectionOfStudentData
                ): Boolean {
                    // This class does not override equals, so == compares references. Separately
                    // parsed entries with equal fields therefore count as the same item with
                    // changed contents.
                    return oldItem == newItem
                }
            }
    }

    /**
     * This string serves as the identity key in areItemsTheSame.
     */
    override fun toString(): String {
        return "CollectionOfStudentData(studentId=$studentId, studentName=$studentName, obtainedMarks=$obtainedMarks, responseCount=$responseCount, submittedOnString=$submittedOnString)"
    }
}
