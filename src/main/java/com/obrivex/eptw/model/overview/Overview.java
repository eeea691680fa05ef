/*
 * Holds the two row sets of a JSON response as Gson reads them: the array under "Table" fills a
 * list of rows with open, closed and in-review counts, and the array under "Table1" fills a list
 * of per-employee observation counts. Gson fills the nested row objects by reflecting on fields,
 * so the @SerializedName keys on those fields, not the getters, decide which JSON keys are read.
 * No code here computes or checks totals, and each count is kept exactly as received.
 */
package com.obrivex.eptw.model.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Overview {

    /**
     * Stays null, not an empty list, when the response has no "Table" key, so callers must check
     * it before iterating; the same holds for the "Table1" list below.
     */
    @Expose
    @SerializedName("Table")
    List<WorkPermitCount> workPermitCountList;
    @Expose
    @SerializedName("Table1")
    List<EmployeeWiseObservationCount> employeeWiseObservationCountList;


    public List<WorkPermitCount> getWorkPermitCountList() {
        return workPermitCountList;
    }

    public void setWorkPermitCountList(List<WorkPermitCount> workPermitCountList) {
        this.workPermitCountList = workPermitCountList;
    }

    public List<EmployeeWiseObservationCount> getEmployeeWiseObservationCountList() {
        return employeeWiseObservationCountList;
    }

    public void setEmployeeWiseObservationCountList(List<EmployeeWiseObservationCount> employeeWiseObservationCountList) {
        this.employeeWiseObservationCountList = employeeWiseObservationCountList;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing Overview instance
     * (outer.new WorkPermitCount()); its Integer counts are null when a key is missing, and
     * unboxing such a null into int throws NullPointerException.
     */
    public class WorkPermitCount {
        @Expose
        @SerializedName("OPEN_COUNT")
        Integer OPEN_COUNT;
        @Expose
        @SerializedName("CLOSED_COUNT")
        Integer CLOSED_COUNT;
        @Expose
        @SerializedName("INREVIEW_COUNT")
        Integer INREVIEW_COUNT;

        public Integer getOPEN_COUNT() {
            return OPEN_COUNT;
        }

        public void setOPEN_COUNT(Integer OPEN_COUNT) {
            this.OPEN_COUNT = OPEN_COUNT;
        }

        public Integer getCLOSED_COUNT() {
            return CLOSED_COUNT;
        }

        public void setCLOSED_COUNT(Integer CLOSED_COUNT) {
            this.CLOSED_COUNT = CLOSED_COUNT;
        }

        public Integer getINREVIEW_COUNT() {
            return INREVIEW_COUNT;
        }

        public void setINREVIEW_COUNT(Integer INREVIEW_COUNT) {
            this.INREVIEW_COUNT = INREVIEW_COUNT;
        }
    }

    public class EmployeeWiseObservationCount {

        @Expose
        @SerializedName("EMPLOYEE_NAME")
        String EMPLOYEE_NAME;

        /**
         * TOTAL_OBSERVATIONS is read on its own; no code here checks that it equals
         * MINOR_OBSERVATIONS plus SEVERE_OBSERVATIONS.
         */
        @Expose
        @SerializedName("TOTAL_OBSERVATIONS")
        Integer TOTAL_OBSERVATIONS;
        @Expose
        @SerializedName("MINOR_OBSERVATIONS")
        Integer MINOR_OBSERVATIONS;
        @Expose
        @SerializedName("SEVERE_OBSERVATIONS")
        Integer SEVERE_OBSERVATIONS;

        public String getEMPLOYEE_NAME() {
            return EMPLOYEE_NAME;
        }

        public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
            this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        }

        public Integer getTOTAL_OBSERVATIONS() {
            return TOTAL_OBSERVATIONS;
        }

        public void setTOTAL_OBSERVATIONS(Integer TOTAL_OBSERVATIONS) {
            this.TOTAL_OBSERVATIONS = TOTAL_OBSERVATIONS;
        }

        public Integer getMINOR_OBSERVATIONS() {
            return MINOR_OBSERVATIONS;
        }

        public void setMINOR_OBSERVATIONS(Integer MINOR_OBSERVATIONS) {
            this.MINOR_OBSERVATIONS = MINOR_OBSERVATIONS;
        }

        public Integer getSEVERE_OBSERVATIONS() {
            return SEVERE_OBSERVATIONS;
        }

        public void setSEVERE_OBSERVATIONS(Integer SEVERE_OBSERVATIONS) {
            this.SEVERE_OBSERVATIONS = SEVERE_OBSERVATIONS;
        }
    }
}
