package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Login.model.LoginBean

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Sign-in. loginas is "owner" for the school's admin or "user" for the user the server is set to
 * sign in. The answer carries the user, the school, the school code and, for a parent, the children.
 */
interface LoginService {

    /**
     * loginAs goes in the query string; this POST carries no body.
     */
    @POST("/api/mobile/signin")
    fun signIn(@Query("loginas") loginAs: String): Call<LoginBean>
}
