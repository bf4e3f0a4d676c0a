package com.solvirix.scientificstudy.material.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.Base.Model.Bean;

/**
 * One learning item in full. Java, since callers read both bean.data and bean.getData().
 */
public class MaterialDetailBean extends Bean {

    /**
     * Null when the server sends no data, so getDetail checks it before setData.
     */
    @Expose
    @SerializedName("data")
    private MaterialDetailData data;

    public MaterialDetailData getData() {
        return data;
    }
}
