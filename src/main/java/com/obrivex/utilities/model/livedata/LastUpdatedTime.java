/*
 * Gson model holding one string read from the JSON key "UpdatedTime"; the setter and getter only
 * store and return it unchanged.
 */
package com.obrivex.utilities.model.livedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastUpdatedTime {

    @SerializedName("UpdatedTime")
    @Expose
    private String LastUpdatedTime;

    public void setLastUpdatedTime(String lastUpdatedTime) {
        LastUpdatedTime = lastUpdatedTime;
    }

    public String getLastUpdatedTime() {
        return LastUpdatedTime;
    }
}
