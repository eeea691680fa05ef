/*
 * Gson target for one named total, filled from the tagName and value JSON fields and read back
 * only through getters.
 */
package com.obrivex.utilities.model.livedata;

import com.google.gson.annotations.SerializedName;

/**
 * One total of the "TransferTagsTotal" push: a tag name and its value.
 */
public class TagTypesValuesResponse {

    @SerializedName("tagName")
    private String tagName;

    /**
     * Primitive, so a missing or null JSON value reads as 0.0.
     */
    @SerializedName("value")
    private double value;

    public String getTagName() {
        return tagName;
    }

    public double getValue() {
        return value;
    }
}
