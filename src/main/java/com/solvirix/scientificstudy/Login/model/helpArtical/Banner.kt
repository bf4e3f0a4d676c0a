/*
 * Banner entry from the "banners" list of ArticalDataRes: image URL, title and help text, each
 * null when absent.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Banner {
    @Expose
    @SerializedName("bannerUrl")
    var bannerUrl: String? = null

    @Expose
    @SerializedName("helpText")
    var helpText: String? = null

    @Expose
    @SerializedName("bannerTitle")
    var bannerTitle: String? = null
}
