/*
 * Holds one permission record read by Gson: a module id and a security group id, four boolean
 * flags for view, add, update and delete, an active flag, who last modified it and when, and form
 * name, caption and group name. Every @SerializedName string must match its JSON key exactly,
 * while the Java field names simply mirror those keys. The class only stores values; its getters
 * and setters copy them in and out without validation or defaults, so anything absent in the JSON
 * stays null.
 */
package com.obrivex.core.model.module_authorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleAuthorization {
    /**
     * Integer ids stay null, not 0, when their key is absent from the JSON.
     */
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;

    @SerializedName("AUG_MODULE_SEQ_ID")
    @Expose
    private Integer AUG_MODULE_SEQ_ID;

    @SerializedName("AUG_SECURITY_GROUP_SEQ_ID")
    @Expose
    private Integer AUG_SECURITY_GROUP_SEQ_ID;

    /**
     * Boxed Boolean, so a missing or JSON null value stays null; unboxing it in a condition throws
     * NullPointerException, so treat null explicitly. The same applies to the other CAN_ flags and
     * ACTIVE.
     */
    @SerializedName("CAN_VIEW")
    @Expose
    private Boolean CAN_VIEW;

    @SerializedName("CAN_ADD")
    @Expose
    private Boolean CAN_ADD;

    @SerializedName("CAN_UPDATE")
    @Expose
    private Boolean CAN_UPDATE;

    @SerializedName("CAN_DELETE")
    @Expose
    private Boolean CAN_DELETE;

    /**
     * Stored beside the CAN_ flags but never combined with them in this class; any rule that an
     * inactive record grants nothing must be applied by the caller.
     */
    @SerializedName("ACTIVE")
    @Expose
    private Boolean ACTIVE;

    /**
     * Kept as the raw string from the JSON; nothing here parses it, so its format is whatever the
     * source sends.
     */
    @SerializedName("MODIFIED_DATE")
    @Expose
    private String MODIFIED_DATE;

    @SerializedName("MODIFIED_BY")
    @Expose
    private Integer MODIFIED_BY;

    @SerializedName("FORM_NAME")
    @Expose
    private String FORM_NAME;

    @SerializedName("CAPTION")
    @Expose
    private String CAPTION;

    @SerializedName("GROUP_NAME")
    @Expose
    private String GROUP_NAME;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public Integer getAUG_MODULE_SEQ_ID() {
        return AUG_MODULE_SEQ_ID;
    }

    public void setAUG_MODULE_SEQ_ID(Integer AUG_MODULE_SEQ_ID) {
        this.AUG_MODULE_SEQ_ID = AUG_MODULE_SEQ_ID;
    }

    public Integer getAUG_SECURITY_GROUP_SEQ_ID() {
        return AUG_SECURITY_GROUP_SEQ_ID;
    }

    public void setAUG_SECURITY_GROUP_SEQ_ID(Integer AUG_SECURITY_GROUP_SEQ_ID) {
        this.AUG_SECURITY_GROUP_SEQ_ID = AUG_SECURITY_GROUP_SEQ_ID;
    }

    /**
     * Returns the boxed value, which may be null; Boolean.TRUE.equals on the result avoids an
     * unboxing failure.
     */
    public Boolean getCAN_VIEW() {
        return CAN_VIEW;
    }

    public void setCAN_VIEW(Boolean CAN_VIEW) {
        this.CAN_VIEW = CAN_VIEW;
    }

    public Boolean getCAN_ADD() {
        return CAN_ADD;
    }

    public void setCAN_ADD(Boolean CAN_ADD) {
        this.CAN_ADD = CAN_ADD;
    }

    public Boolean getCAN_UPDATE() {
        return CAN_UPDATE;
    }

    public void setCAN_UPDATE(Boolean CAN_UPDATE) {
        this.CAN_UPDATE = CAN_UPDATE;
    }

    public Boolean getCAN_DELETE() {
        return CAN_DELETE;
    }

    public void setCAN_DELETE(Boolean CAN_DELETE) {
        this.CAN_DELETE = CAN_DELETE;
    }

    public Boolean getACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(Boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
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

    public String getFORM_NAME() {
        return FORM_NAME;
    }

    public void setFORM_NAME(String FORM_NAME) {
        this.FORM_NAME = FORM_NAME;
    }

    public String getCAPTION() {
        return CAPTION;
    }

    public void setCAPTION(String CAPTION) {
        this.CAPTION = CAPTION;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }
}
