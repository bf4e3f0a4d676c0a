/*
 * Extends Bean with a Gson-mapped data list of ShareModeModel, which stays null when the key is
 * absent.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class ShareModeBean : Bean() {
    @SerializedName("data")
    @Expose
    val data: List<ShareModeModel>? = null
}
