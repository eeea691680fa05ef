/*
 * Maps the type area analysis response: the Table key becomes a list of TypeArea rows. Each row
 * carries a target, production and cost, plus CURRENT and PREV values under the suffixes DTD, WTD,
 * MTD and YTD. Every Double getter in a row replaces a null field with 0.0, while the name and
 * sequence id getters return null when absent.
 */
package com.obrivex.utilities.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TypeAreaResponse {

    /**
     * Null when the response lacks a Table key, so check before iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<TypeArea> typeAreaList;

    public List<TypeArea> getTypeAreaList() {
        return typeAreaList;
    }

    public void setTypeAreaList(List<TypeArea> typeAreaList) {
        this.typeAreaList = typeAreaList;
    }

    public class TypeArea implements Serializable{

        @SerializedName("AREA_NAME")
        @Expose
        private String AREA_NAME;
        /**
         * The getter of this boxed id does not default, so it can be null.
         */
        @SerializedName("AUG_AREA_SEQ_ID")
        @Expose
        private Integer AUG_AREA_SEQ_ID;
        /**
         * The numeric fields keep the raw JSON null, and only their getters substitute zero, so a
         * setter given null still reads back as 0.0.
         */
        @SerializedName("TARGET")
        @Expose
        private Double TARGET;
        @SerializedName("CURRENT_DTD")
        @Expose
        private Double CURRENT_DTD;
        @SerializedName("CURRENT_WTD")
        @Expose
        private Double CURRENT_WTD;
        @SerializedName("CURRENT_MTD")
        @Expose
        private Double CURRENT_MTD;
        @SerializedName("CURRENT_YTD")
        @Expose
        private Double CURRENT_YTD;
        @SerializedName("PRODUCTION")
        @Expose
        private Double PRODUCTION;
        @SerializedName("COST")
        @Expose
        private Double COST;
        @SerializedName("PREV_DTD")
        @Expose
        private Double PREV_DTD;
        @SerializedName("PREV_WTD")
        @Expose
        private Double PREV_WTD;
        @SerializedName("PREV_MTD")
        @Expose
        private Double PREV_MTD;
        @SerializedName("PREV_YTD")
        @Expose
        private Double PREV_YTD;

        public Integer getAUG_AREA_SEQ_ID() {
            return AUG_AREA_SEQ_ID;
        }

        public void setAUG_AREA_SEQ_ID(Integer AUG_AREA_SEQ_ID) {
            this.AUG_AREA_SEQ_ID = AUG_AREA_SEQ_ID;
        }

        /**
         * Example: with TARGET absent, getTARGET() returns 0.0, the same as a server value of 0,
         * so callers cannot tell a missing target from a zero one.
         */
        public Double getTARGET() {
            return TARGET != null ? TARGET : 0.0;
        }

        public void setTARGET(Double TARGET) {
            this.TARGET = TARGET;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        /**
         * Same null-to-zero rule as the other Double getters; the result is never null.
         */
        public Double getCURRENT_DTD() {
            return CURRENT_DTD != null ? CURRENT_DTD : 0.0;
        }

        public void setCURRENT_DTD(Double CURRENT_DTD) {
            this.CURRENT_DTD = CURRENT_DTD;
        }

        public Double getCURRENT_WTD() {
            return CURRENT_WTD != null ? CURRENT_WTD : 0.0;
        }

        public void setCURRENT_WTD(Double CURRENT_WTD) {
            this.CURRENT_WTD = CURRENT_WTD;
        }

        public Double getCURRENT_MTD() {
            return CURRENT_MTD != null ? CURRENT_MTD : 0.0;
        }

        public void setCURRENT_MTD(Double CURRENT_MTD) {
            this.CURRENT_MTD = CURRENT_MTD;
        }

        public Double getCURRENT_YTD() {
            return CURRENT_YTD != null ? CURRENT_YTD : 0.0;
        }

        public void setCURRENT_YTD(Double CURRENT_YTD) {
            this.CURRENT_YTD = CURRENT_YTD;
        }

        /**
         * The PREV getters follow the same rule, so getCURRENT_MTD() minus getPREV_MTD() never
         * unboxes null; with CURRENT_MTD 40.0 and PREV_MTD missing it gives 40.0.
         */
        public Double getPREV_DTD() {
            return PREV_DTD != null ? PREV_DTD : 0.0;
        }

        public void setPREV_DTD(Double PREV_DTD) {
            this.PREV_DTD = PREV_DTD;
        }

        public Double getPREV_WTD() {
            return PREV_WTD != null ? PREV_WTD : 0.0;
        }

        public void setPREV_WTD(Double PREV_WTD) {
            this.PREV_WTD = PREV_WTD;
        }

        public Double getPREV_MTD() {
            return PREV_MTD != null ? PREV_MTD : 0.0;
        }

        public void setPREV_MTD(Double PREV_MTD) {
            this.PREV_MTD = PREV_MTD;
        }

        public Double getPREV_YTD() {
            return PREV_YTD != null ? PREV_YTD : 0.0;
        }

        public void setPREV_YTD(Double PREV_YTD) {
            this.PREV_YTD = PREV_YTD;
        }

        public Double getPRODUCTION() {
            return PRODUCTION != null ? PRODUCTION : 0.0;
        }

        public void setPRODUCTION(Double PRODUCTION) {
            this.PRODUCTION = PRODUCTION;
        }

        /**
         * COST defaults to 0.0 here, unlike the COST getter of the dashboard cost row, which
         * returns null.
         */
        public Double getCOST() {
            return COST != null ? COST : 0.0;
        }

        public void setCOST(Double COST) {
            this.COST = COST;
        }
    }
}
