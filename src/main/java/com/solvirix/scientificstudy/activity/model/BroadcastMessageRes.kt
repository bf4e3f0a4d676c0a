/*
 * Gson fills one of these for each entry of BroadcastMessageBean.data. Every field is nullable and
 * stays null when its key is missing.
 */
package com.solvirix.scientificstudy.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One broadcast message of the inbox, with its attachment if any.
 */
class BroadcastMessageRes {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("sendBy")
    var sendBy: String? = null

    /**
     * Kept as the server's raw text; nothing here parses it.
     */
    @Expose
    @SerializedName("sendDate")
    var sendDate: String? = null

    @Expose
    @SerializedName("filePath")
    var filePath: String? = null

    @Expose
    @SerializedName("fileName")
    var fileName: String? = null
}
