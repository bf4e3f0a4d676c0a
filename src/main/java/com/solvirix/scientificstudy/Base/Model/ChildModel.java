/*
 * Holds one child of a parent as Gson fills it from the sign-in answer or the sibling list;
 * MainActivity.onSiblingRowClick turns StudentId, classId and ClassName into the user's studentId
 * and the selected ClassModel.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.course.model.MappedELearningClass;

import java.util.List;

/**
 * A parent's child, as the login and the sibling list give it.
 */
public class ChildModel {

    @Expose
    @SerializedName("StudentId")
    public int StudentId;

    @Expose
    @SerializedName("Name")
    public String Name;

    @Expose
    @SerializedName("ClassName")
    public String ClassName;
    public int classId;

    @Expose
    @SerializedName("studentImagePath")
    public String studentImagePath;

    @Expose
    @SerializedName("studentHelpdeskLink")
    public String studentHelpdeskLink;

    @Expose
    @SerializedName("mappedELearningClass")
    public List<MappedELearningClass> mappedELearningClass;
}
