/*
 * Holds the Gson-mapped result of a type-count query. The JSON array under the key "Table" becomes
 * a list of GetTypeCount rows, and each row pairs a TOTAL count with a TYPE_NAME.
 */
package com.obrivex.tagging.model.livedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTypeCountResponse {
    /**
     * Stays null when the reply has no "Table" key, so callers must check it before iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<GetTypeCount> typeCounts = null;

    public List<GetTypeCount> getTypeCounts() {
        return typeCounts;
    }

    public void setTypeCounts(List<GetTypeCount> table) {
        this.typeCounts = table;
    }

    public class GetTypeCount {
        @SerializedName("TOTAL")
        @Expose
        private Integer tOTAL;
        @SerializedName("TYPE_NAME")
        @Expose
        private String tYPENAME;

        public Integer getTOTAL() {
            return tOTAL;
        }

        public void setTOTAL(Integer tOTAL) {
            this.tOTAL = tOTAL;
        }

        public String getTYPENAME() {
            return tYPENAME;
        }

        public void setTYPENAME(String tYPENAME) {
            this.tYPENAME = tYPENAME;
        }

    }
}
