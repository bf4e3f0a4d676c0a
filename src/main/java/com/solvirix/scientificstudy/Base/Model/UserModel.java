/*
 * Holds the signed-in user as Gson fills it from the sign-in answer; UserPreference keeps it as
 * userData. MainActivity reads roleTitle to tell admin, teacher and parent apart, shows firstName
 * and lastName, and rewrites studentId when a parent picks a child. The ids are boxed Integers, so
 * a field missing from the answer stays null rather than 0. businessType and isAllowUploadImages
 * are primitives and fall back to 0 and false.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.course.model.MappedELearningClass;

import java.util.List;

/**
 * The signed-in user. Java bean so Kotlin callers can use both userData.userId and
 * userData.getUserId().
 */
public class UserModel {

    /**
     * Null until sign-in fills it; a Kotlin caller that needs an Int must handle null.
     */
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
     * For a parent, MainActivity.onSiblingRowClick replaces this with the picked child's
     * StudentId, so it follows the selected child rather than the sign-in answer.
     */
    @Expose
    @SerializedName("studentId")
    private Integer studentId;

    @Expose
    @SerializedName("teacherId")
    private Integer teacherId;

    /** "Admin", "Teacher" or "Parent". */
    @Expose
    @SerializedName("roleTitle")
    private String roleTitle;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("userImagePath")
    private String userImagePath;

    @Expose
    @SerializedName("parentHelpdeskUrl")
    private String parentHelpdeskUrl;

    /** "free" or the name of a paid plan. */
    @Expose
    @SerializedName("subscription")
    private String subscription;

    /**
     * A primitive, so an answer without it reads as 0.
     */
    @Expose
    @SerializedName("businessType")
    private int businessType;

    /**
     * Its getter is isAllowUploadImages() and its setter is setAllowUploadImages(), so Kotlin sees
     * it as the property isAllowUploadImages.
     */
    @Expose
    @SerializedName("isAllowUploadImages")
    private boolean isAllowUploadImages;

    /**
     * Null when the answer leaves it out, not an empty list.
     */
    @Expose
    @SerializedName("mappedELearningClass")
    private List<MappedELearningClass> mappedELearningClass;

    /** Screen-side flag, not sent by the server. */
    private transient boolean isLoading;

    /**
     * May return null, as the other boxed id getters may.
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

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public void setRoleTitle(String roleTitle) {
        this.roleTitle = roleTitle;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public String getParentHelpdeskUrl() {
        return parentHelpdeskUrl;
    }

    public void setParentHelpdeskUrl(String parentHelpdeskUrl) {
        this.parentHelpdeskUrl = parentHelpdeskUrl;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns false when the answer had no isAllowUploadImages value.
     */
    public boolean isAllowUploadImages() {
        return isAllowUploadImages;
    }

    public void setAllowUploadImages(boolean allowUploadImages) {
        isAllowUploadImages = allowUploadImages;
    }

    public List<MappedELearningClass> getMappedELearningClass() {
        return mappedELearningClass;
    }

    public void setMappedELearningClass(List<MappedELearningClass> mappedELearningClass) {
        this.mappedELearningClass = mappedELearningClass;
    }

    /**
     * A transient field, so Gson neither reads it from an answer nor writes it out; it starts
     * false with every new or parsed UserModel.
     */
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
