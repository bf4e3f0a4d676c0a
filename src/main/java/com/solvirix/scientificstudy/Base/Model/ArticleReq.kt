package com.solvirix.scientificstudy.Base.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the help-article request: whose help, support and upgrade data to send.
 */
class ArticleReq {
    /**
     * Unset ids go out as 0. A null RoleTitle is left out, following Gson's default of skipping
     * nulls.
     */
    @Expose
    @SerializedName("UserId")
    var userId: Int = 0

    @Expose
    @SerializedName("SchoolId")
    var schoolId: Int = 0

    @Expose
    @SerializedName("RoleTitle")
    var roleTitle: String? = null
}
