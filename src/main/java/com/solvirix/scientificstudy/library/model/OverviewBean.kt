/*
 * Server response carrying a library overview in data, alongside the fields inherited from Bean.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class OverviewBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: OverviewDataModel? = null
}
