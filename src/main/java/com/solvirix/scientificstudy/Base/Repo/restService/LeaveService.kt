/*
 * Asks the server whether a user approves leave at a school; the Call itself is nullable, so
 * callers must check it.
 */
package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.leave.model.IsApproverBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LeaveService {

    @GET("/api/leave/isapprover")
    fun IsApprover(
        @Query("schoolid") schoolId: Int,
        @Query("userid") userId: Int
    ): Call<IsApproverBean>?
}
