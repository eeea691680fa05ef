/*
 * Holds a TYPE_NAME and a SEQ_ID, read and written by Gson under those keys. The getters return
 * null for any key absent from the source JSON.
 */
package com.obrivex.tagging.model.tags.add_tag_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagType {

    @SerializedName("TYPE_NAME")
    @Expose
    private String TYPE_NAME;
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }
}
