package com.solvirix.scientificstudy.Login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ChildModel
import com.solvirix.scientificstudy.Base.Model.UserModel

/**
 * Answer of a sign-in: the user, the school and, for a parent, the children.
 */
class LoginBean : Bean() {
    @Expose
    @SerializedName("user")
    var user: UserModel? = null

    @Expose
    @SerializedName("school")
    var school: SchoolDetailModel? = null

    @Expose
    @SerializedName("schoolCode")
    var schoolCode: String? = null

    @Expose
    @SerializedName("children")
    var children: List<ChildModel>? = null
}
