package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The question list's filter, sent as JSON in the searchFilter query: the master grade and
 * subject ids, as text.
 */
class FilterQuestion {
    /**
     * Gson writes both fields as JSON strings, so the ids go out quoted.
     */
    @Expose
    @SerializedName("grade")
    var grade: String = ""

    @Expose
    @SerializedName("subjectId")
    var subjectId: String = ""
}
