/*
 * Holds one tag record as flat JSON fields that Gson fills and writes by key, with plain getters
 * and setters and no logic between them. Each @SerializedName value matches its field name
 * exactly, so the JSON must use these upper-case keys as written. The numbers and the flag are
 * boxed types, so a key missing from the JSON leaves its field null rather than 0 or false.
 */
package com.obrivex.tagging.model.tag_audios;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagAudios {

    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;
/**
 * Only a bare Integer is held here. No related object is loaded, linked or checked against it.
 */
@SerializedName("AUG_TAG_TYPES_SEQ_ID")
    @Expose
    private Integer AUG_TAG_TYPES_SEQ_ID;
    @SerializedName("AUG_AREAS_SEQ_ID")
    @Expose
    private Integer AUG_AREAS_SEQ_ID;
    @SerializedName("AUG_DEPARTMENT_SEQ_ID")
    @Expose
    private Integer AUG_DEPARTMENT_SEQ_ID;
    @SerializedName("AUG_EMPLOYEES_SEQ_ID")
    @Expose
    private Integer AUG_EMPLOYEES_SEQ_ID;
    @SerializedName("TAG_NAME")
    @Expose
    private String TAG_NAME;
    @SerializedName("TAG_DESCRIPTION")
    @Expose
    private String TAG_DESCRIPTION;
    @SerializedName("MACHINE_NAME")
    @Expose
    private String MACHINE_NAME;
    @SerializedName("AUDIO_COMMENT_ADD")
    @Expose
    private String AUDIO_COMMENT_ADD;
    @SerializedName("AUDIO_COMMENT_COMPLETE")
    @Expose
    private String AUDIO_COMMENT_COMPLETE;
    /**
     * STATUS is an unrestricted String. Any value the JSON carries is stored, and nothing here
     * limits it to a set of codes.
     */
    @SerializedName("STATUS")
    @Expose
    private String STATUS;
    /**
     * Boxed, so it has three states: true, false, and null when the key is absent. Unboxing a null
     * from getACTIVE() into a boolean throws NullPointerException.
     */
    @SerializedName("ACTIVE")
    @Expose
    private Boolean ACTIVE;
    /**
     * Dates are kept as the raw strings from the JSON, with no parsing or format check. Any
     * ordering or arithmetic on them must parse them first.
     */
    @SerializedName("CREATED_DATE")
    @Expose
    private String CREATED_DATE;
    @SerializedName("CREATED_BY")
    @Expose
    private Integer CREATED_BY;
    @SerializedName("MODIFIED_DATE")
    @Expose
    private String MODIFIED_DATE;
    @SerializedName("MODIFIED_BY")
    @Expose
    private Integer MODIFIED_BY;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    /**
     * Each setter stores its argument as is, with no null or range check, so a caller can clear
     * any field by passing null.
     */
    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public Integer getAUG_TAG_TYPES_SEQ_ID() {
        return AUG_TAG_TYPES_SEQ_ID;
    }

    public void setAUG_TAG_TYPES_SEQ_ID(Integer AUG_TAG_TYPES_SEQ_ID) {
        this.AUG_TAG_TYPES_SEQ_ID = AUG_TAG_TYPES_SEQ_ID;
    }

    public Integer getAUG_AREAS_SEQ_ID() {
        return AUG_AREAS_SEQ_ID;
    }

    public void setAUG_AREAS_SEQ_ID(Integer AUG_AREAS_SEQ_ID) {
        this.AUG_AREAS_SEQ_ID = AUG_AREAS_SEQ_ID;
    }

    public Integer getAUG_DEPARTMENT_SEQ_ID() {
        return AUG_DEPARTMENT_SEQ_ID;
    }

    public void setAUG_DEPARTMENT_SEQ_ID(Integer AUG_DEPARTMENT_SEQ_ID) {
        this.AUG_DEPARTMENT_SEQ_ID = AUG_DEPARTMENT_SEQ_ID;
    }

    public Integer getAUG_EMPLOYEES_SEQ_ID() {
        return AUG_EMPLOYEES_SEQ_ID;
    }

    public void setAUG_EMPLOYEES_SEQ_ID(Integer AUG_EMPLOYEES_SEQ_ID) {
        this.AUG_EMPLOYEES_SEQ_ID = AUG_EMPLOYEES_SEQ_ID;
    }

    public String getTAG_NAME() {
        return TAG_NAME;
    }

    public void setTAG_NAME(String TAG_NAME) {
        this.TAG_NAME = TAG_NAME;
    }

    public String getTAG_DESCRIPTION() {
        return TAG_DESCRIPTION;
    }

    public void setTAG_DESCRIPTION(String TAG_DESCRIPTION) {
        this.TAG_DESCRIPTION = TAG_DESCRIPTION;
    }

    public String getMACHINE_NAME() {
        return MACHINE_NAME;
    }

    public void setMACHINE_NAME(String MACHINE_NAME) {
        this.MACHINE_NAME = MACHINE_NAME;
    }

    public String getAUDIO_COMMENT_ADD() {
        return AUDIO_COMMENT_ADD;
    }

    public void setAUDIO_COMMENT_ADD(String AUDIO_COMMENT_ADD) {
        this.AUDIO_COMMENT_ADD = AUDIO_COMMENT_ADD;
    }

    public String getAUDIO_COMMENT_COMPLETE() {
        return AUDIO_COMMENT_COMPLETE;
    }

    public void setAUDIO_COMMENT_COMPLETE(String AUDIO_COMMENT_COMPLETE) {
        this.AUDIO_COMMENT_COMPLETE = AUDIO_COMMENT_COMPLETE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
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
