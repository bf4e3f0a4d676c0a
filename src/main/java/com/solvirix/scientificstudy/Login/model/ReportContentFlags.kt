/*
 * Id and text pair read from JSON; ArticalDataRes uses it for both its flag and flag-status lists.
 */
package com.solvirix.scientificstudy.Login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportContentFlags {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("value")
    var value: String? = null
}
