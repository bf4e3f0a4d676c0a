package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Base.Model.ClassBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both calls take the same three ids in the same order; they differ in path and in which classes
 * come back.
 */
interface TeacherService {

    /** The classes the teacher teaches a subject in. */
    @GET("/api/teacher/getmyclasses")
    fun GetMyClasses(
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int,
        @Query("userid") userId: Int
    ): Call<ClassBean>

    /** Every class of the teacher, those taught and those the teacher is class teacher of. */
    @GET("/api/teacher/getmyallclasses")
    fun getMyAllClasses(
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int,
        @Query("userid") userId: Int
    ): Call<ClassBean>
}
