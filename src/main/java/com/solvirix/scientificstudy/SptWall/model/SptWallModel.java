package com.solvirix.scientificstudy.SptWall.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of the school wall (news, event or notice), as row_news_notice and row_event show it.
 * Observable because those bindings register it.
 */
public class SptWallModel extends BaseObservable {

    @Expose
    @SerializedName("Title")
    public String Title;

    @Expose
    @SerializedName("PostType")
    public String PostType;

    @Expose
    @SerializedName("Description")
    public String Description;

    /**
     * Dates and times stay the text the server sends; nothing here parses them.
     */
    @Expose
    @SerializedName("FeedDate")
    public String FeedDate;

    @Expose
    @SerializedName("Time")
    public String Time;

    @Expose
    @SerializedName("Startdate")
    public String Startdate;

    @Expose
    @SerializedName("Enddate")
    public String Enddate;
}
