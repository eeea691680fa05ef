/*
 * Holds one parsed JSON reply in which Gson maps seven arrays, keyed Table through Table6, onto
 * lists of four inner row types. The keys Table to Table3 all fill lists of TopCardsCount, each
 * row pairing a TASK_STATUS string with a TOTAL_TASK count. Table4 to Table6 fill the per-task
 * detail rows and the two percentage breakdowns. Getters and setters only pass the lists through,
 * so any array absent from the JSON leaves its field null. No method depends on another, and no
 * call order is required.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.livedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyAnalysisResponse {

    @Expose
    @SerializedName("Table4")
    private List<DailyAnalysis> dailyAnalysisList;

    @Expose
    @SerializedName("Table5")
    private List<CompletedTasksByDepartment> completedTasksByDepartments;

    @Expose
    @SerializedName("Table6")
    private List<CompletedTasksByArea> completedTasksByAreas;

    /**
     * Four fields share the TopCardsCount type and differ only by key: Table feeds this one,
     * Table1 feeds doneCount, Table2 feeds ongoingCount and Table3 feeds totalCount. Swapping two
     * SerializedName values would silently swap their contents.
     */
    @Expose
    @SerializedName("Table")
    private List<TopCardsCount> pendingCount;

    @Expose
    @SerializedName("Table1")
    private List<TopCardsCount> doneCount;

    @Expose
    @SerializedName("Table2")
    private List<TopCardsCount> ongoingCount;

    @Expose
    @SerializedName("Table3")
    private List<TopCardsCount> totalCount;

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * object; it is null if the key was absent.
     */
    public List<DailyAnalysis> getDailyAnalysisList() {
        return dailyAnalysisList;
    }

    public void setDailyAnalysisList(List<DailyAnalysis> dailyAnalysisList) {
        this.dailyAnalysisList = dailyAnalysisList;
    }

    public List<CompletedTasksByDepartment> getCompletedTasksByDepartments() {
        return completedTasksByDepartments;
    }

    public void setCompletedTasksByDepartments(List<CompletedTasksByDepartment> completedTasksByDepartments) {
        this.completedTasksByDepartments = completedTasksByDepartments;
    }

    public List<CompletedTasksByArea> getCompletedTasksByAreas() {
        return completedTasksByAreas;
    }

    public void setCompletedTasksByAreas(List<CompletedTasksByArea> completedTasksByAreas) {
        this.completedTasksByAreas = completedTasksByAreas;
    }

    public List<TopCardsCount> getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(List<TopCardsCount> pendingCount) {
        this.pendingCount = pendingCount;
    }

    public List<TopCardsCount> getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(List<TopCardsCount> doneCount) {
        this.doneCount = doneCount;
    }

    public List<TopCardsCount> getOngoingCount() {
        return ongoingCount;
    }

    public void setOngoingCount(List<TopCardsCount> ongoingCount) {
        this.ongoingCount = ongoingCount;
    }

    public List<TopCardsCount> getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(List<TopCardsCount> totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One row from any of the four count arrays. TOTAL_TASK is read into a boxed Integer, so a
     * missing count stays null rather than zero, and unboxing it then throws NullPointerException.
     */
    public class TopCardsCount{
        @Expose
        @SerializedName("TASK_STATUS")
        private String taskStatus;

        @Expose
        @SerializedName("TOTAL_TASK")
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }


    }

    /**
     * One row of the Table4 array. Each field name equals its JSON key, and the four identifiers
     * are Integer, so an absent or null value stays null.
     */
    public class DailyAnalysis{

        @Expose
        @SerializedName("AUG_EMPLOYEES_SEQ_ID")
        private Integer AUG_EMPLOYEES_SEQ_ID;

        @Expose
        @SerializedName("SEQ_ID")
        private Integer SEQ_ID;

        @Expose
        @SerializedName("EQUIPMENT_NAME")
        private String EQUIPMENT_NAME;

        @Expose
        @SerializedName("EQUIPMENT_CODE")
        private String EQUIPMENT_CODE;

        @Expose
        @SerializedName("EMPLOYEE_NAME")
        private String EMPLOYEE_NAME;

        /**
         * The raw JSON text is kept as it arrives; no conversion to a date type happens here, so
         * parsing and formatting are up to the caller.
         */
        @Expose
        @SerializedName("MAINTENANCE_DATE")
        private String MAINTENANCE_DATE;

        @Expose
        @SerializedName("AREA_NAME")
        private String AREA_NAME;

        @Expose
        @SerializedName("DESCRIPTION")
        private String DESCRIPTION;

        /**
         * This TASK_STATUS is a String, unlike the Boolean under the same key in CheckListToSend,
         * so the two values can't be compared directly.
         */
        @Expose
        @SerializedName("TASK_STATUS")
        private String TASK_STATUS;

        @Expose
        @SerializedName("AUG_EQUIPMENT_TYPES_SEQ_ID")
        private Integer AUG_EQUIPMENT_TYPES_SEQ_ID;

        @Expose
        @SerializedName("AUG_EQUIPMENT_INFO_SEQ_ID")
        private Integer AUG_EQUIPMENT_INFO_SEQ_ID;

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

    /**
     * Row of Table5 pairing a department name with a Double percentage. Unlike
     * CompletedTasksByArea, its getter returns null when PERCENTAGE is missing.
     */
    public class CompletedTasksByDepartment{

        @Expose
        @SerializedName("DEPARTMENT_NAME")
        private String DEPARTMENT_NAME;

        @Expose
        @SerializedName("PERCENTAGE")
        private Double PERCENTAGE;

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
            this.DEPARTMENT_NAME = DEPARTMENT_NAME;
        }

        public Double getPERCENTAGE() {
            return PERCENTAGE;
        }

        public void setPERCENTAGE(Double PERCENTAGE) {
            this.PERCENTAGE = PERCENTAGE;
        }


    }

    /**
     * Row of Table6, with the same two-key shape as CompletedTasksByDepartment.
     */
    public class CompletedTasksByArea{
        @Expose
        @SerializedName("AREA_NAME")
        private String AREA_NAME;

        @Expose
        @SerializedName("PERCENTAGE")
        private Double PERCENTAGE;

        public String getAREA_NAME() {
            return AREA_NAME;
        }

        public void setAREA_NAME(String AREA_NAME) {
            this.AREA_NAME = AREA_NAME;
        }

        /**
         * Falls back to 0.0 when the JSON gave no PERCENTAGE, so callers can unbox without a null
         * check; for example, a row with only AREA_NAME reads as 0.0. The field itself stays null,
         * and Gson reads fields rather than getters, so serializing this object still omits the
         * key.
         */
        public Double getPERCENTAGE() {
            if(PERCENTAGE != null){
                return PERCENTAGE;
            }
            return 0.0;
        }

        public void setPERCENTAGE(Double PERCENTAGE) {
            this.PERCENTAGE = PERCENTAGE;
        }
    }

}
