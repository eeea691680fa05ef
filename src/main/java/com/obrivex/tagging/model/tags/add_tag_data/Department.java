/*
 * Pairs a DEPARTMENT_NAME string with its SEQ_ID, mapped by Gson under those exact keys. The
 * getters and setters store and return values unchanged.
 */
package com.obrivex.tagging.model.tags.add_tag_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Department {

    @SerializedName("DEPARTMENT_NAME")
    @Expose
    private String DEPARTMENT_NAME;
    /**
     * An Integer rather than an int, so a missing key yields null.
     */
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public String getDEPARTMENT_NAME() {
        return DEPARTMENT_NAME;
    }

    public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
        this.DEPARTMENT_NAME = DEPARTMENT_NAME;
    }
}
