/*
 * Extends Bean with a data list of OtherClassDataModel that can be read but not reassigned, and
 * that stays null when the response has no such key.
 */
package com.solvirix.scientificstudy.classroom.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class OtherClassBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<OtherClassDataModel>? = null
        private set
}
