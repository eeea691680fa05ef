/*
 * Gson reads the SEQ_ID key of a JSON reply into this single Integer, which stays null when the
 * key is missing.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.work_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartMaintenanceResponse {
    @Expose
    @SerializedName("SEQ_ID")
    private Integer SEQ_ID;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }
}
