/*
 * Holds one upgrade banner that Gson fills from JSON, including a list of price entries, and
 * supplies a DiffUtil callback used to compare banners in lists.
 */
package com.solvirix.scientificstudy.Login.model.helpArtical

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpgradeBannerData {
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("imagePath")
    var imagePath: String? = null
    @Expose
    @SerializedName("paragraph")
    var paragraph: String? = null
    @Expose
    @SerializedName("color")
    var color: String? = null
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("price")
    var price: List<PriceData>? = null

    override fun toString(): String {
        return "UpgradeBannerData(title=$title, imagePath=$imagePath, paragraph=$paragraph, color=$color, type=$type, price=$price)"
    }

    companion object {

        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<UpgradeBannerData> = object : DiffUtil.ItemCallback<UpgradeBannerData>() {
            override fun areItemsTheSame(oldItem: UpgradeBannerData, newItem: UpgradeBannerData): Boolean {
                // Identity is the full toString text of every field, with price printed through
                // each element's own toString.
                return oldItem.toString() == newItem.toString()
            }

            override fun areContentsTheSame(oldItem: UpgradeBannerData, newItem: UpgradeBannerData): Boolean {
                // The class does not override equals, so this compares references, and a new
                // instance with equal fields still counts as changed content.
                return oldItem == newItem
            }
        }
    }


}
