/*
 * A plain Gson model of a topic's fields. Each field is a String that starts as "", so an unset
 * field is still written as an empty string rather than left null.
 */
package com.solvirix.scientificstudy.question.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The topic to add or edit, sent as JSON in the model query of IService.addTopic. An empty id adds a
 * new topic. The ids are text, as the callers send them.
 */
public class TopicReq {
    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("schoolId")
    private String schoolId = "";

    @Expose
    @SerializedName("userId")
    private String userId = "";

    /**
     * Sent beside userId as its own key; the two are set separately by the callers.
     */
    @Expose
    @SerializedName("studentId")
    private String studentId = "";

    @Expose
    @SerializedName("title")
    private String title = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("eLearningClassId")
    private String eLearningClassId = "";

    @Expose
    @SerializedName("eLearningSubjectId")
    private String eLearningSubjectId = "";

    /**
     * Sent as text like the ids, not as a number.
     */
    @Expose
    @SerializedName("shareModeId")
    private String shareModeId = "";

    /**
     * The accessors do no checks. A null passed to a setter replaces the "" default, and with
     * Gson's default settings that key is then left out of the JSON.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getELearningClassId() {
        return eLearningClassId;
    }

    public void setELearningClassId(String eLearningClassId) {
        this.eLearningClassId = eLearningClassId;
    }

    public String getELearningSubjectId() {
        return eLearningSubjectId;
    }

    public void setELearningSubjectId(String eLearningSubjectId) {
        this.eLearningSubjectId = eLearningSubjectId;
    }

    public String getShareModeId() {
        return shareModeId;
    }

    public void setShareModeId(String shareModeId) {
        this.shareModeId = shareModeId;
    }
}
