/*
 * Gson fills the public fields from the JSON keys Id, Name and ImagePath; Id is a boxed Integer,
 * so it stays null when the key is absent.
 */
package com.solvirix.scientificstudy.classroom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A teacher who teaches in a class.
 */
public class MemberForTeacherModel {

    @Expose
    @SerializedName("Id")
    public Integer Id;

    @Expose
    @SerializedName("Name")
    public String Name;

    @Expose
    @SerializedName("ImagePath")
    public String ImagePath;
}
