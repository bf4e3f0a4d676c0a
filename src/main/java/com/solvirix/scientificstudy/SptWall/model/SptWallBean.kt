/*
 * Gson reads the school wall response into this Bean; data holds SptWallModel posts and stays null
 * without a data key.
 */
package com.solvirix.scientificstudy.SptWall.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class SptWallBean : Bean() {
    @SerializedName("data")
    @Expose
    var data: List<SptWallModel>? = null
}
