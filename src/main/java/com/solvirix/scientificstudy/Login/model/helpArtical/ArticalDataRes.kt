/*
 * Payload Gson fills from the "data" object of ArticalMainData, gathering support contacts,
 * upgrade offers, templates, help articles, report flags and banners as nullable lists. Three of
 * the lists have private setters, so only Gson's reflective field writes or this class can assign
 * them. Several property names differ from their JSON keys, and @SerializedName bridges each gap.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Login.model.ReportContentFlags
import com.solvirix.scientificstudy.Login.model.ReportFlag
import com.solvirix.scientificstudy.Login.model.SupportAPus

class ArticalDataRes {

    @Expose
    @SerializedName("supportAPI")
    var supportAPI: List<SupportAPus>? = null

    @Expose
    @SerializedName("upgrade")
    var upgrade: List<UpgradeData>? = null
        private set

    @Expose
    @SerializedName("upgradeBanner")
    var upgradeBanner: List<UpgradeBannerData>? = null
        private set

    @Expose
    @SerializedName("questionTemplates")
    var questionTemplate: List<QuestionTemplate>? = null
        private set

    @Expose
    @SerializedName("helpArticles")
    var helpArticles: List<HelpArticle>? = null

    @Expose
    @SerializedName("reportContentFlags")
    var reportContentFlags: List<ReportContentFlags>? = null

    @Expose
    @SerializedName("reportContentFlagStatus")
    var reportContentFlagStatus: List<ReportContentFlags>? = null

    @Expose
    @SerializedName("banners")
    var banners: List<Banner>? = null

    /**
     * The property name differs from the JSON key "flag", which only this annotation links.
     */
    @Expose
    @SerializedName("flag")
    var reportFlag: List<ReportFlag>? = null

}
