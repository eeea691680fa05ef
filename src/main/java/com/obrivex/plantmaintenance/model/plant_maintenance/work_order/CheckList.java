/*
 * Maps one JSON object describing a checklist activity onto typed fields through Gson, each field
 * read from the key that matches its name. The class holds only plain values with matching getters
 * and setters, so any key missing from the JSON leaves its field null.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.work_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckList {

    @Expose
    @SerializedName("SEQ_ID")
    private Integer SEQ_ID;

    @Expose
    @SerializedName("AUG_EQUIPMENT_TYPES_SEQ_ID")
    private Integer AUG_EQUIPMENT_TYPES_SEQ_ID;

    @Expose
    @SerializedName("ACTIVITY_NAME")
    private String ACTIVITY_NAME;

    @Expose
    @SerializedName("DESCRIPTION")
    private String DESCRIPTION;

    /**
     * ACTIVE is a boxed Boolean, so it can be true, false, or null when the key is absent. Using
     * it directly in a condition unboxes it and throws on null.
     */
    @Expose
    @SerializedName("ACTIVE")
    private Boolean ACTIVE;

    /**
     * Both date fields keep the raw JSON text, and CREATED_BY and MODIFIED_BY hold plain Integer
     * ids. No date parsing or user lookup happens in this class.
     */
    @Expose
    @SerializedName("CREATED_DATE")
    private String CREATED_DATE;

    @Expose
    @SerializedName("CREATED_BY")
    private Integer CREATED_BY;

    @Expose
    @SerializedName("MODIFIED_DATE")
    private String MODIFIED_DATE;

    @Expose
    @SerializedName("MODIFIED_BY")
    private Integer MODIFIED_BY;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public Integer getAUG_EQUIPMENT_TYPES_SEQ_ID() {
        return AUG_EQUIPMENT_TYPES_SEQ_ID;
    }

    public void setAUG_EQUIPMENT_TYPES_SEQ_ID(Integer AUG_EQUIPMENT_TYPES_SEQ_ID) {
        this.AUG_EQUIPMENT_TYPES_SEQ_ID = AUG_EQUIPMENT_TYPES_SEQ_ID;
    }

    public String getACTIVITY_NAME() {
        return ACTIVITY_NAME;
    }

    public void setACTIVITY_NAME(String ACTIVITY_NAME) {
        this.ACTIVITY_NAME = ACTIVITY_NAME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public Boolean getACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(Boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(Integer CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public Integer getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(Integer MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }
}
