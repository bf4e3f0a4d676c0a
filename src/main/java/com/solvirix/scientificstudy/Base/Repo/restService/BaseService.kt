package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Base.Model.ClassBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * School-wide lists an admin works with.
 */
interface BaseService {

    /** Every class section of the school in the academic year. */
    @GET("/api/class/getclasses")
    fun getClasses(
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int
    ): Call<ClassBean>
}
