/*
 * Models one comment as the server returns it, with camel-case keys, and supplies the DiffUtil
 * callback a list adapter can use to compare such comments. Gson fills the fields through
 * reflection, so the private setters keep other code from changing them without blocking
 * deserialization.
 */
package com.solvirix.scientificstudy.discussion.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostCommentResponse {
    @SerializedName("academicYearId")
    @Expose
    var academicYearId: Int? = null
        private set

    @SerializedName("comment")
    @Expose
    var comment: String? = null
        private set

    @SerializedName("commentedBy")
    @Expose
    var commentedBy: Int? = null
        private set

    @SerializedName("commentedByName")
    @Expose
    var commentedByName: String? = null
        private set

    @SerializedName("commentedOn")
    @Expose
    var commentedOn: String? = null
        private set

    @SerializedName("id")
    @Expose
    var id: Int? = null
        private set

    @SerializedName("postId")
    @Expose
    var postId: Int? = null
        private set

    @SerializedName("postType")
    @Expose
    var postType: String? = null
        private set

    @SerializedName("schoolId")
    @Expose
    var schoolId: Int? = null
        private set

    @SerializedName("studentId")
    @Expose
    var studentId: Int? = null
        private set

    /**
     * Lists every field, so the callback below can compare items by this text.
     */
    override fun toString(): String {
        return "PostCommentResponse(id=$id, schoolId=$schoolId, academicYearId=$academicYearId, postId=$postId, postType=$postType, comment=$comment, studentId=$studentId, commentedOn=$commentedOn, commentedBy=$commentedBy, commentedByName=$commentedByName)"
    }

    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<PostCommentResponse> =
            object : DiffUtil.ItemCallback<PostCommentResponse>() {
                override fun areItemsTheSame(
                    oldItem: PostCommentResponse,
                    newItem: PostCommentResponse
                ): Boolean {
                    // Items match only when all ten fields render alike; two comments with id 5
                    // but texts "a" and "b" give different strings and count as different items.
                    return oldItem.toString() == newItem.toString()
                }

                override fun areContentsTheSame(
                    oldItem: PostCommentResponse,
                    newItem: PostCommentResponse
                ): Boolean {
                    // The class overrides no equals, so this is identity: only the same instance
                    // counts as unchanged content.
                    return oldItem == newItem
                }
            }
    }
}
