/*
 * Help article entry from ArticalDataRes: a title, URL, help text, type and audience, all
 * free-form nullable strings that stay null when missing, so any filtering on type or audience
 * must handle null.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HelpArticle {
    @Expose
    @SerializedName("articleTitle")
    var articleTitle: String? = null

    @Expose
    @SerializedName("articleUrl")
    var articleUrl: String? = null

    @Expose
    @SerializedName("helpText")
    var helpText: String? = null

    @Expose
    @SerializedName("articleType")
    var articleType: String? = null

    @Expose
    @SerializedName("audience")
    var audience: String? = null
}
