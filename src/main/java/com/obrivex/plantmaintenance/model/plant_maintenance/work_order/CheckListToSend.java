/*
 * Carries one checklist result to be turned into JSON, where Gson writes the five non-transient
 * fields under their SerializedName keys. By default Gson skips the transient fields CHECKLIST_ID,
 * checked and ACTIVITY_NAME. They therefore hold local state beside the serialized data and are
 * lost in any JSON round trip.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.work_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckListToSend {

    private transient Integer CHECKLIST_ID;

    @Expose
    @SerializedName("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID")
    private Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;

    @Expose
    @SerializedName("AUG_ACTIVITIES_SEQ_ID")
    private Integer AUG_ACTIVITIES_SEQ_ID;

    /**
     * Sent as a JSON boolean. Under Gson's default settings, a null value is left out of the
     * output rather than written as false.
     */
    @Expose
    @SerializedName("TASK_STATUS")
    private Boolean TASK_STATUS;

    @Expose
    @SerializedName("DESCRIPTION")
    private String DESCRIPTION;

    @Expose
    @SerializedName("CREATED_BY")
    private Integer CREATED_BY;

    /**
     * As a primitive boolean it defaults to false after the no-arg constructor. It is independent
     * of TASK_STATUS, and nothing here keeps the two in step.
     */
    private transient boolean checked;

    private transient String ACTIVITY_NAME;

    /**
     * Leaves every field null, and checked false, so the object can be filled through setters.
     */
    public CheckListToSend() {
    }

    /**
     * Copies all eight arguments in order. The first, seventh and eighth fill the transient fields
     * and never reach the JSON.
     */
    public CheckListToSend(Integer CHECKLIST_ID, Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID, Integer AUG_ACTIVITIES_SEQ_ID, Boolean TASK_STATUS, String DESCRIPTION, Integer CREATED_BY, boolean checked, String ACTIVITY_NAME) {
        this.CHECKLIST_ID = CHECKLIST_ID;
        this.AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        this.AUG_ACTIVITIES_SEQ_ID = AUG_ACTIVITIES_SEQ_ID;
        this.TASK_STATUS = TASK_STATUS;
        this.DESCRIPTION = DESCRIPTION;
        this.CREATED_BY = CREATED_BY;
        this.checked = checked;
        this.ACTIVITY_NAME = ACTIVITY_NAME;
    }

    public Integer getCHECKLIST_ID() {
        return CHECKLIST_ID;
    }

    public void setCHECKLIST_ID(Integer CHECKLIST_ID) {
        this.CHECKLIST_ID = CHECKLIST_ID;
    }

    public Integer getAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID() {
        return AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
    }

    public void setAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID(Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID) {
        this.AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
    }

    public Integer getAUG_ACTIVITIES_SEQ_ID() {
        return AUG_ACTIVITIES_SEQ_ID;
    }

    public void setAUG_ACTIVITIES_SEQ_ID(Integer AUG_ACTIVITIES_SEQ_ID) {
        this.AUG_ACTIVITIES_SEQ_ID = AUG_ACTIVITIES_SEQ_ID;
    }

    public Boolean getTASK_STATUS() {
        return TASK_STATUS;
    }

    public void setTASK_STATUS(Boolean TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(Integer CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getACTIVITY_NAME() {
        return ACTIVITY_NAME;
    }

    public void setACTIVITY_NAME(String ACTIVITY_NAME) {
        this.ACTIVITY_NAME = ACTIVITY_NAME;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
