/*
 * Maps the dashboard response returned by both getDashboardData and getAreaWiseTypes: the Table
 * key becomes UtilityType rows and the Table2 key becomes UtilityTypeCost rows. UtilityType rows
 * carry a type name, sequence id, target, and current and previous values for DTD, WTD, MTD and
 * YTD, and each of their Double getters returns 0.0 for a null field. UtilityTypeCost rows carry a
 * cost type, cost and date string, and their getters return fields unchanged, nulls included.
 */
package com.obrivex.utilities.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UtilityDashboardResponse {

    /**
     * Each list is null when its key is absent from the JSON, and either can be present without
     * the other.
     */
    @SerializedName("Table")
    @Expose
    private List<UtilityType> utilityTypeList;

    /**
     * Bound to the key Table2; Gson ignores any other top-level keys in the JSON.
     */
    @SerializedName("Table2")
    @Expose
    private List<UtilityTypeCost> utilityTypeCostList;

    public List<UtilityType> getUtilityTypeList() {
        return utilityTypeList;
    }

    public void setUtilityTypeList(List<UtilityType> utilityTypeList) {
        this.utilityTypeList = utilityTypeList;
    }

    public List<UtilityTypeCost> getUtilityTypeCostList() {
        return utilityTypeCostList;
    }

    public void setUtilityTypeCostList(List<UtilityTypeCost> utilityTypeCostList) {
        this.utilityTypeCostList = utilityTypeCostList;
    }

    public class UtilityTypeCost {

        @SerializedName("COST_TYPE")
        @Expose
        private String COST_TYPE;
        @SerializedName("COST")
        @Expose
        private Double COST;
        /**
         * Kept as the raw date string from the server.
         */
        @SerializedName("COST_DATE")
        @Expose
        private String COST_DATE;

        public String getCOST_TYPE() {
            return COST_TYPE;
        }

        public void setCOST_TYPE(String COST_TYPE) {
            this.COST_TYPE = COST_TYPE;
        }

        /**
         * Returns null when COST is absent, so unboxing it into a double throws; the TypeArea cost
         * getter defaults to 0.0 instead.
         */
        public Double getCOST() {
            return COST;
        }

        public void setCOST(Double COST) {
            this.COST = COST;
        }

        public String getCOST_DATE() {
            return COST_DATE;
        }

        public void setCOST_DATE(String COST_DATE) {
            this.COST_DATE = COST_DATE;
        }

    }


    public class  UtilityType {

        /**
         * The Java names here differ from the JSON keys; Gson matches the SerializedName values,
         * such as PREV_DTD for previousDtd.
         */
        @SerializedName("TYPE_NAME")
        @Expose
        private String typeName;
        @SerializedName("CURRENT_DTD")
        @Expose
        private Double currentDtd;
        @SerializedName("CURRENT_WTD")
        @Expose
        private Double currentWtd;
        @SerializedName("CURRENT_MTD")
        @Expose
        private Double currentMtd;
        @SerializedName("CURRENT_YTD")
        @Expose
        private Double currentYtd;
        @SerializedName("PREV_DTD")
        @Expose
        private Double previousDtd;
        @SerializedName("PREV_WTD")
        @Expose
        private Double previousWtd;
        @SerializedName("PREV_MTD")
        @Expose
        private Double previousMtd;
        @SerializedName("PREV_YTD")
        @Expose
        private Double previousYtd;
        @SerializedName("TARGET")
        @Expose
        private Double target;

        /**
         * The JSON key is AUG_TYPE_SEQ_ID while the field and accessors use TYPE_SEQ_ID; the
         * getter returns null when the key is missing.
         */
        @SerializedName("AUG_TYPE_SEQ_ID")
        @Expose
        private Integer TYPE_SEQ_ID;

        public Integer getTYPE_SEQ_ID() {
            return TYPE_SEQ_ID;
        }

        public void setTYPE_SEQ_ID(Integer TYPE_SEQ_ID) {
            this.TYPE_SEQ_ID = TYPE_SEQ_ID;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * The conditional mixes Double and int, so Java unboxes the field, widens 0 to 0.0 and
         * boxes the result; a null field yields 0.0, and 5.5 comes back as a Double equal to 5.5.
         */
        public Double getCurrentDtd() {
            return currentDtd != null ? currentDtd : 0;
        }

        public void setCurrentDtd(Double currentDtd) {
            this.currentDtd = currentDtd;
        }

        public Double getCurrentWtd() {
            return currentWtd != null ? currentWtd : 0;

        }

        public void setCurrentWtd(Double currentWtd) {
            this.currentWtd = currentWtd;
        }

        public Double getCurrentMtd() {
            return currentMtd != null ? currentMtd : 0;

        }

        public void setCurrentMtd(Double currentMtd) {
            this.currentMtd = currentMtd;
        }

        public Double getCurrentYtd() {
            return currentYtd != null ? currentYtd : 0;

        }

        public void setCurrentYtd(Double currentYtd) {
            this.currentYtd = currentYtd;
        }

        public Double getPreviousDtd() {
            return previousDtd != null ? previousDtd : 0;

        }

        public void setPreviousDtd(Double previousDtd) {
            this.previousDtd = previousDtd;
        }

        public Double getPreviousWtd() {
            return previousWtd != null ? previousWtd : 0;

        }

        public void setPreviousWtd(Double previousWtd) {
            this.previousWtd = previousWtd;
        }

        public Double getPreviousMtd() {
            return previousMtd != null ? previousMtd : 0;

        }

        public void setPreviousMtd(Double previousMtd) {
            this.previousMtd = previousMtd;
        }

        public Double getPreviousYtd() {
            return previousYtd != null ? previousYtd : 0;

        }

        public void setPreviousYtd(Double previousYtd) {
            this.previousYtd = previousYtd;
        }

        /**
         * Target follows the same rule, so an absent TARGET reads as 0.0 and cannot be told apart
         * from a real zero target.
         */
        public Double getTarget() {
            return target != null ? target : 0;

        }

        public void setTarget(Double target) {
            this.target = target;
        }

    }

}
