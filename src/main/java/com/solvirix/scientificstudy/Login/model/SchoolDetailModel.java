package com.solvirix.scientificstudy.Login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's school. Callers read both schoolData.SubDomain and schoolData.subDomain.
 */
public class SchoolDetailModel {

    @Expose
    @SerializedName("SubDomain")
    public String SubDomain;
    public String schoolName, logo;

    public String getSubDomain() {
        return SubDomain;
    }

    public void setSubDomain(String subDomain) {
        SubDomain = subDomain;
    }
}
