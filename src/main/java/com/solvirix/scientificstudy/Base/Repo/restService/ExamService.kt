package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Int parameters are always sent, 0 included. Only the nullable mode can be left out.
 */
interface ExamService {

    /** Subjects of a class as a teacher or admin sees them; a null mode is left out. */
    @GET("/api/exam/getsubjectsandexams")
    fun getSubjectsAndExams(
        @Query("classid") classId: Int,
        @Query("userid") userId: Int,
        @Query("mode") mode: String?,
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int
    ): Call<SubjectExamBean>
}
