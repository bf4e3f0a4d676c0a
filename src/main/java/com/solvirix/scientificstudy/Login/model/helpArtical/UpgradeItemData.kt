/*
 * One upgrade line item read from JSON, with an included value and description text, both
 * nullable.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpgradeItemData {
    @Expose
    @SerializedName("included")
    var included: String? = null
    @Expose
    @SerializedName("description")
    var description: String? = null


}
