package com.solvirix.scientificstudy.Student.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A student of a class, as the member list shows it.
 */
public class StudentModel {

    /**
     * Id and ParentUserId are boxed, so a missing key leaves them null rather than zero.
     */
    @Expose
    @SerializedName("Id")
    public Integer Id;

    @Expose
    @SerializedName("Name")
    public String Name;

    @Expose
    @SerializedName("ImagePath")
    public String ImagePath;

    @Expose
    @SerializedName("AdmissionNo")
    public String AdmissionNo;

    @Expose
    @SerializedName("ParentUserId")
    public Integer ParentUserId;
}
