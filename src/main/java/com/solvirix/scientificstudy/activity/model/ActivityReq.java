/*
 * Request body for the activity tab. Gson writes it with the keys given in @SerializedName, and
 * every field carries @Expose, so each one is written even when the Gson in use leaves out
 * unexposed fields. The ids are boxed Integers, so a caller can leave one unset, and under Gson's
 * default settings a null field is left out of the JSON rather than sent as null.
 */
package com.solvirix.scientificstudy.activity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the activity-tab request: whose activity, for which date, class and subject.
 */
public class ActivityReq {

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("schoolId")
    private Integer schoolId;

    @Expose
    @SerializedName("academicyearId")
    private Integer academicyearId;

    /**
     * Sent as the caller formats it; nothing here checks or converts the date.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("classId")
    private Integer classId;

    @Expose
    @SerializedName("subjectId")
    private Integer subjectId;

    @Expose
    @SerializedName("studentId")
    private Integer studentId;

    /**
     * The getters and setters only read and write the field, with no checks or defaults.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public Integer getAcademicyearId() {
        return academicyearId;
    }

    public void setAcademicyearId(Integer academicyearId) {
        this.academicyearId = academicyearId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }
}
