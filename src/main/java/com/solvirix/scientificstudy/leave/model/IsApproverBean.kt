/*
 * Gson models for the approver check: the response's data holds a single IsApprover flag, which
 * defaults to false when the field is missing.
 */
package com.solvirix.scientificstudy.leave.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * Whether the user approves leave requests.
 */
class IsApproverBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: IsApproverModel = IsApproverModel()
}

class IsApproverModel {
    @SerializedName("IsApprover")
    @Expose
    var IsApprover: Boolean = false
}
