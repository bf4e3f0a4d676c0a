/*
 * Price option that is partly read from JSON and partly built in code. Gson fills the annotated
 * price, product id, name and subscription flag, while strPrice and isSelected hold display text
 * and selection state. Each constructor sets a different subset and leaves the rest at their
 * defaults.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceData {

    @Expose
    @SerializedName("price")
    var price: Int? = null

    var strPrice = ""

    @Expose
    @SerializedName("product_id")
    var productId = ""

    @Expose
    @SerializedName("name")
    var name: String? = null

    var isSelected = false

    @Expose
    @SerializedName("isSubscribe")
    var isSubscribed = false

    constructor(name: String?, productId: String) {
        this.name = name
        this.productId = productId
    }

    constructor(name: String?, price: String, productId: String) {
        this.name = name
        this.strPrice = price
        this.productId = productId
    }

    constructor(
        name: String?,
        strPrice: String,
        productId: String,
        isSelected: Boolean,
        isSubscribed: Boolean
    ) {
        this.name = name
        this.strPrice = strPrice
        this.productId = productId
        this.isSelected = isSelected
        this.isSubscribed = isSubscribed
    }

    override fun toString(): String {
        // Prints the Int price, not strPrice, so PriceData("Basic", "9", "p1") prints
        // PriceData(name=Basic, price=null).
        return "PriceData(name=$name, price=$price)"
    }
}
