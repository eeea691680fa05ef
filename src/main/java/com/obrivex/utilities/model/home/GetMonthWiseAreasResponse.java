/*
 * Maps the month-wise areas response, whose Table key holds a list of area name and value pairs.
 */
package com.obrivex.utilities.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMonthWiseAreasResponse {

    /**
     * Starts null and stays null when the JSON has no Table key; an empty JSON array gives an
     * empty list instead.
     */
    @SerializedName("Table")
    @Expose
    private List<AreaTable> table = null;

    public List<AreaTable> getAreaTable() {
        return table;
    }

    public void setAreaTable(List<AreaTable> table) {
        this.table = table;
    }

    public class AreaTable {

        @SerializedName("AREA_NAME")
        @Expose
        private String aREANAME;
        @SerializedName("VALUE")
        @Expose
        private Double vALUE;

        /**
         * Returns the stored value unchanged, so a missing VALUE yields null.
         */
        public Double getVALUE() {
            return vALUE;
        }

        public void setVALUE(Double vALUE) {
            this.vALUE = vALUE;
        }

        public String getAREANAME() {
            return aREANAME;
        }

        public void setAREANAME(String aREANAME) {
            this.aREANAME = aREANAME;
        }

    }
}
