/*
 * Holds the LOTO details attached to one work permit as a data object that Gson maps to the
 * upper-case JSON keys named in @SerializedName. The fields are four energy-type flags, several
 * lock numbers and five status Strings ending in Cl. Every accessor reads or writes a single field
 * directly, with no validation or derived values. Missing keys leave the booleans false and the
 * other fields null.
 */
package com.obrivex.eptw.model.loto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LotoInfo {

    @Expose
    @SerializedName(" SEQ_ID")
    Integer seqId;

    @Expose
    @SerializedName("CONTROL_BOX_NO")
    String controlBoxNo;

    /**
     * The four flags mechanical, electrical, pnemuatic and other are independent, so any number of
     * them may be true at once.
     */
    @Expose
    @SerializedName("MECHANICAL")
    boolean mechanical;

    @Expose
    @SerializedName("ELECTRICAL")
    boolean electrical;

    @Expose
    @SerializedName("PNEUMATIC")
    boolean pnemuatic;

    @Expose
    @SerializedName("OTHER")
    boolean other;

    @Expose
    @SerializedName("WORKPERMIT_SEQ_ID")
    Integer workPermitSeqId;

    /**
     * factorySeqId is a String here, while LotoEmployees and CheckLists hold FACTORY_SEQ_ID as an
     * Integer, so copying the value between them needs a conversion.
     */
    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    String factorySeqId;

    @Expose
    @SerializedName("ACTIVE")
    boolean active;

    @Expose
    @SerializedName("PTW_AUTH_LOCK_NO")
    String ptwAuthLockNo;

    @Expose
    @SerializedName("AFFECTED_EMP_LOCK_NO")
    String affectedEmpLockNo;

    @Expose
    @SerializedName("AUTH_EMP_LOCK_NO")
    String authEmpLockNo;

    /**
     * The five fields ending in Cl are stored and returned unchanged as Strings; this class puts
     * no format or allowed set of values on them.
     */
    @Expose
    @SerializedName("YELLOW_LOCK_KCB_CL")
    String yellowLockKcbCl;

    @Expose
    @SerializedName("AFFECTED_WORKERS_KCB_CL")
    String affectedWorkersKcbCl;

    @Expose
    @SerializedName("SYSTEM_RESTORED_CL")
    String systemRestordAtCl;

    @Expose
    @SerializedName("HAS_ISOLATION_FINISHED_CL")
    String hasIsolationFinishedCl;

    @Expose
    @SerializedName("BLUE_LOCK_KCB_CL")
    String blueLockKcbCl;

    /**
     * Sets all seventeen fields, with parameters in the same order as the field declarations, so a
     * caller must pass the four flags in the order mechanical, electrical, pnemuatic, other.
     */
    public LotoInfo(Integer seqId, String controlBoxNo, boolean mechanical, boolean electrical, boolean pnemuatic, boolean other, Integer workPermitSeqId, String factorySeqId, boolean active, String ptwAuthLockNo, String affectedEmpLockNo, String authEmpLockNo, String yellowLockKcbCl, String affectedWorkersKcbCl, String systemRestordAtCl, String hasIsolationFinishedCl, String blueLockKcbCl) {
        this.seqId = seqId;
        this.controlBoxNo = controlBoxNo;
        this.mechanical = mechanical;
        this.electrical = electrical;
        this.pnemuatic = pnemuatic;
        this.other = other;
        this.workPermitSeqId = workPermitSeqId;
        this.factorySeqId = factorySeqId;
        this.active = active;
        this.ptwAuthLockNo = ptwAuthLockNo;
        this.affectedEmpLockNo = affectedEmpLockNo;
        this.authEmpLockNo = authEmpLockNo;
        this.yellowLockKcbCl = yellowLockKcbCl;
        this.affectedWorkersKcbCl = affectedWorkersKcbCl;
        this.systemRestordAtCl = systemRestordAtCl;
        this.hasIsolationFinishedCl = hasIsolationFinishedCl;
        this.blueLockKcbCl = blueLockKcbCl;
    }

    /**
     * Gson uses this no-arg constructor before filling in fields, so fields whose keys are absent
     * from the JSON keep Java defaults.
     */
    public LotoInfo() {
    }


    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public String getControlBoxNo() {
        return controlBoxNo;
    }

    public void setControlBoxNo(String controlBoxNo) {
        this.controlBoxNo = controlBoxNo;
    }

    /**
     * getMechanical and isMechanical both return the same mechanical field.
     */
    public boolean getMechanical() {
        return mechanical;
    }

    public void setMechanical(boolean mechanical) {
        this.mechanical = mechanical;
    }

    public boolean isElectrical() {
        return electrical;
    }

    public void setElectrical(boolean electrical) {
        this.electrical = electrical;
    }

    public boolean isPnemuatic() {
        return pnemuatic;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public void setPnemuatic(boolean pnemuatic) {
        this.pnemuatic = pnemuatic;
    }

    public Integer getWorkPermitSeqId() {
        return workPermitSeqId;
    }

    public void setWorkPermitSeqId(Integer workPermitSeqId) {
        this.workPermitSeqId = workPermitSeqId;
    }

    public String getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(String factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPtwAuthLockNo() {
        return ptwAuthLockNo;
    }

    public void setPtwAuthLockNo(String ptwAuthLockNo) {
        this.ptwAuthLockNo = ptwAuthLockNo;
    }

    public String getAffectedEmpLockNo() {
        return affectedEmpLockNo;
    }

    public void setAffectedEmpLockNo(String affectedEmpLockNo) {
        this.affectedEmpLockNo = affectedEmpLockNo;
    }

    public String getAuthEmpLockNo() {
        return authEmpLockNo;
    }

    public void setAuthEmpLockNo(String authEmpLockNo) {
        this.authEmpLockNo = authEmpLockNo;
    }

    public boolean isMechanical() {
        return mechanical;
    }

    public String getYellowLockKcbCl() {
        return yellowLockKcbCl;
    }

    public void setYellowLockKcbCl(String yellowLockKcbCl) {
        this.yellowLockKcbCl = yellowLockKcbCl;
    }

    public String getAffectedWorkersKcbCl() {
        return affectedWorkersKcbCl;
    }

    public void setAffectedWorkersKcbCl(String affectedWorkersKcbCl) {
        this.affectedWorkersKcbCl = affectedWorkersKcbCl;
    }

    public String getSystemRestordAtCl() {
        return systemRestordAtCl;
    }

    public void setSystemRestordAtCl(String systemRestordAtCl) {
        this.systemRestordAtCl = systemRestordAtCl;
    }

    public String getHasIsolationFinishedCl() {
        return hasIsolationFinishedCl;
    }

    public void setHasIsolationFinishedCl(String hasIsolationFinishedCl) {
        this.hasIsolationFinishedCl = hasIsolationFinishedCl;
    }

    public String getBlueLockKcbCl() {
        return blueLockKcbCl;
    }

    public void setBlueLockKcbCl(String blueLockKcbCl) {
        this.blueLockKcbCl = blueLockKcbCl;
    }
}
