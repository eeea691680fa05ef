/*
 * Holds one worker record that Gson fills by the @SerializedName keys, such as WORKER_NAME and
 * CNIC_NUMBER, plus an assigned flag kept only in memory. Gson can build it through the no-arg
 * constructor; the full constructor builds it in code.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviousWorkerDetails {
    @SerializedName("SEQ_ID")
    @Expose
    private Integer seqId;

    @SerializedName("WORKPERMIT_SEQ_ID")
    @Expose
    private Integer workPermitSeqId;

    @SerializedName("CONTRACTOR_SEQ_ID")
    @Expose
    Integer contractorSeqId;

    @SerializedName("FACTORY_SEQ_ID")
    @Expose
    Integer factorySeqId;

    @SerializedName("WORKER_NAME")
    @Expose
    private String workerName;

    @SerializedName("CNIC_NUMBER")
    @Expose
    private String cnicNumber;

    @SerializedName("DESIGNATION")
    @Expose
    private String designation;

    /**
     * Primitive booleans: an absent MEDICAL_DONE or SAFETY_DONE reads as false, which cannot be
     * told apart from an explicit false.
     */
    @SerializedName("MEDICAL_DONE")
    @Expose
    private boolean medicalDone;

    @SerializedName("SAFETY_DONE")
    @Expose
    private boolean safetyDone;

    /**
     * Transient, so it is never read from or written to JSON. It is null after parsing and
     * survives only in this object, so getAssigned() can return null.
     */
    private transient Boolean assigned;

    @SerializedName("WORKER_TYPE")
    @Expose
    private String workerType;

    /**
     * Every field whose key is missing from the JSON stays null, except the two primitives, which
     * stay false.
     */
    public PreviousWorkerDetails() {
    }

    /**
     * Also accepts assigned, which is the only way besides setAssigned to give it a value, since
     * Gson never sets it.
     */
    public PreviousWorkerDetails(Integer seqId, Integer workPermitSeqId, Integer contractorSeqId, Integer factorySeqId,
                                 String workerName, String cnicNumber, String designation, boolean medicalDone,
                                 boolean safetyDone, Boolean assigned, String workerType) {
        this.seqId = seqId;
        this.workPermitSeqId = workPermitSeqId;
        this.contractorSeqId = contractorSeqId;
        this.factorySeqId = factorySeqId;
        this.workerName = workerName;
        this.cnicNumber = cnicNumber;
        this.designation = designation;
        this.medicalDone = medicalDone;
        this.safetyDone = safetyDone;
        this.assigned = assigned;
        this.workerType = workerType;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public Integer getWorkPermitSeqId() {
        return workPermitSeqId;
    }

    public void setWorkPermitSeqId(Integer workPermitSeqId) {
        this.workPermitSeqId = workPermitSeqId;
    }

    public Integer getContractorSeqId() {
        return contractorSeqId;
    }

    public void setContractorSeqId(Integer contractorSeqId) {
        this.contractorSeqId = contractorSeqId;
    }

    public Integer getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(Integer factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getCnicNumber() {
        return cnicNumber;
    }

    public void setCnicNumber(String cnicNumber) {
        this.cnicNumber = cnicNumber;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public boolean isMedicalDone() {
        return medicalDone;
    }

    public void setMedicalDone(boolean medicalDone) {
        this.medicalDone = medicalDone;
    }

    /**
     * Returns the primitive, so it is never null; note the get prefix where medicalDone uses is.
     */
    public boolean getSafetyDone() {
        return safetyDone;
    }

    public void setSafetyDone(boolean safetyDone) {
        this.safetyDone = safetyDone;
    }

    public Boolean getAssigned() {
        return assigned;
    }

    public void setAssigned(Boolean assigned) {
        this.assigned = assigned;
    }

    public String getWorkerType() {
        return workerType;
    }

    public void setWorkerType(String workerType) {
        this.workerType = workerType;
    }
}
