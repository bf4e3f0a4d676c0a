/*
 * Retrofit endpoints for the members of a class: a parent's view of its subjects, its students and
 * its teachers. Each method returns a Call that the caller must enqueue or execute, and each
 * argument goes out as the lowercase query parameter named on it.
 */
package com.solvirix.scientificstudy.Base.Repo.restService

import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import com.solvirix.scientificstudy.Student.model.StudentBean
import com.solvirix.scientificstudy.classroom.model.MemberForTeacherBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface StudentService {

    /** Subjects of a child's class; a null mode is left out of the query. */
    @GET("/api/student/getsubjectsforparent")
    fun getSubjectsForParent(
        @Query("classid") classId: Int,
        @Query("mode") mode: String?,
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int
    ): Call<SubjectExamBean>

    /**
     * Sends only classid, with no school, academic year or user.
     */
    @GET("/api/student/getstudents")
    fun getStudents(@Query("classid") classId: Int): Call<StudentBean>

    /** The teachers of a class. */
    @GET("/api/student/getmemberforteacher")
    fun getMemberForTeacher(
        @Query("schoolid") schoolId: Int,
        @Query("academicyearid") academicyearId: Int,
        @Query("classid") classId: Int,
        @Query("userid") userId: Int
    ): Call<MemberForTeacherBean>
}
