/*
 * Maps one employee record from JSON, with Gson filling each field from the upper-case key named
 * in its @SerializedName. The record holds ids for security group, department, factory and area,
 * account details, a row of Boolean flags, audit fields and a contractor type. A single
 * constructor takes all 25 fields in declaration order. Each field has a getter and setter that
 * read or write it directly, with no validation.
 */
package com.obrivex.eptw.model.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employees {

    /**
     * All fields are package-private and boxed, so a key missing from the JSON leaves the field
     * null rather than 0 or false.
     */
    @Expose
    @SerializedName("SEQ_ID")
    Integer seqId;
    @Expose
    @SerializedName("SECURITY_GROUP_SEQ_ID")
    Integer securityGroupSeqId;
    @Expose
    @SerializedName("DEPARTMENTS_SEQ_ID")
    Integer departmentSeqId;
    /**
     * The key EMPLOYEE_NAME fills the field named contractorName, so getContractorName returns the
     * name sent under EMPLOYEE_NAME whatever the record's flags say.
     */
    @Expose
    @SerializedName("EMPLOYEE_NAME")
    String contractorName;
    @Expose
    @SerializedName("USER_NAME")
    String userName;
    @Expose
    @SerializedName("PASSWORD")
    String password;
    @Expose
    @SerializedName("STATUS")
    String status;
    @Expose
    @SerializedName("USER_EMAIL")
    String userEmail;
    @Expose
    @SerializedName("DEVICE_TOKEN")
    String deciceToken;
    @Expose
    @SerializedName("DESIGNATION")
    String designation;
    /**
     * Six Boolean flags follow, each independent; no code here stops several from being true at
     * once or all from being null.
     */
    @Expose
    @SerializedName("IS_AUTHORIZER")
    Boolean isAuthorizer;
    @Expose
    @SerializedName("IS_ELECTRICAL_SUPERVISOR")
    Boolean isElectricalSupervisor;
    /**
     * The field spelled isInvagilator is filled from IS_INVIGILATOR, and its accessors keep the
     * field's spelling.
     */
    @Expose
    @SerializedName("IS_INVIGILATOR")
    Boolean isInvagilator;
    @Expose
    @SerializedName("IS_HSE_ENGINEER")
    Boolean isHseEngineer;
    @Expose
    @SerializedName("IS_CONTRACTOR")
    Boolean isContractor;
    @Expose
    @SerializedName("IS_AREA_INCHARGE")
    Boolean isAreaIncharge;
    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    Integer factorySeqId;
    @Expose
    @SerializedName("EPTW_AREA_SEQ_ID")
    Integer eptwAreaSeqId;
    @Expose
    @SerializedName("IS_SUPER_ADMIN")
    Boolean isSuperAdmin;
    @Expose
    @SerializedName("ACTIVE")
    Boolean active;
    /**
     * Dates are kept as the raw strings from the JSON; no parsing or format check happens here, so
     * any date logic must parse them first.
     */
    @Expose
    @SerializedName("CREATED_DATE")
    String createdDate;
    @Expose
    @SerializedName("CREATED_BY")
    Integer createdBy;
    @Expose
    @SerializedName("MODIFIED_DATE")
    String modifiedDate;
    @Expose
    @SerializedName("MODIFIED_BY")
    Integer modifiedBy;
    /**
     * contractorType is a free String; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("CONTRACTOR_TYPE")
    String contractorType;

    /**
     * Copies each argument unchanged; the six Boolean flags sit side by side in the parameter
     * list, as do several Strings, so arguments passed in the wrong order compile silently and set
     * the wrong field.
     */
    public Employees(Integer seqId, Integer securityGroupSeqId, Integer departmentSeqId, String contractorName, String userName, String password, String status, String userEmail, String deciceToken, String designation, Boolean isAuthorizer, Boolean isElectricalSupervisor, Boolean isInvagilator, Boolean isHseEngineer, Boolean isContractor, Boolean isAreaIncharge, Integer factorySeqId, Integer eptwAreaSeqId, Boolean isSuperAdmin, Boolean active, String createdDate, Integer createdBy, String modifiedDate, Integer modifiedBy, String contractorType) {
        this.seqId = seqId;
        this.securityGroupSeqId = securityGroupSeqId;
        this.departmentSeqId = departmentSeqId;
        this.contractorName = contractorName;
        this.userName = userName;
        this.password = password;
        this.status = status;
        this.userEmail = userEmail;
        this.deciceToken = deciceToken;
        this.designation = designation;
        this.isAuthorizer = isAuthorizer;
        this.isElectricalSupervisor = isElectricalSupervisor;
        this.isInvagilator = isInvagilator;
        this.isHseEngineer = isHseEngineer;
        this.isContractor = isContractor;
        this.isAreaIncharge = isAreaIncharge;
        this.factorySeqId = factorySeqId;
        this.eptwAreaSeqId = eptwAreaSeqId;
        this.isSuperAdmin = isSuperAdmin;
        this.active = active;
        this.createdDate = createdDate;
        this.createdBy = createdBy;
        this.modifiedDate = modifiedDate;
        this.modifiedBy = modifiedBy;
        this.contractorType = contractorType;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public Integer getSecurityGroupSeqId() {
        return securityGroupSeqId;
    }

    public void setSecurityGroupSeqId(Integer securityGroupSeqId) {
        this.securityGroupSeqId = securityGroupSeqId;
    }

    public Integer getDepartmentSeqId() {
        return departmentSeqId;
    }

    public void setDepartmentSeqId(Integer departmentSeqId) {
        this.departmentSeqId = departmentSeqId;
    }

    public String getContractorName() {
        return contractorName;
    }

    public void setContractorName(String contractorName) {
        this.contractorName = contractorName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getDeciceToken() {
        return deciceToken;
    }

    public void setDeciceToken(String deciceToken) {
        this.deciceToken = deciceToken;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Accessors for the is-prefixed Boolean fields drop the prefix (getAuthorizer, setAuthorizer);
     * JSON keys come from the field annotations, not from these names.
     */
    public Boolean getAuthorizer() {
        return isAuthorizer;
    }

    public void setAuthorizer(Boolean authorizer) {
        isAuthorizer = authorizer;
    }

    public Boolean getElectricalSupervisor() {
        return isElectricalSupervisor;
    }

    public void setElectricalSupervisor(Boolean electricalSupervisor) {
        isElectricalSupervisor = electricalSupervisor;
    }

    public Boolean getInvagilator() {
        return isInvagilator;
    }

    public void setInvagilator(Boolean invagilator) {
        isInvagilator = invagilator;
    }

    public Boolean getHseEngineer() {
        return isHseEngineer;
    }

    public void setHseEngineer(Boolean hseEngineer) {
        isHseEngineer = hseEngineer;
    }

    public Boolean getContractor() {
        return isContractor;
    }

    public void setContractor(Boolean contractor) {
        isContractor = contractor;
    }

    public Boolean getAreaIncharge() {
        return isAreaIncharge;
    }

    public void setAreaIncharge(Boolean areaIncharge) {
        isAreaIncharge = areaIncharge;
    }

    public Integer getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(Integer factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    public Integer getEptwAreaSeqId() {
        return eptwAreaSeqId;
    }

    public void setEptwAreaSeqId(Integer eptwAreaSeqId) {
        this.eptwAreaSeqId = eptwAreaSeqId;
    }

    /**
     * isSuperAdmin is a boxed Boolean like the other flags, so a test such as
     * Boolean.TRUE.equals(getSuperAdmin()) avoids unboxing a null.
     */
    public Boolean getSuperAdmin() {
        return isSuperAdmin;
    }

    public void setSuperAdmin(Boolean superAdmin) {
        isSuperAdmin = superAdmin;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getContractorType() {
        return contractorType;
    }

    public void setContractorType(String contractorType) {
        this.contractorType = contractorType;
    }
}
