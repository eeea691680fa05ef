/*
 * Pairs an AREA_NAME string with its SEQ_ID, which Gson reads and writes under those exact keys.
 * Either field stays null if its key is absent.
 */
package com.obrivex.tagging.model.tags.add_tag_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Area {

    @SerializedName("AREA_NAME")
    @Expose
    private String AREA_NAME;
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }
}
