/*
 * Gson model for a summary response with two JSON arrays: "Table2" is read into a list of
 * UtilityType rows and "Table1" into a list of TypeSummary rows. Both row types carry a type name
 * and the same five numeric columns DTD, WTD, MTD, YTD and TARGET. Their getters return 0.0 in
 * place of a missing or null value, so callers can do arithmetic or formatting on them without
 * null checks. UtilityType also has VALUE, which is returned as stored and can be null. Either
 * list stays null when its key is absent from the JSON.
 */
package com.obrivex.utilities.model.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailySummaryResponse {


    /**
     * The JSON key here is "Table2", not "Table1"; swapping the two annotations would load each
     * array into the wrong row type.
     */
    @SerializedName("Table2")
    @Expose
    private List<UtilityType> utilityTypeList = null;

    @SerializedName("Table1")
    @Expose
    private List<TypeSummary> typeSummaryList = null;

    public List<UtilityType> getUtilityTypeList() {
        return utilityTypeList;
    }

    public void setUtilityTypeList(List<UtilityType> utilityTypeList) {
        this.utilityTypeList = utilityTypeList;
    }

    public List<TypeSummary> getTypeSummaryList() {
        return typeSummaryList;
    }

    public void setTypeSummaryList(List<TypeSummary> typeSummaryList) {
        this.typeSummaryList = typeSummaryList;
    }

    /**
     * Non-static inner class, so creating one with new in code needs an enclosing
     * DailySummaryResponse instance; UtilityType below is static and has no such need.
     */
    public class TypeSummary {

        @SerializedName("AREA_NAME")
        @Expose
        private String AREA_NAME;
        @SerializedName("TYPE_NAME")
        @Expose
        private String TYPE_NAME;
        @SerializedName("DTD")
        @Expose
        private Double DTD;
        @SerializedName("WTD")
        @Expose
        private Double WTD;
        @SerializedName("MTD")
        @Expose
        private Double MTD;
        @SerializedName("YTD")
        @Expose
        private Double YTD;
        @SerializedName("TARGET")
        @Expose
        private Double TARGET;

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        /**
         * Falls back to 0.0 when the key was absent or JSON null, so a row with no "DTD" reads as
         * 0.0 rather than null; the other numeric getters here follow the same rule.
         */
        public Double getDTD() {
            if (DTD != null)
                return DTD;
            return 0.0;
        }

        public void setDTD(Double DTD) {
            this.DTD = DTD;
        }

        public Double getWTD() {
            if (WTD != null)
                return WTD;
            return 0.0;
        }

        public void setWTD(Double WTD) {
            this.WTD = WTD;
        }

        public Double getMTD() {
            if (MTD != null)
                return MTD;
            return 0.0;
        }

        public void setMTD(Double MTD) {
            this.MTD = MTD;
        }

        public Double getYTD() {
            if (YTD != null)
                return YTD;
            return 0.0;
        }

        public void setYTD(Double YTD) {
            this.YTD = YTD;
        }

        public Double getTARGET() {
            if (TARGET != null)
                return TARGET;
            return 0.0;
        }

        public void setTARGET(Double TARGET) {
            this.TARGET = TARGET;
        }

    }

    public static class UtilityType {
        @SerializedName("TYPE_NAME")
        @Expose
        private String TYPE_NAME;
        @SerializedName("VALUE")
        @Expose
        private Double VALUE;
        @SerializedName("DTD")
        @Expose
        private Double DTD;
        @SerializedName("WTD")
        @Expose
        private Double WTD;
        @SerializedName("MTD")
        @Expose
        private Double MTD;
        @SerializedName("YTD")
        @Expose
        private Double YTD;
        @SerializedName("TARGET")
        @Expose
        private Double TARGET;

        /**
         * Lets code build a row directly; numeric arguments other than VALUE may be null, and
         * their getters will still report 0.0.
         */
        public UtilityType(String TYPE_NAME, Double VALUE,
                           Double DTD, Double WTD, Double MTD, Double YTD, Double TARGET) {
            this.TYPE_NAME = TYPE_NAME;
            this.VALUE = VALUE;
            this.DTD = DTD;
            this.WTD = WTD;
            this.MTD = MTD;
            this.YTD = YTD;
            this.TARGET = TARGET;
        }

        /**
         * Gson uses a no-argument constructor when one exists; without this one, only the full
         * constructor above would be available.
         */
        public UtilityType() {
        }


        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        /**
         * Unlike the other numeric getters, this one has no 0.0 fallback and returns null when
         * "VALUE" was missing.
         */
        public Double getVALUE() {
            return VALUE;
        }

        public void setVALUE(Double VALUE) {
            this.VALUE = VALUE;
        }

        public Double getDTD() {
            if (DTD != null)
                return DTD;
            return 0.0;
        }

        public void setDTD(Double DTD) {
            this.DTD = DTD;
        }

        public Double getWTD() {
            if (WTD != null)
                return WTD;
            return 0.0;
        }

        public void setWTD(Double WTD) {
            this.WTD = WTD;
        }

        public Double getMTD() {
            if (MTD != null)
                return MTD;
            return 0.0;
        }

        public void setMTD(Double MTD) {
            this.MTD = MTD;
        }

        public Double getYTD() {
            if (YTD != null)
                return YTD;
            return 0.0;
        }

        public void setYTD(Double YTD) {
            this.YTD = YTD;
        }

        public Double getTARGET() {
            if (TARGET != null)
                return TARGET;
            return 0.0;
        }

        public void setTARGET(Double TARGET) {
            this.TARGET = TARGET;
        }

    }
}
