/*
 * Holds the fields of a new comment on a post, which Gson writes out under the capitalised JSON
 * keys given by each SerializedName annotation.
 */
package com.solvirix.scientificstudy.discussion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostCommentModelReq {
    @SerializedName("AcademicYearId")
    @Expose
    var academicYearId: Int? = null

    @SerializedName("Comment")
    @Expose
    var comment: String? = null

    @SerializedName("CommentedBy")
    @Expose
    var commentedBy: Int? = null

    @SerializedName("PostId")
    @Expose
    var postId: Int? = null

    /**
     * Post type is sent as free text, unlike the numeric ids around it.
     */
    @SerializedName("PostType")
    @Expose
    var postType: String? = null

    @SerializedName("SchoolId")
    @Expose
    var schoolId: Int? = null

    @SerializedName("StudentId")
    @Expose
    var studentId: Int? = null
}
