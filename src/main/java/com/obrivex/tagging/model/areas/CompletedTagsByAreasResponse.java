/*
 * Holds the decoded reply of the completed-tags-by-area request. Gson fills the outer list from
 * the JSON array named Table, and each element becomes one row of counts for an area. The count
 * getters turn a missing or null value into 0, so callers can sum or show them without null
 * checks. The area id, name and percentage are returned exactly as received.
 */
package com.obrivex.tagging.model.areas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompletedTagsByAreasResponse {
    @SerializedName("Table")
    @Expose
    private List<CompletedTagsByArea> completedTagsByAreaList;

    public List<CompletedTagsByArea> getCompletedTagsByAreaList() {
        return completedTagsByAreaList;
    }

    public void setCompletedTagsByAreaList(List<CompletedTagsByArea> completedTagsByAreaList) {
        this.completedTagsByAreaList = completedTagsByAreaList;
    }

    /**
     * A non-static inner class that shares its simple name with the service interface in the api
     * package; the two are different types.
     */
    public class CompletedTagsByArea {
        @SerializedName("AREA_ID")
        @Expose
        private Integer AREA_ID;
        @SerializedName("AREA_NAME")
        @Expose
        private String AREA_NAME;
        @SerializedName("TOTAL")
        @Expose
        private Integer tOTAL;
        @SerializedName("COMPLETED")
        @Expose
        private Integer cOMPLETED;
        @SerializedName("PENDING")
        @Expose
        private Integer pENDING;
        @SerializedName("Type_A")
        @Expose
        private Integer Type_A;
        @SerializedName("Type_B")
        @Expose
        private Integer Type_B;
        @SerializedName("Type_C")
        @Expose
        private Integer Type_C;
        /**
         * Counts are kept as sent; nothing here derives CLOSED or PENDING from TOTAL.
         */
        @SerializedName("CLOSED")
        @Expose
        private Integer cLOSED;
        @SerializedName("PERCENTAGE")
        @Expose
        private Double PERCENTAGE;

        public Integer getAREA_ID() {
            return AREA_ID;
        }

        public void setAREA_ID(Integer AREA_ID) {
            this.AREA_ID = AREA_ID;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        /**
         * Unlike the count getters, this returns null when PERCENTAGE was absent, as do the area
         * id and name getters.
         */
        public Double getPERCENTAGE() {
            return PERCENTAGE;
        }

        public void setPERCENTAGE(Double PERCENTAGE) {
            this.PERCENTAGE = PERCENTAGE;
        }

        /**
         * A null or missing TOTAL reads as 0: JSON without the TOTAL key gives getTOTAL() == 0,
         * while "TOTAL": 12 gives 12.
         */
        public Integer getTOTAL() {
            return tOTAL != null ? tOTAL : 0;
        }

        /**
         * Setters store null as given, and the getter still reports 0 afterwards.
         */
        public void setTOTAL(Integer tOTAL) {
            this.tOTAL = tOTAL;
        }

        public Integer getCOMPLETED() {
            return cOMPLETED != null ? cOMPLETED : 0;
        }

        public void setCOMPLETED(Integer cOMPLETED) {
            this.cOMPLETED = cOMPLETED;
        }

        public Integer getPENDING() {
            return pENDING != null ? pENDING : 0;
        }

        public void setPENDING(Integer pENDING) {
            this.pENDING = pENDING;
        }

        public Integer getType_A() {
            return Type_A != null ? Type_A : 0;
        }

        public void setType_A(Integer type_A) {
            Type_A = type_A;
        }

        public Integer getType_B() {
            return Type_B != null ? Type_B : 0;
        }

        public void setType_B(Integer type_B) {
            Type_B = type_B;
        }

        public Integer getType_C() {
            return Type_C != null ? Type_C : 0;
        }

        public void setType_C(Integer type_C) {
            Type_C = type_C;
        }

        public Integer getcLOSED() {
            return cLOSED != null ? cLOSED : 0;
        }

        public void setcLOSED(Integer cLOSED) {
            this.cLOSED = cLOSED;
        }
    }
}
