package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.SptWall.model.SptWallBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The school wall (SptWall.activity.SptWallActivity).
 */
interface SptWallService {

    /** The school's posts of one type: "news", "event" or "notice", newest first. */
    @GET("/api/sptwall/getposts")
    fun getPosts(
        @Query("schoolid") schoolid: Int,
        @Query("academicyearid") academicyearid: Int,
        @Query("posttype") posttype: String
    ): Call<SptWallBean>
}
