package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Base.Model.Bean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths beginning with / replace the path of BASE_URL, so calls go to the server's root plus
 * /api/... whatever path BASE_URL ends in.
 */
interface AppSettingService {

    /**
     * Sends a broadcast message. model is the BroadCastRequest as JSON text; file is the optional
     * attachment and is left out when null.
     */
    @Multipart
    @POST("/api/mobile/broadcast/send")
    fun BroadcastMsgWithFile(
        @Part("model") model: RequestBody,
        @Part file: MultipartBody.Part?
    ): Call<Bean>
}
