/*
 * Gson model for the history list reply: the "Table" array becomes WorkOrderHistory rows holding
 * equipment, employee, area, status and date fields as sent. Dates stay plain strings, and
 * compareTo orders rows by comparing those strings, so sorting puts later values first only in
 * lexical order, which matches time order only when the server's date format sorts that way. Rows
 * can be sorted in place with Collections.sort or List.sort because the row class is Comparable.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderHistoryResponse {

    /**
     * Null when "Table" is absent from the reply; a caller sorting or iterating this list must
     * check for that first.
     */
    @Expose
    @SerializedName("Table")
    private List<WorkOrderHistory> workOrderHistoryList;

    public List<WorkOrderHistory> getWorkOrderHistoryList() {
        return workOrderHistoryList;
    }

    public void setWorkOrderHistoryList(List<WorkOrderHistory> workOrderHistoryList) {
        this.workOrderHistoryList = workOrderHistoryList;
    }

    /**
     * Comparable so a plain sort orders rows without a separate comparator; the comparison is
     * reversed, the argument against this row, which is what puts larger strings first.
     */
    public class WorkOrderHistory implements Comparable<WorkOrderHistory> {

        @Expose
        @SerializedName("SEQ_ID")
        private Integer SEQ_ID;
        @Expose
        @SerializedName("EQUIPMENT_NAME")
        private String EQUIPMENT_NAME;
        @Expose
        @SerializedName("EQUIPMENT_TYPE")
        private String EQUIPMENT_TYPE;
        @Expose
        @SerializedName("EQUIPMENT_CODE")
        private String EQUIPMENT_CODE;
        @Expose
        @SerializedName("TYPE_NAME")
        private String TYPE_NAME;
        /**
         * Kept as a String here, unlike the Boolean TASK_STATUS of the details checklist rows.
         */
        @Expose
        @SerializedName("TASK_STATUS")
        private String TASK_STATUS;
        @Expose
        @SerializedName("AUG_EMPLOYEES_SEQ_ID")
        private Integer AUG_EMPLOYEES_SEQ_ID;
        @Expose
        @SerializedName("EMPLOYEE_NAME")
        private String EMPLOYEE_NAME;
        /**
         * Raw date text from the server; compareTo falls back to this value, so it must be
         * non-null whenever either row lacks END_DATE.
         */
        @Expose
        @SerializedName("MAINTENANCE_DATE")
        private String MAINTENANCE_DATE;
        @Expose
        @SerializedName("AREA_NAME")
        private String AREA_NAME;
        @Expose
        @SerializedName("WORK_ORDER")
        private Integer WORK_ORDER;
        @Expose
        @SerializedName("START_DATE")
        private String START_DATE;
        /**
         * May be null; a null on either side makes compareTo ignore END_DATE for that pair.
         */
        @Expose
        @SerializedName("END_DATE")
        private String END_DATE;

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

        public String getEQUIPMENT_TYPE() {
            return EQUIPMENT_TYPE;
        }

        public void setEQUIPMENT_TYPE(String EQUIPMENT_TYPE) {
            this.EQUIPMENT_TYPE = EQUIPMENT_TYPE;
        }

        public String getEQUIPMENT_CODE() {
            return EQUIPMENT_CODE;
        }

        public void setEQUIPMENT_CODE(String EQUIPMENT_CODE) {
            this.EQUIPMENT_CODE = EQUIPMENT_CODE;
        }

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public String getTASK_STATUS() {
            return TASK_STATUS;
        }

        public void setTASK_STATUS(String TASK_STATUS) {
            this.TASK_STATUS = TASK_STATUS;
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

        public Integer getWORK_ORDER() {
            return WORK_ORDER;
        }

        public void setWORK_ORDER(Integer WORK_ORDER) {
            this.WORK_ORDER = WORK_ORDER;
        }

        public String getSTART_DATE() {
            return START_DATE;
        }

        public void setSTART_DATE(String START_DATE) {
            this.START_DATE = START_DATE;
        }

        public String getEND_DATE() {
            return END_DATE;
        }

        public void setEND_DATE(String END_DATE) {
            this.END_DATE = END_DATE;
        }

        // Newest first: by end date when both have one, otherwise by maintenance date
        @Override
        public int compareTo(WorkOrderHistory o) {
            // Example: this END_DATE "B" and o END_DATE "A" gives "A".compareTo("B") = -1, so this
            // row sorts first. If either END_DATE is null, including pairs where only one row has
            // one, both rows are ordered by MAINTENANCE_DATE instead, and a null MAINTENANCE_DATE
            // on o throws NullPointerException.
            if (this.getEND_DATE() != null && o.getEND_DATE() != null)
                return o.getEND_DATE().compareTo(this.getEND_DATE());
            else
                return o.getMAINTENANCE_DATE().compareTo(this.getMAINTENANCE_DATE());
        }
    }
}
