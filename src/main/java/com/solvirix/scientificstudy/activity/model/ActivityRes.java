package com.solvirix.scientificstudy.activity.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of the activity tab. data is kept as raw JSON: a list of ActivityData that the screen
 * parses by card type.
 */
public class ActivityRes {

    @Expose
    @SerializedName("cardType")
    private String cardType;

    /**
     * Kept as a JsonElement so each card type can be parsed into its own shape. It may be null or
     * not an array.
     */
    @Expose
    @SerializedName("data")
    private JsonElement data;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
