/*
 * Holds one employee entry of a LOTO record as a data object that Gson maps to and from the
 * upper-case JSON keys named in @SerializedName. Each getter and setter reads or writes its field
 * directly, with no checks or derived values, so the object carries exactly what the JSON or the
 * caller supplied. When a key is absent, its Integer and String fields stay null and active stays
 * false.
 */
package com.obrivex.eptw.model.loto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotoEmployees {

    @Expose
    @SerializedName(" SEQ_ID")
    Integer seqId;

    private String name;

    @Expose
    @SerializedName("CNIC_NO")
    String cnicNo;

    @Expose
    @SerializedName("DESIGNATION")
    String designation;

    @Expose
    @SerializedName("ER_NO ")
    String erNo;

    @Expose
    @SerializedName("LOCK_NO")
    String lockNo;

    @Expose
    @SerializedName("COMMENTS")
    String comments;

    @Expose
    @SerializedName("EMPLOYEE_TYPE")
    String employeeType;

    @Expose
    @SerializedName("KCB_LOCATION")
    String kcbLocation;

    @Expose
    @SerializedName("WORKPERMIT_SEQ_ID")
    Integer workPermitSeqId;

    @Expose
    @SerializedName("LOTO_SEQ_ID")
    Integer lotoSeqId;

    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    Integer factorySeqId;

    /**
     * This is a primitive boolean, so a JSON object without ACTIVE leaves it false rather than
     * null.
     */
    @Expose
    @SerializedName("ACTIVE")
    boolean active;

    @Expose
    @SerializedName("EMPLOYEE_SEQ_ID")
    Integer employeeSeqId;

    @Expose
    @SerializedName("LOCKING_POINT")
    String lockingPoint;

    @Expose
    @SerializedName("TAG_POINT")
    String tagPoint;

    /**
     * Gson uses this no-arg constructor to create the object before filling in fields, so fields
     * whose keys are missing keep Java defaults.
     */
    public LotoEmployees() {
    }

    /**
     * Sets thirteen fields, with parameters in the same order as the field declarations;
     * employeeSeqId, lockingPoint and tagPoint are not parameters and stay null until their
     * setters or Gson fill them.
     */
    public LotoEmployees(Integer seqId, String name, String cnicNo, String designation, String erNo, String lockNo, String comments, String employeeType, String kcbLocation, Integer workPermitSeqId, Integer lotoSeqId, Integer factorySeqId, boolean active) {
        this.seqId = seqId;
        this.name = name;
        this.cnicNo = cnicNo;
        this.designation = designation;
        this.erNo = erNo;
        this.lockNo = lockNo;
        this.comments = comments;
        this.employeeType = employeeType;
        this.kcbLocation = kcbLocation;
        this.workPermitSeqId = workPermitSeqId;
        this.lotoSeqId = lotoSeqId;
        this.factorySeqId = factorySeqId;
        this.active = active;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnicNo() {
        return cnicNo;
    }

    public void setCnicNo(String cnicNo) {
        this.cnicNo = cnicNo;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getErNo() {
        return erNo;
    }

    public void setErNo(String erNo) {
        this.erNo = erNo;
    }

    /**
     * Returns the same lockNo String as getLockNo, so either accessor gives the same value.
     */
    public String isLockNo() {
        return lockNo;
    }

    public void setLockNo(String lockNo) {
        this.lockNo = lockNo;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getLockNo() {
        return lockNo;
    }

    public String getKcbLocation() {
        return kcbLocation;
    }

    public void setKcbLocation(String kcbLocation) {
        this.kcbLocation = kcbLocation;
    }

    public Integer getLotoSeqId() {
        return lotoSeqId;
    }

    public void setLotoSeqId(Integer lotoSeqId) {
        this.lotoSeqId = lotoSeqId;
    }

    public Integer getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(Integer factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Integer getWorkPermitSeqId() {
        return workPermitSeqId;
    }

    public void setWorkPermitSeqId(Integer workPermitSeqId) {
        this.workPermitSeqId = workPermitSeqId;
    }

    /**
     * No constructor takes employeeSeqId, so this setter or Gson deserialization is the only way
     * it gets a value.
     */
    public void setEmployeeSeqId(Integer employeeSeqId) {
        this.employeeSeqId = employeeSeqId;
    }

    public Integer getEmployeeSeqId() {
        return employeeSeqId;
    }

    public void setLockingPoint(String lockingPoint) {
        this.lockingPoint = lockingPoint;
    }

    public String getLockingPoint() {
        return lockingPoint;
    }

    public void setTagPoint(String tagPoint) {
        this.tagPoint = tagPoint;
    }

    public String getTagPoint() {
        return tagPoint;
    }
}
