/*
 * Describes one selectable work type. Gson fills the id, the two descriptions and two flags from
 * SEQ_ID, DESCRIPTION, DESCRIPTION_URDU, ELECTRICAL_APPROVAL_REQUIRED and ACTIVE. isChecked is
 * local selection state changed through setChecked.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkType {

    @Expose
    @SerializedName("SEQ_ID")
    private Integer seqId;
    @Expose
    @SerializedName("DESCRIPTION")
    private String description;
    @Expose
    @SerializedName("DESCRIPTION_URDU")
    private String descriptionUrdu;
    /**
     * Primitive, so a missing ELECTRICAL_APPROVAL_REQUIRED key reads as false, meaning no approval
     * required.
     */
    @Expose
    @SerializedName("ELECTRICAL_APPROVAL_REQUIRED")
    private boolean electricalApprovalRequired;
    @Expose
    @SerializedName("ACTIVE")
    private boolean active;

    private boolean isChecked;


    public WorkType(Integer seqId, String description,String descriptionUrdu, boolean electricalApprovalRequired, boolean active, boolean isChecked) {
        this.seqId = seqId;
        this.description = description;
        this.descriptionUrdu = descriptionUrdu;
        this.electricalApprovalRequired = electricalApprovalRequired;
        this.active = active;
        this.isChecked = isChecked;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getElectricalApprovalRequired() {
        return electricalApprovalRequired;
    }

    public void setElectricalApprovalRequired(boolean electricalApprovalRequired) {
        this.electricalApprovalRequired = electricalApprovalRequired;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isChecked(){
        return isChecked;
    }

    public void setChecked(boolean checked){
        isChecked = checked;
    }

    public String getDescriptionUrdu() {
        return descriptionUrdu;
    }

    public void setDescriptionUrdu(String descriptionUrdu) {
        this.descriptionUrdu = descriptionUrdu;
    }
}
