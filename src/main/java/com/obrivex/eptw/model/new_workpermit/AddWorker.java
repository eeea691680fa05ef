/*
 * Holds the details entered for one worker as plain private fields with getters and setters. No
 * Gson annotations are present, so any Gson mapping of this class uses the Java field names as
 * JSON keys. There is no explicit constructor, so a new object starts with every field null.
 */
package com.obrivex.eptw.model.new_workpermit;

public class AddWorker {
    private String workerName;
    private String cnic;
    /**
     * medicalDone and safetyDone are Boolean wrappers with three states, null until set and then
     * true or false; unboxing a null one into a boolean throws NullPointerException.
     */
    private Boolean medicalDone;
    private Boolean safetyDone;
    private String designation;
    private String erNo;
    private String kcbLocation;
    private String lockNo;
    private String comments;

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
    public void setCnic(String cnic) {
        this.cnic = cnic;
    }
    public String getCnic() {
        return cnic;
    }

    public Boolean getMedicalDone() {
        return medicalDone;
    }
    public void setMedicalDone(Boolean medicalDone) {
        this.medicalDone = medicalDone;
    }
    public Boolean getSafetyDone() {
        return safetyDone;
    }
    public void setSafetyDone(Boolean safetyDone) {
        this.safetyDone = safetyDone;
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
    public String getKcbLocation() {
        return kcbLocation;
    }
    public void setKcbLocation(String kcbLocation) {
        this.kcbLocation = kcbLocation;
    }
    public String getLockNo() {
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
}
