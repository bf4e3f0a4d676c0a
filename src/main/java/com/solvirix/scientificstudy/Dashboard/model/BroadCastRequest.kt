package com.solvirix.scientificstudy.Dashboard.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A broadcast message to send: to "parents" of the comma-joined classIds, or to "staff".
 */
class BroadCastRequest {
    @SerializedName("academicYearId")
    @Expose
    var academicYearId: Int? = null

    @SerializedName("userId")
    @Expose
    var userId: Int? = null

    @SerializedName("schoolId")
    @Expose
    var schoolId: Int? = null

    @SerializedName("audience")
    @Expose
    var audience: String? = null

    @SerializedName("classIds")
    @Expose
    var classIds: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("messageSendType")
    @Expose
    var messageSendType: String? = null
}
