/*
 * Support contact details read by Gson, with every text field a nullable string and FAQ entries
 * nested as SupportFAQ objects under "supportFAQ". Any key missing from the JSON leaves its field
 * null, so readers must check each value before use.
 */
package com.solvirix.scientificstudy.Login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportAPus {

    @Expose
    @SerializedName("supportTitle")
    var supportTitle: String? = null

    @Expose
    @SerializedName("link")
    var link: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    @Expose
    @SerializedName("supportText")
    var supportText: String? = null

    @Expose
    @SerializedName("reportError")
    var reportError: String? = null

    @Expose
    @SerializedName("webinar")
    var webinar: String? = null

    @Expose
    @SerializedName("supportFAQ")
    var supportFAQ: List<SupportFAQ>? = null
}
