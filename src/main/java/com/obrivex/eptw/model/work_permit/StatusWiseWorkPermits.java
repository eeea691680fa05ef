/*
 * Holds one server response that splits work permits into three status lists, which Gson fills
 * from the JSON arrays named "Table", "Table1" and "Table2". The closed-permits screen reads only
 * the closed list; the constructor and setters let code build or replace the lists by hand.
 */
package com.obrivex.eptw.model.work_permit;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusWiseWorkPermits {
    /**
     * Filled from the JSON key "Table"; this array is taken as the approved permits.
     */
    @Expose
    @SerializedName("Table")
    private List<WorkPermit> approvedWorkPermits;
    /**
     * Filled from "Table1"; the closed-permits list reads this field through getClosedWorkPermits.
     */
    @Expose
    @SerializedName("Table1")
    private List<WorkPermit> closedWorkPermits;
    /**
     * Filled from "Table2"; this array is taken as the pending permits.
     */
    @Expose
    @SerializedName("Table2")
    private List<WorkPermit> pendingWorkPermits;

    public StatusWiseWorkPermits(List<WorkPermit> approvedWorkPermits, List<WorkPermit> closedWorkPermits, List<WorkPermit> pendingWorkPermits) {
        this.approvedWorkPermits = approvedWorkPermits;
        this.closedWorkPermits = closedWorkPermits;
        this.pendingWorkPermits = pendingWorkPermits;
    }

    public List<WorkPermit> getApprovedWorkPermits() {
        return approvedWorkPermits;
    }

    public void setApprovedWorkPermits(List<WorkPermit> approvedWorkPermits) {
        this.approvedWorkPermits = approvedWorkPermits;
    }

    public List<WorkPermit> getClosedWorkPermits() {
        return closedWorkPermits;
    }

    public void setClosedWorkPermits(List<WorkPermit> closedWorkPermits) {
        this.closedWorkPermits = closedWorkPermits;
    }

    public List<WorkPermit> getPendingWorkPermits() {
        return pendingWorkPermits;
    }

    public void setPendingWorkPermits(List<WorkPermit> pendingWorkPermits) {
        this.pendingWorkPermits = pendingWorkPermits;
    }

}
