/*
 * Maps a two-table points reply, deserialized by Gson, into two lists. Per-department tag
 * completion points sit under "Table", and per-employee created-by completion points sit under
 * "Table1". Each list and each row field is set only by Gson or its setter and has no default, so
 * any of them can be null when the reply omits it. Unlike the live-data count rows, these getters
 * return the Integer points unchanged, with no fallback to 0.
 */
package com.obrivex.tagging.model.points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsResponse {

    @SerializedName("Table")
    @Expose
    private List<DepttwiseCompletionPoints> depttwiseCompletionPointsList = null;

    @SerializedName("Table1")
    @Expose
    private List<CreatedByEmployeewiseCompletionPoints> createdByEmployeewiseCompletionPoints = null;

    public void setDepttwiseCompletionPointsList(List<DepttwiseCompletionPoints> depttwiseCompletionPointsList) {
        this.depttwiseCompletionPointsList = depttwiseCompletionPointsList;
    }

    public List<DepttwiseCompletionPoints> getDepttwiseCompletionPointsList() {
        return depttwiseCompletionPointsList;
    }

    public void setCreatedByEmployeewiseCompletionPoints(List<CreatedByEmployeewiseCompletionPoints> createdByEmployeewiseCompletionPoints) {
        this.createdByEmployeewiseCompletionPoints = createdByEmployeewiseCompletionPoints;
    }

    public List<CreatedByEmployeewiseCompletionPoints> getCreatedByEmployeewiseCompletionPoints() {
        return createdByEmployeewiseCompletionPoints;
    }

    /**
     * One "Table1" row, pairing EMPLOYEE_NAME with its CREATED_BY_COMPLETION_POINTS value.
     */
    public class CreatedByEmployeewiseCompletionPoints{
        @SerializedName("EMPLOYEE_NAME")
        @Expose
        private String EMPLOYEE_NAME;

        @SerializedName("CREATED_BY_COMPLETION_POINTS")
        @Expose
        private Integer CREATED_BY_COMPLETION_POINTS;

        public String getEMPLOYEE_NAME() {
            return EMPLOYEE_NAME;
        }

        public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
            this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        }

        /**
         * May return null when the row lacks the key; unboxing it for arithmetic without a check
         * would throw NullPointerException.
         */
        public Integer getCREATED_BY_COMPLETION_POINTS() {
            return CREATED_BY_COMPLETION_POINTS;
        }

        public void setCREATED_BY_COMPLETION_POINTS(Integer CREATED_BY_COMPLETION_POINTS) {
            this.CREATED_BY_COMPLETION_POINTS = CREATED_BY_COMPLETION_POINTS;
        }
    }
    /**
     * One "Table" row, pairing DEPARTMENT_NAME with its DEP_TAG_COMPLETION_POINTS value.
     */
    public class DepttwiseCompletionPoints {

        @SerializedName("DEPARTMENT_NAME")
        @Expose
        private String DEPARTMENT_NAME;

        @SerializedName("DEP_TAG_COMPLETION_POINTS")
        @Expose
        private Integer DEP_TAG_COMPLETION_POINTS;

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
            this.DEPARTMENT_NAME = DEPARTMENT_NAME;
        }

        /**
         * Works like the employee points getter: null passes through, so summing across rows needs
         * a null check or a default.
         */
        public Integer getDEP_TAG_COMPLETION_POINTS() {
            return DEP_TAG_COMPLETION_POINTS;
        }

        public void setDEP_TAG_COMPLETION_POINTS(Integer DEP_TAG_COMPLETION_POINTS) {
            this.DEP_TAG_COMPLETION_POINTS = DEP_TAG_COMPLETION_POINTS;
        }
    }
}
