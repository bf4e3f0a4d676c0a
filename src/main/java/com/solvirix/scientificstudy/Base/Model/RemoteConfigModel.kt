package com.solvirix.scientificstudy.Base.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Remote configuration of the server endpoints: each entry serves the schools it lists, and
 * default serves every other school.
 */
class RemoteConfigModel {
    /**
     * Null when the config gives no endpoints list.
     */
    @Expose
    @SerializedName("endpoints")
    var endpoints: List<EndpointModel>? = null

    @Expose
    @SerializedName("default")
    var default: String = ""
}

class EndpointModel {
    /** Lowercase school codes. */
    @Expose
    @SerializedName("schools")
    var schools: List<String> = ArrayList()

    /**
     * Null when an entry omits it; its schools then have no address from this entry.
     */
    @Expose
    @SerializedName("endpoint")
    var endpoint: String? = null
}
