/*
 * Groups upgrade items under one category name, filled by Gson from the category and item keys.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpgradeData {
    @Expose
    @SerializedName("category")
    var category: String? = null
    @Expose
    @SerializedName("item")
    var item: List<UpgradeItemData>? = null


}
