/*
 * Response wrapper built on Bean whose data holds a LibFolderModel. getAllLibrary serialises that
 * model back to JSON and reads each property except folderList as a MyLibCommonModel.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean
import org.json.JSONObject

class FolderBean : Bean() {
    @SerializedName("data")
    @Expose
    val data: LibFolderModel? = null

    // Turns every entry of data except "folderList" into a MyLibCommonModel.
    fun getAllLibrary(): ArrayList<MyLibCommonModel> {
        val result = ArrayList<MyLibCommonModel>()

        // A round trip through Gson turns each non-null property of LibFolderModel into a key. If
        // data is null, toJson yields the text null and the JSONObject constructor throws
        // JSONException.
        val jsonObject = JSONObject(Gson().toJson(data))

        val iterator = jsonObject.keys()

        while (iterator.hasNext()) {
            val key = iterator.next()

            if (key != "folderList") {
                // Throws JSONException if a property other than folderList is not a JSON object,
                // such as a number or a list.
                val myLibCommonModelJson = jsonObject.getJSONObject(key)

                result.add(
                    Gson().fromJson(
                        myLibCommonModelJson.toString(), MyLibCommonModel::class.java
                    )
                )
            }
        }

        // Empty when data has no properties besides folderList.
        return result

    }
}
