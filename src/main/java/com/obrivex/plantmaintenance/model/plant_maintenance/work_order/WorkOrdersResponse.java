/*
 * Gson data model for one work-order query result, holding three tables read from JSON keys
 * "Table" (work orders), "Table1" (employees) and "Table2" (departments). Department and Employee
 * are plain id-and-name records. WorkOrder is Comparable by its MAINTENANCE_DATE text, and its
 * sort direction comes from one static string shared by every instance. That string must be set
 * through setSortAscendingDescending on any response object before a WorkOrder list is sorted.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.work_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrdersResponse {
    @SerializedName("Table2")
    @Expose
    private List<Department> departmentList = null;
    @SerializedName("Table1")
    @Expose
    private List<Employee> employeeList = null;
    @SerializedName("Table")
    @Expose
    private List<WorkOrder> workOrderList = null;
    /**
     * Static, so one value serves every WorkOrder comparison in the process. Gson skips static and
     * transient fields by default, so it is never read from or written to JSON.
     */
    private static transient String sortAscendingDescending;

    public static String getSortAscendingDescending() {
        return sortAscendingDescending;
    }

    /**
     * An instance method that writes the static field, so calling it on any response changes the
     * sort direction for all WorkOrder lists, including lists from other responses.
     */
    public void setSortAscendingDescending(String sortAscendingDescending) {
        WorkOrdersResponse.sortAscendingDescending = sortAscendingDescending;
    }

    public List<WorkOrder> getWorkOrderList() {
        return workOrderList;
    }

    public void setWorkOrderList(List<WorkOrder> workOrderList) {
        this.workOrderList = workOrderList;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public void setDepartmentList(List<Department> departmentList) {
        this.departmentList = departmentList;
    }

    public List<Department> getDepartmentList() {
        return departmentList;
    }

    /**
     * SEQ_ID is a nullable Integer: ActivitiesFragment inserts a name-only "Select Department"
     * entry whose null SEQ_ID means no department filter is sent.
     */
    public static class Department {
        @SerializedName("DEPARTMENT_NAME")
        @Expose
        private String DEPARTMENT_NAME;
        @SerializedName("SEQ_ID")
        @Expose
        private Integer SEQ_ID;

        public Integer getSEQ_ID() {
            return SEQ_ID;
        }

        public void setSEQ_ID(Integer SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
            this.DEPARTMENT_NAME = DEPARTMENT_NAME;
        }
    }

    public static class Employee {
        @SerializedName("EMPLOYEE_NAME")
        @Expose
        private String EMPLOYEE_NAME;
        @SerializedName("SEQ_ID")
        @Expose
        private Integer SEQ_ID;

        public Integer getSEQ_ID() {
            return SEQ_ID;
        }

        public void setSEQ_ID(Integer SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public String getEMPLOYEE_NAME() {
            return EMPLOYEE_NAME;
        }

        public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
            this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        }
    }

    /**
     * Ordering depends only on MAINTENANCE_DATE and the shared static direction, so two orders
     * with the same date compare equal even when their other fields differ.
     */
    public static class WorkOrder implements Comparable<WorkOrder> {
        @SerializedName("EQUIPMENT_NAME")
        @Expose
        private String EQUIPMENT_NAME;
        @SerializedName("EQUIPMENT_CODE")
        @Expose
        private String EQUIPMENT_CODE;
        @SerializedName("PARENT_EQUIPMENT_NAME")
        @Expose
        private String PARENT_EQUIPMENT_NAME;
        /**
         * The id fields are nullable Integers, so a JSON null or a missing key gives null rather
         * than zero.
         */
        @SerializedName("AUG_EMPLOYEES_SEQ_ID")
        @Expose
        private Integer AUG_EMPLOYEES_SEQ_ID;
        @SerializedName("EMPLOYEE_NAME")
        @Expose
        private String EMPLOYEE_NAME;
        @SerializedName("MAINTENANCE_DATE")
        @Expose
        private String MAINTENANCE_DATE;
        @SerializedName("AREA_NAME")
        @Expose
        private String AREA_NAME;
        @SerializedName("DESCRIPTION")
        @Expose
        private String DESCRIPTION;
        @SerializedName("SEQ_ID")
        @Expose
        private Integer SEQ_ID;
        @SerializedName("TASK_STATUS")
        @Expose
        private String TASK_STATUS;
        @SerializedName("AUG_EQUIPMENT_TYPES_SEQ_ID")
        @Expose
        private Integer AUG_EQUIPMENT_TYPES_SEQ_ID;
        @SerializedName("AUG_EQUIPMENT_INFO_SEQ_ID")
        @Expose
        private Integer AUG_EQUIPMENT_INFO_SEQ_ID;

        /**
         * Compares the date strings as text. Values sort by date only when the text sorts that
         * way, for example fixed-width, year-first forms. The direction string and both dates must
         * be non-null before sorting.
         */
        @Override
        public int compareTo(WorkOrder o) {
            // The match ignores case, and any value other than "desc" gives ascending order. With
            // "DESC", for texts A before B, comparing A to B returns B.compareTo(A), which is
            // positive, so B comes first.
            if (getSortAscendingDescending().equalsIgnoreCase("DESC")) {
                return o.getMAINTENANCE_DATE().compareTo(this.getMAINTENANCE_DATE());
            } else {
                return this.getMAINTENANCE_DATE().compareTo(o.getMAINTENANCE_DATE());
            }
        }

        public Integer getSEQ_ID() {
            return SEQ_ID;
        }

        public void setSEQ_ID(Integer SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public String getEQUIPMENT_NAME() {
            return EQUIPMENT_NAME;
        }

        public void setEQUIPMENT_NAME(String EQUIPMENT_NAME) {
            this.EQUIPMENT_NAME = EQUIPMENT_NAME;
        }

        public String getEQUIPMENT_CODE() {
            return EQUIPMENT_CODE;
        }

        public void setEQUIPMENT_CODE(String EQUIPMENT_CODE) {
            this.EQUIPMENT_CODE = EQUIPMENT_CODE;
        }

        public String getPARENT_EQUIPMENT_NAME() {
            return PARENT_EQUIPMENT_NAME;
        }

        public void setPARENT_EQUIPMENT_NAME(String PARENT_EQUIPMENT_NAME) {
            this.PARENT_EQUIPMENT_NAME = PARENT_EQUIPMENT_NAME;
        }

        public Integer getAUG_EMPLOYEES_SEQ_ID() {
            return AUG_EMPLOYEES_SEQ_ID;
        }

        public void setAUG_EMPLOYEES_SEQ_ID(Integer AUG_EMPLOYEES_SEQ_ID) {
            this.AUG_EMPLOYEES_SEQ_ID = AUG_EMPLOYEES_SEQ_ID;
        }

        public String getEMPLOYEE_NAME() {
            return EMPLOYEE_NAME;
        }

        public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
            this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        }

        public String getMAINTENANCE_DATE() {
            return MAINTENANCE_DATE;
        }

        public void setMAINTENANCE_DATE(String MAINTENANCE_DATE) {
            this.MAINTENANCE_DATE = MAINTENANCE_DATE;
        }

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getTASK_STATUS() {
            return TASK_STATUS;
        }

        public void setTASK_STATUS(String TASK_STATUS) {
            this.TASK_STATUS = TASK_STATUS;
        }

        public Integer getAUG_EQUIPMENT_TYPES_SEQ_ID() {
            return AUG_EQUIPMENT_TYPES_SEQ_ID;
        }

        public void setAUG_EQUIPMENT_TYPES_SEQ_ID(Integer AUG_EQUIPMENT_TYPES_SEQ_ID) {
            this.AUG_EQUIPMENT_TYPES_SEQ_ID = AUG_EQUIPMENT_TYPES_SEQ_ID;
        }

        public Integer getAUG_EQUIPMENT_INFO_SEQ_ID() {
            return AUG_EQUIPMENT_INFO_SEQ_ID;
        }

        public void setAUG_EQUIPMENT_INFO_SEQ_ID(Integer AUG_EQUIPMENT_INFO_SEQ_ID) {
            this.AUG_EQUIPMENT_INFO_SEQ_ID = AUG_EQUIPMENT_INFO_SEQ_ID;
        }
    }
}
