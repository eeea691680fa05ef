/*
 * Gson model for the history details reply: the JSON object's "Table" array fills the checklist
 * rows and its "Table1" array fills the image rows. Both nested classes are plain field holders
 * with getters and setters, and both row types carry AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID alongside
 * their own SEQ_ID. Nothing here sorts, filters or checks the rows; they stay in the order the
 * server sent them.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkOrderHistoryDetailsResponse {

    @Expose
    @SerializedName("Table")
    private List<HistoryCheckList> historyCheckLists;
    @Expose
    @SerializedName("Table1")
    private List<HistoryImage> historyImageList;

    public List<HistoryCheckList> getHistoryCheckLists() {
        return historyCheckLists;
    }

    public void setHistoryCheckLists(List<HistoryCheckList> historyCheckLists) {
        this.historyCheckLists = historyCheckLists;
    }

    public void setHistoryImageList(List<HistoryImage> historyImageList) {
        this.historyImageList = historyImageList;
    }

    public List<HistoryImage> getHistoryImageList() {
        return historyImageList;
    }

    /**
     * One checklist row from "Table". Every field is a boxed type, so a key missing from the row
     * leaves it null rather than a zero or false default.
     */
    public class HistoryCheckList {

        @Expose
        @SerializedName("SEQ_ID")
        private Integer SEQ_ID;
        @Expose
        @SerializedName("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID")
        private Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        @Expose
        @SerializedName("ACTIVITY_NAME")
        private String ACTIVITY_NAME;
        @Expose
        @SerializedName("DESCRIPTION")
        private String DESCRIPTION;
        /**
         * Boolean here, while the list model in WorkOrderHistoryResponse keeps TASK_STATUS as a
         * String; unboxing a null value straight into a boolean throws NullPointerException.
         */
        @Expose
        @SerializedName("TASK_STATUS")
        private Boolean TASK_STATUS;

        public Integer getSEQ_ID() {
            return SEQ_ID;
        }

        public void setSEQ_ID(Integer SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public String getACTIVITY_NAME() {
            return ACTIVITY_NAME;
        }

        public void setACTIVITY_NAME(String ACTIVITY_NAME) {
            this.ACTIVITY_NAME = ACTIVITY_NAME;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public Boolean getTASK_STATUS() {
            return TASK_STATUS;
        }

        public void setTASK_STATUS(Boolean TASK_STATUS) {
            this.TASK_STATUS = TASK_STATUS;
        }

        public Integer getAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID() {
            return AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        }

        public void setAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID(Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID) {
            this.AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        }
    }

    /**
     * One image row from "Table1"; FILE_NAME and FILE_PATH are kept exactly as the server sends
     * them, with no joining, trimming or validation in this class.
     */
    public class HistoryImage {

        @Expose
        @SerializedName("SEQ_ID")
        private Integer SEQ_ID;
        @Expose
        @SerializedName("AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID")
        private Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        @Expose
        @SerializedName("FILE_NAME")
        private String FILE_NAME;
        @Expose
        @SerializedName("FILE_PATH")
        private String FILE_PATH;

        public Integer getSEQ_ID() {
            return SEQ_ID;
        }

        public void setSEQ_ID(Integer SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public Integer getAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID() {
            return AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        }

        public void setAUG_MAINTENANCE_DONE_HISTORY_SEQ_ID(Integer AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID) {
            this.AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID = AUG_MAINTENANCE_DONE_HISTORY_SEQ_ID;
        }

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }

        public String getFILE_PATH() {
            return FILE_PATH;
        }

        public void setFILE_PATH(String FILE_PATH) {
            this.FILE_PATH = FILE_PATH;
        }
    }

}
