/*
 * Response root built on Bean; its "data" key yields ArticalMainData, which only Gson or this
 * class can set.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class HelpArticalBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: ArticalMainData? = null
        private set
}
