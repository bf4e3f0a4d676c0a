/*
 * Holds an item name and a count, both nullable, which Gson maps from the itemName and itemCount
 * keys; the Parcel helpers write and read them as one ordered pair.
 */
package com.solvirix.scientificstudy.library.model

import android.os.Parcel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OverviewSubItem {

    @SerializedName("itemName")
    @Expose
    var itemName: String? = null
    @SerializedName("itemCount")
    @Expose
    var itemCount: Int? = null

    constructor()

    /**
     * Reads must match the order in writeToParcel: name first, then count.
     */
    protected constructor(`in`: Parcel) {
        this.itemName = `in`.readValue(String::class.java.classLoader) as String?
        this.itemCount = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(itemName)
        dest.writeValue(itemCount)
    }

    /**
     * Returns 0, so no special contents are flagged.
     */
    fun describeContents(): Int {
        return 0
    }

}
