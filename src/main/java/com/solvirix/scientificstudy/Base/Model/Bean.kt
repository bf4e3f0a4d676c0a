package com.solvirix.scientificstudy.Base.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of every server answer: rcode 100 is success, 502 an error or no data, with msg to show.
 */
open class Bean {
    /**
     * Stays null when the answer has no rcode, so compare it null-safely.
     */
    @SerializedName("rcode")
    @Expose
    var rcode: Int? = null

    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
