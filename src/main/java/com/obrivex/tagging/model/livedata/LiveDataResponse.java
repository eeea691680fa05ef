/*
 * Maps a multi-table JSON reply, read through Gson, into four row lists keyed "Table" to "Table3".
 * These hold per-department completion percentages, per-department status and type counts,
 * plant-wide totals and per-type status counts. Each list is filled only by deserialization or its
 * setter, and it stays null when its key is missing. The count getters in the nested row classes
 * turn an absent or null number into 0, so callers can add or compare them without null checks.
 * The department id, the names and the percentage are returned as received.
 */
package com.obrivex.tagging.model.livedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveDataResponse {

    /**
     * Gson matches this key exactly and case-sensitively, so a reply naming the array "table"
     * would leave the list null; the same holds for "Table1" to "Table3" below.
     */
    @SerializedName("Table")
    @Expose
    private List<CompletedTagsByDepartment> completedTagsByDepartmentList = null;

    /**
     * Each department row carries its own id and name, so callers need not rely on the position of
     * a row in this list to know its department.
     */
    @SerializedName("Table1")
    @Expose
    private List<DepartmentwiseCounts> departmentwiseCountsList = null;

    @SerializedName("Table2")
    @Expose
    private List<TotalPlantCounts> totalPlantsCountsList = null;

    @SerializedName("Table3")
    @Expose
    private List<ClassificationCounts> classificationCountsList = null;

    public List<CompletedTagsByDepartment> getCompletedTagsByDepartmentList() {
        return completedTagsByDepartmentList;
    }

    public void setCompletedTagsByDepartmentList(List<CompletedTagsByDepartment> completedTagsByDepartmentList) {
        this.completedTagsByDepartmentList = completedTagsByDepartmentList;
    }

    public void setDepartmentwiseCountsList(List<DepartmentwiseCounts> departmentwiseCountsList) {
        this.departmentwiseCountsList = departmentwiseCountsList;
    }

    public List<DepartmentwiseCounts> getDepartmentwiseCountsList() {
        return departmentwiseCountsList;
    }

    public void setTotalPlantsCountsList(List<TotalPlantCounts> totalPlantsCountsList) {
        this.totalPlantsCountsList = totalPlantsCountsList;
    }

    public List<TotalPlantCounts> getTotalPlantsCountsList() {
        return totalPlantsCountsList;
    }

    public void setClassificationCountsList(List<ClassificationCounts> classificationCountsList) {
        this.classificationCountsList = classificationCountsList;
    }

    public List<ClassificationCounts> getClassificationCountsList() {
        return classificationCountsList;
    }

    /**
     * One row of the "Table3" list: a TYPE_NAME with how many items of that type are pending,
     * closed and completed.
     */
    public class ClassificationCounts {

        @SerializedName("TYPE_NAME")
        @Expose
        private String TYPE_NAME;

        @SerializedName("PENDING")
        @Expose
        private Integer PENDING;

        @SerializedName("CLOSED")
        @Expose
        private Integer CLOSED;

        @SerializedName("COMPLETED")
        @Expose
        private Integer COMPLETED;

        /**
         * Unlike the counts, TYPE_NAME has no fallback and is null when absent.
         */
        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        /**
         * Returns the stored count, or 0 when the reply left PENDING out or sent null; for example
         * a row {"TYPE_NAME":"X","PENDING":null} yields 0 here while getTYPE_NAME still gives "X".
         */
        public Integer getPENDING() {
            if(PENDING != null){
                return PENDING;
            }
            return 0;
        }

        public void setPENDING(Integer PENDING) {
            this.PENDING = PENDING;
        }

        /**
         * Same null-to-0 rule as getPENDING, so a row that omits CLOSED reads as zero closed.
         */
        public Integer getCLOSED() {
            if(CLOSED != null){
                return CLOSED;
            }
            return 0;
        }

        public void setCLOSED(Integer CLOSED) {
            this.CLOSED = CLOSED;
        }

        public Integer getCOMPLETED() {
            if(COMPLETED != null){
                return COMPLETED;
            }
            return 0;
        }

        public void setCOMPLETED(Integer COMPLETED) {
            this.COMPLETED = COMPLETED;
        }
    }

    /**
     * Row of "Table2", read from upper-case keys such as "APPROVED" and "A". DepartmentwiseCounts
     * reads the same figures from mixed-case keys such as "Approved" and "Type_A", so one JSON
     * shape cannot fill both classes.
     */
    public class TotalPlantCounts {
        @SerializedName("APPROVED")
        @Expose
        private Integer Approved;

        @SerializedName("COMPLETED")
        @Expose
        private Integer Completed;

        @SerializedName("CLOSED")
        @Expose
        private Integer Closed;

        @SerializedName("PENDING")
        @Expose
        private Integer Pending;

        /**
         * The single-letter keys "A", "B" and "C" land in Type_A, Type_B and Type_C, and the
         * getters expose them under the Type_ names.
         */
        @SerializedName("A")
        @Expose
        private Integer Type_A;

        @SerializedName("B")
        @Expose
        private Integer Type_B;

        @SerializedName("C")
        @Expose
        private Integer Type_C;

        @SerializedName("ASSIGNED")
        @Expose
        private Integer Assigned;

        /**
         * Declared as int, so the null check must come first: unboxing a null Approved would throw
         * NullPointerException, whereas here a missing value gives 0.
         */
        public int getApproved() {
            if(Approved != null){
                return Approved;
            }
            return 0;
        }

        public void setApproved(Integer approved) {
            Approved = approved;
        }

        public int getAssigned() {
            if(Assigned != null){
                return Assigned;
            }
            return 0;
        }

        public void setAssigned(Integer assigned) {
            Assigned = assigned;
        }

        public int getCompleted() {
            if(Completed != null){
                return Completed;
            }
            return 0;
        }

        public void setCompleted(Integer completed) {
            Completed = completed;
        }

        public void setClosed(Integer closed) {
            Closed = closed;
        }

        /**
         * Returns Integer rather than int like getApproved, yet the 0 fallback means it never
         * returns null.
         */
        public Integer getClosed() {
            if(Closed != null){
                return Closed;
            }
            return 0;
        }

        public int getPending() {
            if(Pending != null){
                return Pending;
            }
            return 0;
        }

        public void setPending(Integer pending) {
            Pending = pending;
        }

        public Integer getType_A() {
            if(Type_A != null){
                return Type_A;
            }
            return 0;
        }

        public void setType_A(Integer type_A) {
            Type_A = type_A;
        }

        public Integer getType_B() {
            if(Type_B != null){
                return Type_B;
            }
            return 0;
        }

        public void setType_B(Integer type_B) {
            Type_B = type_B;
        }

        public Integer getType_C() {
            if(Type_C != null){
                return Type_C;
            }
            return 0;
        }

        public void setType_C(Integer type_C) {
            Type_C = type_C;
        }
    }

    /**
     * Row of "Table1": one department's id and name with the same status and type figures as
     * TotalPlantCounts, matched on mixed-case keys.
     */
    public class DepartmentwiseCounts {

        @SerializedName("DEP_ID")
        @Expose
        private Integer DEP_ID;

        @SerializedName("DEPARTMENT_NAME")
        @Expose
        private String DEPARTMENT_NAME;


        @SerializedName("Approved")
        @Expose
        private Integer Approved;

        @SerializedName("Completed")
        @Expose
        private Integer Completed;

        @SerializedName("Closed")
        @Expose
        private Integer Closed;

        @SerializedName("Pending")
        @Expose
        private Integer Pending;

        @SerializedName("Type_A")
        @Expose
        private Integer Type_A;

        @SerializedName("Type_B")
        @Expose
        private Integer Type_B;

        @SerializedName("Type_C")
        @Expose
        private Integer Type_C;

        @SerializedName("Assigned")
        @Expose
        private Integer Assigned;

        /**
         * Unlike the count getters, this returns null when DEP_ID is absent, so it must be checked
         * before it is unboxed to int.
         */
        public Integer getDEP_ID() {
            return DEP_ID;
        }

        public void setDEP_ID(Integer DEP_ID) {
            this.DEP_ID = DEP_ID;
        }

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
            this.DEPARTMENT_NAME = DEPARTMENT_NAME;
        }


        /**
         * A department row lacking "Approved" reports 0, so summing getApproved over the list adds
         * nothing for departments that sent no value.
         */
        public int getApproved() {
            if(Approved != null){
                return Approved;
            }
            return 0;
        }

        public void setApproved(Integer approved) {
            Approved = approved;
        }

        public int getAssigned() {
            if(Assigned != null){
                return Assigned;
            }
            return 0;
        }

        public void setAssigned(Integer assigned) {
            Assigned = assigned;
        }

        public int getCompleted() {
            if(Completed != null){
                return Completed;
            }
            return 0;
        }

        public void setCompleted(Integer completed) {
            Completed = completed;
        }

        public void setClosed(Integer closed) {
            Closed = closed;
        }

        public Integer getClosed() {
            if(Closed != null){
                return Closed;
            }
            return 0;
        }

        public int getPending() {
            if(Pending != null){
                return Pending;
            }
            return 0;
        }

        public void setPending(Integer pending) {
            Pending = pending;
        }

        /**
         * Type_A reads from the key "Type_A" here, not from "A" as in TotalPlantCounts.
         */
        public Integer getType_A() {
            if(Type_A != null){
                return Type_A;
            }
            return 0;
        }

        public void setType_A(Integer type_A) {
            Type_A = type_A;
        }

        public Integer getType_B() {
            if(Type_B != null){
                return Type_B;
            }
            return 0;
        }

        public void setType_B(Integer type_B) {
            Type_B = type_B;
        }

        public Integer getType_C() {
            if(Type_C != null){
                return Type_C;
            }
            return 0;
        }

        public void setType_C(Integer type_C) {
            Type_C = type_C;
        }
    }

    /**
     * Row of "Table": a department name with its PERCENTAGE held as a Double.
     */
    public class CompletedTagsByDepartment {

        @SerializedName("DEPARTMENT_NAME")
        @Expose
        private String DEPARTMENT_NAME;

        @SerializedName("PERCENTAGE")
        @Expose
        private Double PERCENTAGE;

        public String getDEPARTMENT_NAME() {
            return DEPARTMENT_NAME;
        }

        public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
            this.DEPARTMENT_NAME = DEPARTMENT_NAME;
        }

        /**
         * Returns the raw Double, which is null when the key is absent; auto-unboxing it to double
         * in that case throws NullPointerException.
         */
        public Double getPERCENTAGE() {
            return PERCENTAGE;
        }

        public void setPERCENTAGE(Double PERCENTAGE) {
            this.PERCENTAGE = PERCENTAGE;
        }

    }
}
