/*
 * Wraps the list of comments that Gson reads from a response's "data" key.
 */
package com.solvirix.scientificstudy.discussion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostCommentBean {
    @SerializedName("data")
    @Expose
    var data: List<PostCommentResponse>? = null
        private set
}
