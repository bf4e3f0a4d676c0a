/*
 * Pairs the article payload under "data" with the user record under "user"; HelpArticalBean wraps
 * it.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Login.model.LoginBean

data class ArticalMainData(@SerializedName("data")
                var articalData: ArticalDataRes,
                @SerializedName("user")
                var user: LoginBean)
