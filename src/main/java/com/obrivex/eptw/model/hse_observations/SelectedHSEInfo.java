/*
 * Mutable holder for an HSE observation being composed, keeping every value, ids included, as a
 * String. Five fields carry Gson keys and so can be read from or written to JSON, while the rest
 * are local state filled by the constructor or setters. Most strings start empty, but areaSeqID
 * and hSEEngineerSeqId start as null.
 */
package com.obrivex.eptw.model.hse_observations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedHSEInfo {

    /**
     * This field is mapped to the mixed-case key Severity, and Gson key matching is
     * case-sensitive, so a SEVERITY key would not fill it.
     */
    @SerializedName("Severity")
    @Expose
    private String severity = "";
    /**
     * type holds the serialized INPUT_TYPE value and is separate from inputType below; getType and
     * setType reach this field.
     */
    @SerializedName("INPUT_TYPE")
    @Expose
    String type = "";
    @SerializedName("COMMENTS")
    @Expose
    String description = "";
    @SerializedName("FACTORY_SEQ_ID")
    @Expose
    String factorySeqId = "";
    @SerializedName("TITLE")
    @Expose
    String title = "";



    String areaName = "";
    String qrCode = "";
    String comment = "";
    String areaSeqID;
    String inputType = "";
    String commentSeqId = "";
    String workPermitSeqId = "";
    String hSEEngineerSeqId;


    public SelectedHSEInfo() {
    }

    /**
     * Parameter order does not follow field order: areaSeqID comes before comment, and inputType
     * comes after title. All thirteen parameters are Strings, so a misordered call still compiles,
     * and passing null replaces the empty-string defaults.
     */
    public SelectedHSEInfo(String severity, String type, String description, String areaName, String qrCode,
                           String areaSeqID, String comment, String factorySeqId,String title,
                           String inputType,String hSEEngineerSeqId,String commentSeqId,String workPermitSeqId) {
        super();
        this.severity = severity;
        this.type = type;
        this.description = description;
        this.areaName = areaName;
        this.qrCode = qrCode;
        this.areaSeqID = areaSeqID;
        this.comment = comment;
        this.factorySeqId = factorySeqId;
        this.title = title;
        this.inputType = inputType;
        this.hSEEngineerSeqId = hSEEngineerSeqId;
        this.commentSeqId = commentSeqId;
        this.workPermitSeqId = workPermitSeqId;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getAreaSeqID() {
        return areaSeqID;
    }

    public void setAreaSeqID(String areaSeqID) {
        this.areaSeqID = areaSeqID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(String factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    /**
     * Reads inputType rather than the serialized type field, and pairs with setInputType despite
     * the different spelling.
     */
    public String getInputTpe() {
        return inputType;
    }

    public void setInputType(String inputTpe) {
        this.inputType = inputTpe;
    }

    public String gethSEEngineerSeqId() {
        return hSEEngineerSeqId;
    }

    public void sethSEEngineerSeqId(String hSEEngineerSeqId) {
        this.hSEEngineerSeqId = hSEEngineerSeqId;
    }

    public String getCommentSeqId() {
        return commentSeqId;
    }

    public void setCommentSeqId(String commentSeqId) {
        this.commentSeqId = commentSeqId;
    }

    public String getWorkPermitSeqId() {
        return workPermitSeqId;
    }

    public void setWorkPermitSeqId(String workPermitSeqId) {
        this.workPermitSeqId = workPermitSeqId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
