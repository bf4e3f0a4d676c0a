/*
 * Request body for library content whose properties Gson writes under the capitalized keys given
 * in @SerializedName, with every field starting as an empty string.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LibContentReq {

    @Expose
    @SerializedName("SchoolId")
    var schoolId: String = ""

    @Expose
    @SerializedName("UserId")
    var userId: String = ""

    @Expose
    @SerializedName("LibraryName")
    var libraryName: String = ""

    @Expose
    @SerializedName("LibraryLogo")
    var libraryLogo: String = ""

    @Expose
    @SerializedName("LibraryImage")
    var libraryImage: String = ""

    @Expose
    @SerializedName("LibraryDescription")
    var libraryDescription: String = ""

    @Expose
    @SerializedName("CategoryName")
    var categoryName: String = ""

    @Expose
    @SerializedName("SubCategoryName")
    var subCategoryName: String = ""

}
