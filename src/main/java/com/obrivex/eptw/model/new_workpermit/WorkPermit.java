/*
 * Holds one work permit record as it travels in JSON. Gson maps each upper-case key, such as
 * SEQ_ID or REMAINING_SIGNATURES_HANDOVER, onto the field carrying that @SerializedName, and every
 * field type is serializable, so an instance can also go through Java serialization. The
 * constructor fills every field except four display fields: area name, work type name, its Urdu
 * form and authorizer name. Those four come only from JSON or from their setters. Getters and
 * setters read and write fields directly with no checks or conversion, so dates stay text and
 * boxed fields may be null.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkPermit implements Serializable {


    /**
     * Boxed, so it is null when SEQ_ID is absent or null in the JSON. Calling code must check it
     * before unboxing to int.
     */
    @Expose
    @SerializedName("SEQ_ID")
    Integer seqId;
    @Expose
    @SerializedName("CROSS_REFERENCE_PTW_NO")
    String crossReferencePtwNo;
    @Expose
    @SerializedName("WORK_ORDER_NO")
    String workOrderNo;
    /**
     * The date is kept exactly as received and never parsed. Nothing here checks that fromDate
     * precedes toDate, so a from date later than the to date is stored as is.
     */
    @Expose
    @SerializedName("FROM_DATE")
    String fromDate;
    @Expose
    @SerializedName("TO_DATE")
    String toDate;
    /**
     * Any string is accepted. No set of allowed status values is enforced in this class.
     */
    @Expose
    @SerializedName("STATUS")
    String status;
    @Expose
    @SerializedName("WORKPERMIT_NATURE")
    String workPermitNature;
    @Expose
    @SerializedName("WORKTYPE_SEQ_ID")
    Integer workTypeSeqId;
    @Expose
    @SerializedName("AREA_SEQ_ID")
    Integer areaSeqId;
    @Expose
    @SerializedName("SUBAREA_SEQ_ID")
    Integer subAreaSeqId;
    @Expose
    @SerializedName("CONTRACTOR_SEQ_ID")
    Integer contractorSeqId;
    @Expose
    @SerializedName("ISSUER_SEQ_ID")
    Integer issuerSeqId;
    @Expose
    @SerializedName("ISSUER_NAME")
    String issuerName;
    @Expose
    @SerializedName("HSE_ENGINEER_SEQ_ID")
    Integer hseEngineerSeqId;
    @Expose
    @SerializedName("LOTO_SEQ_ID")
    Integer lotoSeqId;
    /**
     * Has three states: true, false and null. getLotoRequired returns it unchanged, so a caller
     * writing if (permit.getLotoRequired()) throws NullPointerException when IS_LOTO_REQUIRED was
     * missing.
     */
    @Expose
    @SerializedName("IS_LOTO_REQUIRED")
    Boolean isLotoRequired;
    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    Integer factorySeqId;
    /**
     * Unlike the boxed flags this is a primitive, so it cannot be null. An absent ACTIVE key
     * leaves it at false.
     */
    @Expose
    @SerializedName("ACTIVE")
    boolean active;
    @Expose
    @SerializedName("CREATED_DATE_TIME")
    String createdDateTime;
    @Expose
    @SerializedName("MODIFIED_DATE_TIME")
    String modifiedDateTime;
    @Expose
    @SerializedName("MODIFIED_BY")
    String modifiedBy;
    /**
     * Boxed here but a primitive boolean in WorkType. Copying WorkType's value into this field
     * autoboxes without trouble. Copying this field into WorkType unboxes and throws when it is
     * null.
     */
    @Expose
    @SerializedName("ELECTRICAL_APPROVAL_REQUIRED")
    Boolean electricalApprovalRequired;
    @Expose
    @SerializedName("INVIGILATOR_APPROVAL_REQUIRED")
    Boolean invigilatorApprovalRequired;
    @Expose
    @SerializedName("AREA_QR_CODE")
    String areaQrCode;
    @Expose
    @SerializedName("SUBAREA_QR_CODE")
    String subAreaQrCode;
    /**
     * The four remaining-signature counts are Integer, so null (not sent) differs from 0. No check
     * stops negative values or counts that rise again.
     */
    @Expose
    @SerializedName("REMAINING_SIGNATURES_ENERGIZING")
    Integer remainingSignaturesEnergizing;
    @Expose
    @SerializedName("REMAINING_SIGNATURES_SCRAP")
    Integer remainingSignaturesScrap;
    @Expose
    @SerializedName("REMAINING_SIGNATURES_FIREWATCH")
    Integer remainingSignaturesFireWatch;
    @Expose
    @SerializedName("REMAINING_SIGNATURES_HANDOVER")
    Integer remainingSignaturesHandOver;

    /**
     * Stored as free text, separate from status. Setting one does not change the other.
     */
    @Expose
    @SerializedName("HANDOVER_STATUS")
    String handOverStatus;
    /**
     * This field and workTypeName, workTypeNameUrdu and authorizerName are not constructor
     * parameters. An object built with the constructor has them null until the matching setters
     * run.
     */
    @Expose
    @SerializedName("AREA_NAME")
    String areaName;
    @Expose
    @SerializedName("WORKTYPE_NAME")
    String workTypeName;
    @Expose
    @SerializedName("WORKTYPE_NAME_URDU")
    String workTypeNameUrdu;
    @Expose
    @SerializedName("AUTHORIZER_NAME")
    String authorizerName;

    /**
     * Latitude and longitude are nullable and unchecked. A value outside -90..90 or -180..180 is
     * kept as given, and either one can be null while the other is set.
     */
    @Expose
    @SerializedName("LATITUDE")
    Double latitude;
    @Expose
    @SerializedName("LONGITUDE")
    Double longitude;




    /**
     * Arguments are assigned in declaration order with no validation. Several neighbours share a
     * type, such as fromDate, toDate, status and workPermitNature, or the four signature counts.
     * Swapping them compiles without error and silently stores values in the wrong fields. Boxed
     * parameters accept null; active must be given explicitly.
     */
    public WorkPermit(Integer seqId, String crossReferencePtwNo, String workOrderNo, String fromDate, String toDate, String status, String workPermitNature, Integer workTypeSeqId, Integer areaSeqId, Integer subAreaSeqId, Integer contractorSeqId, Integer issuerSeqId, String issuerName, Integer hseEngineerSeqId, Integer lotoSeqId, Boolean isLotoRequired, Integer factorySeqId, boolean active, String createdDateTime, String modifiedDateTime, String modifiedBy, Boolean electricalApprovalRequired, Boolean invigilatorApprovalRequired, String areaQrCode, String subAreaQrCode, Integer remainingSignaturesEnergizing, Integer remainingSignaturesScrap, Integer remainingSignaturesFireWatch, Integer remainingSignaturesHandOver, String handOverStatus, Double latitude, Double longitude) {
        this.seqId = seqId;
        this.crossReferencePtwNo = crossReferencePtwNo;
        this.workOrderNo = workOrderNo;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.status = status;
        this.workPermitNature = workPermitNature;
        this.workTypeSeqId = workTypeSeqId;
        this.areaSeqId = areaSeqId;
        this.subAreaSeqId = subAreaSeqId;
        this.contractorSeqId = contractorSeqId;
        this.issuerSeqId = issuerSeqId;
        this.issuerName = issuerName;
        this.hseEngineerSeqId = hseEngineerSeqId;
        this.lotoSeqId = lotoSeqId;
        this.isLotoRequired = isLotoRequired;
        this.factorySeqId = factorySeqId;
        this.active = active;
        this.createdDateTime = createdDateTime;
        this.modifiedDateTime = modifiedDateTime;
        this.modifiedBy = modifiedBy;
        this.electricalApprovalRequired = electricalApprovalRequired;
        this.invigilatorApprovalRequired = invigilatorApprovalRequired;
        this.areaQrCode = areaQrCode;
        this.subAreaQrCode = subAreaQrCode;
        this.remainingSignaturesEnergizing = remainingSignaturesEnergizing;
        this.remainingSignaturesScrap = remainingSignaturesScrap;
        this.remainingSignaturesFireWatch = remainingSignaturesFireWatch;
        this.remainingSignaturesHandOver = remainingSignaturesHandOver;
        this.handOverStatus = handOverStatus;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public String getCrossReferencePtwNo() {
        return crossReferencePtwNo;
    }

    public void setCrossReferencePtwNo(String crossReferencePtwNo) {
        this.crossReferencePtwNo = crossReferencePtwNo;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkPermitNature() {
        return workPermitNature;
    }

    public void setWorkPermitNature(String workPermitNature) {
        this.workPermitNature = workPermitNature;
    }

    public Integer getWorkTypeSeqId() {
        return workTypeSeqId;
    }

    public void setWorkTypeSeqId(Integer workTypeSeqId) {
        this.workTypeSeqId = workTypeSeqId;
    }

    public Integer getAreaSeqId() {
        return areaSeqId;
    }

    public void setAreaSeqId(Integer areaSeqId) {
        this.areaSeqId = areaSeqId;
    }

    public Integer getSubAreaSeqId() {
        return subAreaSeqId;
    }

    public void setSubAreaSeqId(Integer subAreaSeqId) {
        this.subAreaSeqId = subAreaSeqId;
    }

    public Integer getContractorSeqId() {
        return contractorSeqId;
    }

    public void setContractorSeqId(Integer contractorSeqId) {
        this.contractorSeqId = contractorSeqId;
    }

    public Integer getIssuerSeqId() {
        return issuerSeqId;
    }

    public void setIssuerSeqId(Integer issuerSeqId) {
        this.issuerSeqId = issuerSeqId;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public Integer getHseEngineerSeqId() {
        return hseEngineerSeqId;
    }

    public void setHseEngineerSeqId(Integer hseEngineerSeqId) {
        this.hseEngineerSeqId = hseEngineerSeqId;
    }

    public Integer getLotoSeqId() {
        return lotoSeqId;
    }

    public void setLotoSeqId(Integer lotoSeqId) {
        this.lotoSeqId = lotoSeqId;
    }

    /**
     * The accessor name drops the "is" of the field isLotoRequired. The JSON key IS_LOTO_REQUIRED
     * depends only on the annotation, so renaming accessors does not change the mapping.
     */
    public Boolean getLotoRequired() {
        return isLotoRequired;
    }

    /**
     * No "this." is needed because the parameter name lotoRequired differs from the field name
     * isLotoRequired.
     */
    public void setLotoRequired(Boolean lotoRequired) {
        isLotoRequired = lotoRequired;
    }

    public Integer getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(Integer factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    /**
     * The boolean getter uses the "is" form, while the boxed flags use "get". Both return the
     * stored value directly.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getModifiedDateTime() {
        return modifiedDateTime;
    }

    public void setModifiedDateTime(String modifiedDateTime) {
        this.modifiedDateTime = modifiedDateTime;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    /**
     * Returns the boxed value, which may be null. Treat null as its own case rather than as false.
     */
    public Boolean getElectricalApprovalRequired() {
        return electricalApprovalRequired;
    }

    public void setElectricalApprovalRequired(Boolean electricalApprovalRequired) {
        this.electricalApprovalRequired = electricalApprovalRequired;
    }

    public Boolean getInvigilatorApprovalRequired() {
        return invigilatorApprovalRequired;
    }

    public void setInvigilatorApprovalRequired(Boolean invigilatorApprovalRequired) {
        this.invigilatorApprovalRequired = invigilatorApprovalRequired;
    }

    public String getAreaQrCode() {
        return areaQrCode;
    }

    public void setAreaQrCode(String areaQrCode) {
        this.areaQrCode = areaQrCode;
    }

    public String getSubAreaQrCode() {
        return subAreaQrCode;
    }

    public void setSubAreaQrCode(String subAreaQrCode) {
        this.subAreaQrCode = subAreaQrCode;
    }

    public Integer getRemainingSignaturesEnergizing() {
        return remainingSignaturesEnergizing;
    }

    public void setRemainingSignaturesEnergizing(Integer remainingSignaturesEnergizing) {
        this.remainingSignaturesEnergizing = remainingSignaturesEnergizing;
    }

    public Integer getRemainingSignaturesScrap() {
        return remainingSignaturesScrap;
    }

    public void setRemainingSignaturesScrap(Integer remainingSignaturesScrap) {
        this.remainingSignaturesScrap = remainingSignaturesScrap;
    }

    public Integer getRemainingSignaturesFireWatch() {
        return remainingSignaturesFireWatch;
    }

    public void setRemainingSignaturesFireWatch(Integer remainingSignaturesFireWatch) {
        this.remainingSignaturesFireWatch = remainingSignaturesFireWatch;
    }

    public Integer getRemainingSignaturesHandOver() {
        return remainingSignaturesHandOver;
    }

    public void setRemainingSignaturesHandOver(Integer remainingSignaturesHandOver) {
        this.remainingSignaturesHandOver = remainingSignaturesHandOver;
    }

    public String getHandOverStatus() {
        return handOverStatus;
    }

    public void setHandOverStatus(String handOverStatus) {
        this.handOverStatus = handOverStatus;
    }

    /**
     * Apart from JSON input, this setter is the only way to give workTypeName a value, because the
     * constructor leaves it null.
     */
    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeNameUrdu(String workTypeNameUrdu) {
        this.workTypeNameUrdu = workTypeNameUrdu;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns null unless WORKTYPE_NAME_URDU was present in the JSON or setWorkTypeNameUrdu was
     * called.
     */
    public String getWorkTypeNameUrdu() {
        return workTypeNameUrdu;
    }
}
