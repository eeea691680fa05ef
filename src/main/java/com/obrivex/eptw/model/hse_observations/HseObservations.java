/*
 * Gson data holder for one HSE observation record as exchanged in JSON. It keeps the sequence ids
 * that link the record to a work permit, a comment, an engineer, an area, a factory and an
 * allocated comment, along with display names, a free-text comment, input type, severity, title
 * and an active flag. It does no validation or conversion, and every accessor reads or writes one
 * field directly. The ids stay nullable Integers, while the active flag is a primitive.
 */
package com.obrivex.eptw.model.hse_observations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HseObservations {

    /**
     * This is the record's own id under SEQ_ID, while the other SEQ_ID fields below point at
     * related records.
     */
    @SerializedName("SEQ_ID")
    @Expose
    private Integer seqId;
    @SerializedName("WORKPERMIT_SEQ_ID")
    @Expose
    private Integer workPermitSeqId;
    @SerializedName("HSE_COMMENT_SEQ_ID")
    @Expose
    private Integer hseCommentSeqId;
    @SerializedName("HSE_ENGINEER_SEQ_ID")
    @Expose
    private Integer hseEngineerSeqId;
    @SerializedName("AREA_SEQ_ID")
    @Expose
    private Integer areaSeqId;
    @SerializedName("AREA_NAME")
    @Expose
    private String areaName;
    @SerializedName("HSE_ENGINEER_NAME")
    @Expose
    private String hseEngineerName;
    /**
     * The timestamp is kept as the raw string from JSON, and nothing here parses or checks its
     * format.
     */
    @SerializedName("CREATED_DATE_TIME")
    @Expose
    private String createdDateTime;
    /**
     * Primitive boolean, so unlike the Integer ids it cannot be null, and a missing ACTIVE value
     * cannot be told apart from false.
     */
    @SerializedName("ACTIVE")
    @Expose
    private boolean active;
    @SerializedName("COMMENTS")
    @Expose
    private String comments;
    @SerializedName("INPUT_TYPE")
    @Expose
    private String inputType;
    /**
     * Severity and input type are free strings, and no set of allowed values is enforced here.
     */
    @SerializedName("SEVERITY")
    @Expose
    private String severity;
    @SerializedName("FACTORY_SEQ_ID")
    @Expose
    private Integer factorySeqId;
    @SerializedName("TITLE")
    @Expose
    private String title;
    /**
     * This id is separate from hseCommentSeqId above: each maps to its own JSON key, and nothing
     * here keeps the two in step.
     */
    @SerializedName("ALLOCATED_HSE_COMMENT_SEQ_ID")
    @Expose
    private Integer allocatedHSECommentSeqID;

    /**
     * Sole constructor, taking all fifteen fields in declaration order. The first five parameters
     * are all Integer ids and the next three are all Strings, so passing adjacent ones in the
     * wrong order still compiles.
     */
    public HseObservations(Integer seqId, Integer workPermitSeqId, Integer hseCommentSeqId, Integer hseEngineerSeqId,
                           Integer areaSeqId,String areaName,String hseEngineerName,
                           String createdDateTime, boolean active, String comments, String inputType,String severity,
                           Integer factorySeqId,String title,Integer allocatedHSECommentSeqID) {
        this.seqId = seqId;
        this.workPermitSeqId = workPermitSeqId;
        this.hseCommentSeqId = hseCommentSeqId;
        this.hseEngineerSeqId = hseEngineerSeqId;
        this.areaSeqId = areaSeqId;
        this.areaName = areaName;
        this.hseEngineerName = hseEngineerName;
        this.createdDateTime = createdDateTime;
        this.active = active;
        this.comments = comments;
        this.inputType = inputType;
        this.severity = severity;
        this.factorySeqId = factorySeqId;
        this.title = title;
        this.allocatedHSECommentSeqID = allocatedHSECommentSeqID;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public Integer getWorkPermitSeqId() {
        return workPermitSeqId;
    }

    public void setWorkPermitSeqId(Integer workPermitSeqId) {
        this.workPermitSeqId = workPermitSeqId;
    }

    public Integer getHseCommentSeqId() {
        return hseCommentSeqId;
    }

    public void setHseCommentSeqId(Integer hseCommentSeqId) {
        this.hseCommentSeqId = hseCommentSeqId;
    }

    public Integer getHseEngineerSeqId() {
        return hseEngineerSeqId;
    }

    public void setHseEngineerSeqId(Integer hseEngineerSeqId) {
        this.hseEngineerSeqId = hseEngineerSeqId;
    }

    public Integer getAreaSeqId() {
        return areaSeqId;
    }

    public void setAreaSeqId(Integer areaSeqId) {
        this.areaSeqId = areaSeqId;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public Integer getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(Integer factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    /**
     * Area and engineer names are carried alongside their ids, and setting a name does not update
     * the matching id or the reverse.
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getHseEngineerName() {
        return hseEngineerName;
    }

    public void setHseEngineerName(String hseEngineerName) {
        this.hseEngineerName = hseEngineerName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getAllocatedHSECommentSeqID() {
        return allocatedHSECommentSeqID;
    }

    public void setAllocatedHSECommentSeqID(Integer allocatedHSECommentSeqID) {
        this.allocatedHSECommentSeqID = allocatedHSECommentSeqID;
    }
}
