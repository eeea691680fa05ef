/*
 * Holds one work permit as Gson reads it from, or writes it to, JSON. It carries scalar permit
 * fields plus lists of nested records: THA, observations, signatures, LOTO employees, checklists,
 * guidelines, PPEs, instructions and meeting minutes. Each annotated field is bound to an
 * upper-case JSON key through @SerializedName, so the wire name, not the Java name, decides the
 * match. The nested types are non-static inner classes that only store values, and the permit
 * reaches them only through its list fields. No method validates, converts or derives anything:
 * dates, statuses and some ids stay as the JSON supplied them, and getters return stored
 * references unchanged.
 */
package com.obrivex.eptw.model.complete_work_permit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole permit, nested lists included, can go through Java
 * serialization. Every element type stored in the lists implements Serializable too, and the list
 * objects themselves must also be serializable for writing a permit to succeed.
 */
public class CompleteWorkPermit implements Serializable{

    /**
     * Assigns each argument straight to its field without checking, defaulting or copying, so a
     * null argument stays null and the caller's lists become the permit's lists. Many neighbouring
     * parameters share a type (String, Integer, List<LotoEmployees>), so two of them passed in
     * swapped order still compile and fill the wrong fields. Gson does not run this constructor
     * when parsing; it sets fields by reflection, so logic added here would not apply to permits
     * read from JSON.
     */
    public CompleteWorkPermit(String subAreaName, String contractorName, String CONTROL_BOX_NO, String SUBAREA_QR_CODE, Integer areaSeqID, String PTW_AUTH_LOCK_NO, boolean authEmpLockNo, Integer SEQ_ID, Boolean isLotoRequired, Integer modifiedBy, String workOrderNo, String MODIFIED_DATE_TIME, Integer REMAINING_SIGNATURES_FIREWATCH, Integer subAreaSeqId, Integer remainigSignatureScrap, String toDate, String workType, Integer FACTORY_SEQ_ID, String AFFECTED_EMP_LOCK_NO, String mocImage, String workDescription, String workTypeNameUrdu, String HANDOVER_STATUS, String workTypeSeqID, String areaQrCode, String meetingMinuteDateTime, int REMAINING_SIGNATURES_HANDOVER, String fromDate, boolean active, String issuerName, String createdDateTime, Integer contractorSeqId, String AUTHORIZER_NAME, Integer mocSeqId, Integer REMAINING_SIGNATURES_ENERGIZING, Integer lotoSeqID, String status, String specialInstructions, String description, Integer authorizerSeqId, String mocTitle, String workPermitNature, Integer crossReferncePtwNo, String mocNumber, Integer issuerSeqId, String hseEngineerSeqID, String areaName, List<Tha> listOfTha, List<Observation> listOfObservation, List<SignatureHandOver> listOfSignatureHandover, List<SignatureEnergizing> listOfSignatureEnergizing, List<SigantureFlow> listOfSignatureFlow, List<LotoEmployees> listOfLotoAuthorizedEmployees, List<LotoEmployees> listOfLotoAffectedEmployees, List<LotoEmployees> listOfSignatureCancellation, List<LotoEmployees> listOfSignatureScrap, List<MeetingMinutes> listOfMeetingMinutes, List<Guidelines> listOfGuidelines, List<CheckLists> listOfCheckLists, List<ClosingCheckList> closingCheckList, List<SignatureExtension> listOfSignatureExtension, List<SignatureFireWatch> listOfSignatureFireWatch, List<PPEs> listOfPPEs, List<Instructions> listOfSignatureInstructions) {
        this.subAreaName = subAreaName;
        this.contractorName = contractorName;
        this.CONTROL_BOX_NO = CONTROL_BOX_NO;
        this.SUBAREA_QR_CODE = SUBAREA_QR_CODE;
        this.areaSeqID = areaSeqID;
        this.PTW_AUTH_LOCK_NO = PTW_AUTH_LOCK_NO;
        // authEmpLockNo is a primitive boolean while isLotoRequired on the next line is a Boolean,
        // so only the latter can keep a null.
        this.authEmpLockNo = authEmpLockNo;
        this.SEQ_ID = SEQ_ID;
        this.isLotoRequired = isLotoRequired;
        this.modifiedBy = modifiedBy;
        this.workOrderNo = workOrderNo;
        this.MODIFIED_DATE_TIME = MODIFIED_DATE_TIME;
        this.REMAINING_SIGNATURES_FIREWATCH = REMAINING_SIGNATURES_FIREWATCH;
        this.subAreaSeqId = subAreaSeqId;
        this.remainigSignatureScrap = remainigSignatureScrap;
        this.toDate = toDate;
        this.workType = workType;
        this.FACTORY_SEQ_ID = FACTORY_SEQ_ID;
        this.AFFECTED_EMP_LOCK_NO = AFFECTED_EMP_LOCK_NO;
        this.mocImage = mocImage;
        this.workDescription = workDescription;
        this.workTypeNameUrdu = workTypeNameUrdu;
        this.HANDOVER_STATUS = HANDOVER_STATUS;
        this.workTypeSeqID = workTypeSeqID;
        this.areaQrCode = areaQrCode;
        this.meetingMinuteDateTime = meetingMinuteDateTime;
        // This parameter is a primitive int, unlike the fire watch, scrap and energizing counts.
        // An Integer argument that is null therefore throws NullPointerException while being
        // unboxed at the call site.
        this.REMAINING_SIGNATURES_HANDOVER = REMAINING_SIGNATURES_HANDOVER;
        this.fromDate = fromDate;
        this.active = active;
        this.issuerName = issuerName;
        this.createdDateTime = createdDateTime;
        this.contractorSeqId = contractorSeqId;
        this.AUTHORIZER_NAME = AUTHORIZER_NAME;
        this.mocSeqId = mocSeqId;
        this.REMAINING_SIGNATURES_ENERGIZING = REMAINING_SIGNATURES_ENERGIZING;
        this.lotoSeqID = lotoSeqID;
        this.status = status;
        this.specialInstructions = specialInstructions;
        this.description = description;
        this.authorizerSeqId = authorizerSeqId;
        this.mocTitle = mocTitle;
        this.workPermitNature = workPermitNature;
        this.crossReferncePtwNo = crossReferncePtwNo;
        this.mocNumber = mocNumber;
        this.issuerSeqId = issuerSeqId;
        this.hseEngineerSeqID = hseEngineerSeqID;
        this.areaName = areaName;
        // From here the lists are stored by reference. Later changes the caller makes to a passed
        // list show up through the permit's getters, and the reverse holds as well.
        this.listOfTha = listOfTha;
        this.listOfObservation = listOfObservation;
        this.listOfSignatureHandover = listOfSignatureHandover;
        this.listOfSignatureEnergizing = listOfSignatureEnergizing;
        this.listOfSignatureFlow = listOfSignatureFlow;
        this.listOfLotoAuthorizedEmployees = listOfLotoAuthorizedEmployees;
        this.listOfLotoAffectedEmployees = listOfLotoAffectedEmployees;
        // Cancellation and scrap signatures are typed as LotoEmployees lists. Their entries
        // therefore expose the LotoEmployees fields rather than the SIGNED_BY, SIGN_DATE and
        // STATUS shape used by the other signature lists.
        this.listOfSignatureCancellation = listOfSignatureCancellation;
        this.listOfSignatureScrap = listOfSignatureScrap;
        this.listOfMeetingMinutes = listOfMeetingMinutes;
        this.listOfGuidelines = listOfGuidelines;
        this.listOfCheckLists = listOfCheckLists;
        this.closingCheckList = closingCheckList;
        this.listOfSignatureExtension = listOfSignatureExtension;
        this.listOfSignatureFireWatch = listOfSignatureFireWatch;
        this.listOfPPEs = listOfPPEs;
        this.listOfSignatureInstructions = listOfSignatureInstructions;
    }

    @Expose
    @SerializedName("SUBAREA_NAME")
    private String subAreaName;
    @Expose
    @SerializedName("CONTRACTOR_NAME")
    private String contractorName;
    /**
     * Field naming mixes upper-case key copies such as CONTROL_BOX_NO with camelCase names.
     * Accessor names follow the field, giving getCONTROL_BOX_NO beside getContractorName.
     */
    @Expose
    @SerializedName("CONTROL_BOX_NO")
    private String CONTROL_BOX_NO;

    /**
     * The accessors below only read or write one field each. None trims, validates or converts, so
     * whatever Gson or a caller stored comes back unchanged, including null.
     */
    public String getSubAreaName() {
        return subAreaName;
    }

    public void setSubAreaName(String subAreaName) {
        this.subAreaName = subAreaName;
    }

    public String getContractorName() {
        return contractorName;
    }

    public void setContractorName(String contractorName) {
        this.contractorName = contractorName;
    }

    public String getCONTROL_BOX_NO() {
        return CONTROL_BOX_NO;
    }

    public void setCONTROL_BOX_NO(String CONTROL_BOX_NO) {
        this.CONTROL_BOX_NO = CONTROL_BOX_NO;
    }

    public String getSUBAREA_QR_CODE() {
        return SUBAREA_QR_CODE;
    }

    public void setSUBAREA_QR_CODE(String SUBAREA_QR_CODE) {
        this.SUBAREA_QR_CODE = SUBAREA_QR_CODE;
    }

    public Integer getAreaSeqID() {
        return areaSeqID;
    }

    public void setAreaSeqID(Integer areaSeqID) {
        this.areaSeqID = areaSeqID;
    }

    public String getPTW_AUTH_LOCK_NO() {
        return PTW_AUTH_LOCK_NO;
    }

    public void setPTW_AUTH_LOCK_NO(String PTW_AUTH_LOCK_NO) {
        this.PTW_AUTH_LOCK_NO = PTW_AUTH_LOCK_NO;
    }

    /**
     * Uses the is-prefix because the field is a primitive boolean. It returns false both when the
     * JSON sent false and when AUTH_EMP_LOCK_NO was missing or null, because Gson leaves a
     * primitive field at its default in those cases.
     */
    public boolean isAuthEmpLockNo() {
        return authEmpLockNo;
    }

    public void setAuthEmpLockNo(boolean authEmpLockNo) {
        this.authEmpLockNo = authEmpLockNo;
    }

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    /**
     * Returns the Boolean wrapper, so callers can tell a missing IS_LOTO_REQUIRED (null) from
     * false. Using the result directly in a condition unboxes it and throws NullPointerException
     * when it is null.
     */
    public Boolean getIsLotoRequired() {
        return isLotoRequired;
    }

    public void setIsLotoRequired(Boolean isLotoRequired) {
        this.isLotoRequired = isLotoRequired;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Integer modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getMODIFIED_DATE_TIME() {
        return MODIFIED_DATE_TIME;
    }

    public void setMODIFIED_DATE_TIME(String MODIFIED_DATE_TIME) {
        this.MODIFIED_DATE_TIME = MODIFIED_DATE_TIME;
    }

    public Integer getREMAINING_SIGNATURES_FIREWATCH() {
        return REMAINING_SIGNATURES_FIREWATCH;
    }

    public void setREMAINING_SIGNATURES_FIREWATCH(Integer REMAINING_SIGNATURES_FIREWATCH) {
        this.REMAINING_SIGNATURES_FIREWATCH = REMAINING_SIGNATURES_FIREWATCH;
    }

    public Integer getSubAreaSeqId() {
        return subAreaSeqId;
    }

    public void setSubAreaSeqId(Integer subAreaSeqId) {
        this.subAreaSeqId = subAreaSeqId;
    }

    public Integer getRemainigSignatureScrap() {
        return remainigSignatureScrap;
    }

    public void setRemainigSignatureScrap(Integer remainigSignatureScrap) {
        this.remainigSignatureScrap = remainigSignatureScrap;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public Integer getFACTORY_SEQ_ID() {
        return FACTORY_SEQ_ID;
    }

    public void setFACTORY_SEQ_ID(Integer FACTORY_SEQ_ID) {
        this.FACTORY_SEQ_ID = FACTORY_SEQ_ID;
    }

    public String getAFFECTED_EMP_LOCK_NO() {
        return AFFECTED_EMP_LOCK_NO;
    }

    public void setAFFECTED_EMP_LOCK_NO(String AFFECTED_EMP_LOCK_NO) {
        this.AFFECTED_EMP_LOCK_NO = AFFECTED_EMP_LOCK_NO;
    }

    public String getMocImage() {
        return mocImage;
    }

    public void setMocImage(String mocImage) {
        this.mocImage = mocImage;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public String getWorkTypeNameUrdu() {
        return workTypeNameUrdu;
    }

    public void setWorkTypeNameUrdu(String workTypeNameUrdu) {
        this.workTypeNameUrdu = workTypeNameUrdu;
    }

    public String getHANDOVER_STATUS() {
        return HANDOVER_STATUS;
    }

    public void setHANDOVER_STATUS(String HANDOVER_STATUS) {
        this.HANDOVER_STATUS = HANDOVER_STATUS;
    }

    public String getWorkTypeSeqID() {
        return workTypeSeqID;
    }

    public void setWorkTypeSeqID(String workTypeSeqID) {
        this.workTypeSeqID = workTypeSeqID;
    }

    public String getAreaQrCode() {
        return areaQrCode;
    }

    public void setAreaQrCode(String areaQrCode) {
        this.areaQrCode = areaQrCode;
    }

    public String getMeetingMinuteDateTime() {
        return meetingMinuteDateTime;
    }

    public void setMeetingMinuteDateTime(String meetingMinuteDateTime) {
        this.meetingMinuteDateTime = meetingMinuteDateTime;
    }

    /**
     * Returns int. A permit whose JSON lacked REMAINING_SIGNATURES_HANDOVER reports 0 here,
     * whereas the fire watch, scrap and energizing counts report null in the same case.
     */
    public int getREMAINING_SIGNATURES_HANDOVER() {
        return REMAINING_SIGNATURES_HANDOVER;
    }

    public void setREMAINING_SIGNATURES_HANDOVER(int REMAINING_SIGNATURES_HANDOVER) {
        this.REMAINING_SIGNATURES_HANDOVER = REMAINING_SIGNATURES_HANDOVER;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * ACTIVE is primitive, so a permit whose JSON omitted the key reads as inactive rather than
     * unknown.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public Integer getContractorSeqId() {
        return contractorSeqId;
    }

    public void setContractorSeqId(Integer contractorSeqId) {
        this.contractorSeqId = contractorSeqId;
    }

    public String getAUTHORIZER_NAME() {
        return AUTHORIZER_NAME;
    }

    public void setAUTHORIZER_NAME(String AUTHORIZER_NAME) {
        this.AUTHORIZER_NAME = AUTHORIZER_NAME;
    }

    public Integer getMocSeqId() {
        return mocSeqId;
    }

    public void setMocSeqId(Integer mocSeqId) {
        this.mocSeqId = mocSeqId;
    }

    public Integer getREMAINING_SIGNATURES_ENERGIZING() {
        return REMAINING_SIGNATURES_ENERGIZING;
    }

    public void setREMAINING_SIGNATURES_ENERGIZING(Integer REMAINING_SIGNATURES_ENERGIZING) {
        this.REMAINING_SIGNATURES_ENERGIZING = REMAINING_SIGNATURES_ENERGIZING;
    }

    public Integer getLotoSeqID() {
        return lotoSeqID;
    }

    public void setLotoSeqID(Integer lotoSeqID) {
        this.lotoSeqID = lotoSeqID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAuthorizerSeqId() {
        return authorizerSeqId;
    }

    public void setAuthorizerSeqId(Integer authorizerSeqId) {
        this.authorizerSeqId = authorizerSeqId;
    }

    public String getMocTitle() {
        return mocTitle;
    }

    public void setMocTitle(String mocTitle) {
        this.mocTitle = mocTitle;
    }

    public String getWorkPermitNature() {
        return workPermitNature;
    }

    public void setWorkPermitNature(String workPermitNature) {
        this.workPermitNature = workPermitNature;
    }

    public Integer getCrossReferncePtwNo() {
        return crossReferncePtwNo;
    }

    public void setCrossReferncePtwNo(Integer crossReferncePtwNo) {
        this.crossReferncePtwNo = crossReferncePtwNo;
    }

    public String getMocNumber() {
        return mocNumber;
    }

    public void setMocNumber(String mocNumber) {
        this.mocNumber = mocNumber;
    }

    public Integer getIssuerSeqId() {
        return issuerSeqId;
    }

    public void setIssuerSeqId(Integer issuerSeqId) {
        this.issuerSeqId = issuerSeqId;
    }

    public String getHseEngineerSeqID() {
        return hseEngineerSeqID;
    }

    public void setHseEngineerSeqID(String hseEngineerSeqID) {
        this.hseEngineerSeqID = hseEngineerSeqID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * List getters return the stored list itself, not a copy, and return null when the JSON had no
     * matching key. Adding to or clearing the returned list changes the permit.
     */
    public List<Tha> getListOfTha() {
        return listOfTha;
    }

    public void setListOfTha(List<Tha> listOfTha) {
        this.listOfTha = listOfTha;
    }

    public List<Observation> getListOfObservation() {
        return listOfObservation;
    }

    public void setListOfObservation(List<Observation> listOfObservation) {
        this.listOfObservation = listOfObservation;
    }

    public List<SignatureHandOver> getListOfSignatureHandover() {
        return listOfSignatureHandover;
    }

    /**
     * List setters replace the whole reference. Entries already held are dropped rather than
     * merged with the new ones.
     */
    public void setListOfSignatureHandover(List<SignatureHandOver> listOfSignatureHandover) {
        this.listOfSignatureHandover = listOfSignatureHandover;
    }

    public List<SignatureEnergizing> getListOfSignatureEnergizing() {
        return listOfSignatureEnergizing;
    }

    public void setListOfSignatureEnergizing(List<SignatureEnergizing> listOfSignatureEnergizing) {
        this.listOfSignatureEnergizing = listOfSignatureEnergizing;
    }

    public List<SigantureFlow> getListOfSignatureFlow() {
        return listOfSignatureFlow;
    }

    public void setListOfSignatureFlow(List<SigantureFlow> listOfSignatureFlow) {
        this.listOfSignatureFlow = listOfSignatureFlow;
    }

    public List<LotoEmployees> getListOfLotoAuthorizedEmployees() {
        return listOfLotoAuthorizedEmployees;
    }

    public void setListOfLotoAuthorizedEmployees(List<LotoEmployees> listOfLotoAuthorizedEmployees) {
        this.listOfLotoAuthorizedEmployees = listOfLotoAuthorizedEmployees;
    }

    public List<LotoEmployees> getListOfLotoAffectedEmployees() {
        return listOfLotoAffectedEmployees;
    }

    public void setListOfLotoAffectedEmployees(List<LotoEmployees> listOfLotoAffectedEmployees) {
        this.listOfLotoAffectedEmployees = listOfLotoAffectedEmployees;
    }

    public List<LotoEmployees> getListOfSignatureCancellation() {
        return listOfSignatureCancellation;
    }

    public void setListOfSignatureCancellation(List<LotoEmployees> listOfSignatureCancellation) {
        this.listOfSignatureCancellation = listOfSignatureCancellation;
    }

    public List<LotoEmployees> getListOfSignatureScrap() {
        return listOfSignatureScrap;
    }

    public void setListOfSignatureScrap(List<LotoEmployees> listOfSignatureScrap) {
        this.listOfSignatureScrap = listOfSignatureScrap;
    }

    public List<MeetingMinutes> getListOfMeetingMinutes() {
        return listOfMeetingMinutes;
    }

    public void setListOfMeetingMinutes(List<MeetingMinutes> listOfMeetingMinutes) {
        this.listOfMeetingMinutes = listOfMeetingMinutes;
    }

    public List<Guidelines> getListOfGuidelines() {
        return listOfGuidelines;
    }

    public void setListOfGuidelines(List<Guidelines> listOfGuidelines) {
        this.listOfGuidelines = listOfGuidelines;
    }

    public List<CheckLists> getListOfCheckLists() {
        return listOfCheckLists;
    }

    public void setListOfCheckLists(List<CheckLists> listOfCheckLists) {
        this.listOfCheckLists = listOfCheckLists;
    }

    /**
     * Named without the listOf prefix the other list accessors use, because the field is
     * closingCheckList. It reads the CLOSING_CHECKLISTS array.
     */
    public List<ClosingCheckList> getClosingCheckList() {
        return closingCheckList;
    }

    public void setClosingCheckList(List<ClosingCheckList> closingCheckList) {
        this.closingCheckList = closingCheckList;
    }

    public List<SignatureExtension> getListOfSignatureExtension() {
        return listOfSignatureExtension;
    }

    public void setListOfSignatureExtension(List<SignatureExtension> listOfSignatureExtension) {
        this.listOfSignatureExtension = listOfSignatureExtension;
    }

    public List<SignatureFireWatch> getListOfSignatureFireWatch() {
        return listOfSignatureFireWatch;
    }

    public void setListOfSignatureFireWatch(List<SignatureFireWatch> listOfSignatureFireWatch) {
        this.listOfSignatureFireWatch = listOfSignatureFireWatch;
    }

    public List<PPEs> getListOfPPEs() {
        return listOfPPEs;
    }

    public void setListOfPPEs(List<PPEs> listOfPPEs) {
        this.listOfPPEs = listOfPPEs;
    }

    public List<Instructions> getListOfSignatureInstructions() {
        return listOfSignatureInstructions;
    }

    public void setListOfSignatureInstructions(List<Instructions> listOfSignatureInstructions) {
        this.listOfSignatureInstructions = listOfSignatureInstructions;
    }

    /**
     * These fields are declared after the accessors. Gson binds by annotation and field, not by
     * position in the source, so their placement does not affect parsing.
     */
    @Expose
    @SerializedName("SUBAREA_QR_CODE")
    private String SUBAREA_QR_CODE;
    /**
     * Integer ids stay null when their key is absent. Test for null before unboxing, and compare
     * two ids with equals, since == on Integer objects compares references. A JSON string that is
     * not a number here makes Gson fail with JsonSyntaxException.
     */
    @Expose
    @SerializedName("AREA_SEQ_ID")
    private Integer areaSeqID;
    @Expose
    @SerializedName("PTW_AUTH_LOCK_NO")
    private String PTW_AUTH_LOCK_NO;
    /**
     * Bound to AUTH_EMP_LOCK_NO yet typed boolean, so this key is read as a JSON boolean.
     * PTW_AUTH_LOCK_NO and AFFECTED_EMP_LOCK_NO are kept as strings.
     */
    @Expose
    @SerializedName("AUTH_EMP_LOCK_NO")
    private boolean authEmpLockNo;
    /**
     * The permit's top-level SEQ_ID. The nested records have their own SEQ_ID keys, which fill
     * separate fields in their own classes.
     */
    @Expose
    @SerializedName("SEQ_ID")
    private Integer SEQ_ID;
    /**
     * A Boolean wrapper, unlike ACTIVE and AUTH_EMP_LOCK_NO, so it has three states: true, false
     * and null when the key is absent.
     */
    @Expose
    @SerializedName("IS_LOTO_REQUIRED")
    private Boolean isLotoRequired;
    @Expose
    @SerializedName("MODIFIED_BY")
    private Integer modifiedBy;
    @Expose
    @SerializedName("WORK_ORDER_NO")
    private String workOrderNo;
    /**
     * Date-time values in this class stay as the raw JSON strings. No parsing or time-zone
     * handling happens here, so ordering or comparing them needs parsing elsewhere first.
     */
    @Expose
    @SerializedName("MODIFIED_DATE_TIME")
    private String MODIFIED_DATE_TIME;
    /**
     * Remaining-signature counts are Integer here and for scrap and energizing, so each is null
     * when absent. The handover count is the exception.
     */
    @Expose
    @SerializedName("REMAINING_SIGNATURES_FIREWATCH")
    private Integer REMAINING_SIGNATURES_FIREWATCH;
    @Expose
    @SerializedName("SUBAREA_SEQ_ID")
    private Integer subAreaSeqId;
    /**
     * The Java name differs from the key REMAINING_SIGNATURES_SCRAP. Only the annotation links
     * them, so searching for the key text leads here.
     */
    @Expose
    @SerializedName("REMAINING_SIGNATURES_SCRAP")
    private Integer remainigSignatureScrap;
    @Expose
    @SerializedName("TO_DATE")
    private String toDate;
    /**
     * workType holds the text from WORKTYPE_NAME. The id for the same work type arrives separately
     * in workTypeSeqID, and nothing here keeps the two consistent.
     */
    @Expose
    @SerializedName("WORKTYPE_NAME")
    private String workType;
    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    private Integer FACTORY_SEQ_ID;
    @Expose
    @SerializedName("AFFECTED_EMP_LOCK_NO")
    private String AFFECTED_EMP_LOCK_NO;
    @Expose
    @SerializedName("MOC_IMAGE")
    private String mocImage;
    @Expose
    @SerializedName("WORK_DESCRIPTION")
    private String workDescription;
    /**
     * Urdu text of the work type name, stored beside the other name. Several nested records
     * likewise keep DESCRIPTION_URDU next to DESCRIPTION, leaving display code to choose one of
     * each pair.
     */
    @Expose
    @SerializedName("WORKTYPE_NAME_URDU")
    private String workTypeNameUrdu;
    @Expose
    @SerializedName("HANDOVER_STATUS")
    private String HANDOVER_STATUS;
    /**
     * Held as String although it is an id. Gson stores a JSON number such as 12 as the text "12",
     * so comparing it with the Integer WORKTYPE_SEQ_ID of a CheckLists entry needs a conversion
     * first.
     */
    @Expose
    @SerializedName("WORKTYPE_SEQ_ID")
    private String workTypeSeqID;
    @Expose
    @SerializedName("AREA_QR_CODE")
    private String areaQrCode;
    @Expose
    @SerializedName("MEETING_MINUTE_DATE_TIME")
    private String meetingMinuteDateTime;
    /**
     * The only remaining-signature count held as a primitive, so an absent or null key leaves 0.
     */
    @Expose
    @SerializedName("REMAINING_SIGNATURES_HANDOVER")
    private int REMAINING_SIGNATURES_HANDOVER;
    @Expose
    @SerializedName("FROM_DATE")
    private String fromDate;
    /**
     * Primitive boolean, so a missing ACTIVE key reads as false.
     */
    @Expose
    @SerializedName("ACTIVE")
    private boolean active;
    @Expose
    @SerializedName("ISSUER_NAME")
    private String issuerName;
    @Expose
    @SerializedName("CREATED_DATE_TIME")
    private String createdDateTime;
    @Expose
    @SerializedName("CONTRACTOR_SEQ_ID")
    private Integer contractorSeqId;
    @Expose
    @SerializedName("AUTHORIZER_NAME")
    private String AUTHORIZER_NAME;
    @Expose
    @SerializedName("MOC_SEQ_ID")
    private Integer mocSeqId;
    @Expose
    @SerializedName("REMAINING_SIGNATURES_ENERGIZING")
    private Integer REMAINING_SIGNATURES_ENERGIZING;
    @Expose
    @SerializedName("LOTO_SEQ_ID")
    private Integer lotoSeqID;
    /**
     * Status text is stored exactly as sent. Nothing here limits it to a fixed set of values, so
     * comparisons must match the server's spelling and case.
     */
    @Expose
    @SerializedName("STATUS")
    private String status;
    @Expose
    @SerializedName("SPECIAL_INSTRUCTIONS")
    private String specialInstructions;
    @Expose
    @SerializedName("DESCRIPTION")
    private String description;
    @Expose
    @SerializedName("AUTHORIZER_SEQ_ID")
    private Integer authorizerSeqId;
    @Expose
    @SerializedName("MOC_TITLE")
    private String mocTitle;
    @Expose
    @SerializedName("WORKPERMIT_NATURE")
    private String workPermitNature;
    /**
     * The Java name differs from the CROSS_REFERENCE_PTW_NO key. The value is an Integer, so a
     * permit without a cross reference holds null.
     */
    @Expose
    @SerializedName("CROSS_REFERENCE_PTW_NO")
    private Integer crossReferncePtwNo;
    @Expose
    @SerializedName("MOC_NUMBER")
    private String mocNumber;
    @Expose
    @SerializedName("ISSUER_SEQ_ID")
    private Integer issuerSeqId;
    /**
     * Another id held as String, like workTypeSeqID. A numeric JSON value arrives as its digits in
     * text form.
     */
    @Expose
    @SerializedName("HSE_ENGINEER_SEQ_ID")
    private String hseEngineerSeqID;
    @Expose
    @SerializedName("AREA_NAME")
    private String areaName;
    /**
     * Each element of the THA array becomes a Tha. A missing key leaves the list null rather than
     * empty, so callers check for null before iterating.
     */
    @Expose
    @SerializedName("THA")
    private List<Tha> listOfTha;
    @Expose
    @SerializedName("OBSERVATIONS")
    private List<Observation> listOfObservation;
    @Expose
    @SerializedName("SIGNATURES_HANDOVER")
    private List<SignatureHandOver> listOfSignatureHandover;
    @Expose
    @SerializedName("SIGNATURES_ENERGIZING")
    private List<SignatureEnergizing> listOfSignatureEnergizing;
    /**
     * SIGNATURES_FLOW elements are read into SigantureFlow objects, whose accessors use upper-case
     * names.
     */
    @Expose
    @SerializedName("SIGNATURES_FLOW")
    private List<SigantureFlow> listOfSignatureFlow;
    /**
     * The authorized and affected lists share the LotoEmployees element type. Only the key that
     * filled a list, LOTO_AUTHORIZED_EMPLOYEES or LOTO_AFFECTED_EMPLOYEES, tells them apart.
     */
    @Expose
    @SerializedName("LOTO_AUTHORIZED_EMPLOYEES")
    private List<LotoEmployees> listOfLotoAuthorizedEmployees;
    @Expose
    @SerializedName("LOTO_AFFECTED_EMPLOYEES")
    private List<LotoEmployees> listOfLotoAffectedEmployees;
    /**
     * Elements under this key are read as LotoEmployees. Gson ignores JSON keys that match no
     * LotoEmployees field, and LotoEmployees fields with no matching key stay null or false.
     */
    @Expose
    @SerializedName("SIGNATURES_CANCELLATION")
    private List<LotoEmployees> listOfSignatureCancellation;
    @Expose
    @SerializedName("SIGNATURES_SCRAP")
    private List<LotoEmployees> listOfSignatureScrap;
    /**
     * MEETING_MINUTES elements fill MeetingMinutes objects, whose fields carry no annotations of
     * their own.
     */
    @Expose
    @SerializedName("MEETING_MINUTES")
    private List<MeetingMinutes> listOfMeetingMinutes;
    @Expose
    @SerializedName("GUIDELINES")
    private List<Guidelines> listOfGuidelines;

    /**
     * CHECKLISTS and CLOSING_CHECKLISTS use different element types. Notably, IS_CHECKED is a
     * boolean in CheckLists but a String in ClosingCheckList.
     */
    @Expose
    @SerializedName("CHECKLISTS")
    private List<CheckLists> listOfCheckLists;

    @Expose
    @SerializedName("CLOSING_CHECKLISTS")
    private List<ClosingCheckList> closingCheckList;

    @Expose
    @SerializedName("SIGNATURES_EXTENSION")
    private List<SignatureExtension> listOfSignatureExtension;
    @Expose
    @SerializedName("SIGNATURES_FIREWATCH")
    private List<SignatureFireWatch> listOfSignatureFireWatch;
    /**
     * A non-static inner class. Creating one in Java code needs an enclosing permit, as in
     * permit.new SignatureFireWatch(...), and each instance keeps a hidden reference to that
     * permit, which Java serialization writes out with it. Gson fills the three fields from
     * SIGNED_BY, SIGN_DATE and STATUS.
     */
    public class SignatureFireWatch implements Serializable{
        @Expose
        @SerializedName("SIGNED_BY")
        private String signedBy;
        @Expose
        @SerializedName("SIGN_DATE")
        private String signDate;
        @Expose
        @SerializedName("STATUS")
        private String status;

        /**
         * Gson does not call this constructor. It exists for building entries in Java code and
         * stores its arguments unchecked.
         */
        public SignatureFireWatch(String signedBy, String signDate, String status) {
            this.signedBy = signedBy;
            this.signDate = signDate;
            this.status = status;
        }

        public String getSignedBy() {
            return signedBy;
        }

        public void setSignedBy(String signedBy) {
            this.signedBy = signedBy;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
    /**
     * Has the same three keys and field names as SignatureFireWatch and SignatureEnergizing but is
     * a distinct type. An entry from one signature list cannot be added to another without copying
     * its fields into a new object.
     */
    public class SignatureExtension implements Serializable {
        @Expose
        @SerializedName("SIGNED_BY")
        private String signedBy;
        @Expose
        @SerializedName("SIGN_DATE")
        private String signDate;
        @Expose
        @SerializedName("STATUS")
        private String status;

        public SignatureExtension(String signedBy, String signDate, String status) {
            this.signedBy = signedBy;
            this.signDate = signDate;
            this.status = status;
        }

        public String getSignedBy() {
            return signedBy;
        }

        public void setSignedBy(String signedBy) {
            this.signedBy = signedBy;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Declares no constructor, so Java code gets only the implicit one, which still needs an
     * enclosing permit, and fills entries through setters. Its ids are primitive ints, so a
     * missing SEQ_ID or FACTORY_SEQ_ID reads as 0 rather than null.
     */
    public class ClosingCheckList implements Serializable {
        @Expose
        @SerializedName("SEQ_ID")
        private int SEQ_ID;
        @Expose
        @SerializedName("DESCRIPTION")
        private String DESCRIPTION;
        @Expose
        @SerializedName("DESCRIPTION_URDU")
        private String DESCRIPTION_URDU;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private int FACTORY_SEQ_ID;
        @Expose
        @SerializedName("ACTIVE")
        private boolean ACTIVE;
        /**
         * Kept as a String, unlike the boolean IS_CHECKED in CheckLists. A JSON true arrives here
         * as the text "true", so checks on it compare strings.
         */
        @Expose
        @SerializedName("IS_CHECKED")
        private String IS_CHECKED;

        public void setSEQ_ID(int SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public int getSEQ_ID() {
            return SEQ_ID;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION_URDU(String DESCRIPTION_URDU) {
            this.DESCRIPTION_URDU = DESCRIPTION_URDU;
        }

        public String getDESCRIPTION_URDU() {
            return DESCRIPTION_URDU;
        }

        public void setFACTORY_SEQ_ID(int FACTORY_SEQ_ID) {
            this.FACTORY_SEQ_ID = FACTORY_SEQ_ID;
        }

        public int getFACTORY_SEQ_ID() {
            return FACTORY_SEQ_ID;
        }

        public void setACTIVE(boolean ACTIVE) {
            this.ACTIVE = ACTIVE;
        }

        /**
         * Uses the get-prefix for a boolean, so callers write getACTIVE(), whereas Guidelines and
         * the other records use isActive().
         */
        public boolean getACTIVE() {
            return ACTIVE;
        }

        public void setIS_CHECKED(String IS_CHECKED) {
            this.IS_CHECKED = IS_CHECKED;
        }

        public String getIS_CHECKED() {
            return IS_CHECKED;
        }
    }

    /**
     * Like ClosingCheckList, it declares no constructor and holds primitive ids that default to 0.
     * IMAGE_PATH and IMAGE_NAME are kept as two separate strings, and nothing here combines them.
     */
    public class PPEs implements Serializable {
        @Expose
        @SerializedName("SEQ_ID")
        private int SEQ_ID;
        @Expose
        @SerializedName("IMAGE_PATH")
        private String IMAGE_PATH;
        @Expose
        @SerializedName("IMAGE_NAME")
        private String IMAGE_NAME;
        @Expose
        @SerializedName("DESCRIPTION")
        private String DESCRIPTION;
        @Expose
        @SerializedName("DESCRIPTION_URDU")
        private String DESCRIPTION_URDU;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private int FACTORY_SEQ_ID;
        @Expose
        @SerializedName("ACTIVE")
        private boolean ACTIVE;


        public void setSEQ_ID(int SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public int getSEQ_ID() {
            return SEQ_ID;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION_URDU(String DESCRIPTION_URDU) {
            this.DESCRIPTION_URDU = DESCRIPTION_URDU;
        }

        public String getDESCRIPTION_URDU() {
            return DESCRIPTION_URDU;
        }

        public void setIMAGE_PATH(String IMAGE_PATH) {
            this.IMAGE_PATH = IMAGE_PATH;
        }

        public String getIMAGE_PATH() {
            return IMAGE_PATH;
        }

        public void setIMAGE_NAME(String IMAGE_NAME) {
            this.IMAGE_NAME = IMAGE_NAME;
        }

        public String getIMAGE_NAME() {
            return IMAGE_NAME;
        }

        public void setFACTORY_SEQ_ID(int FACTORY_SEQ_ID) {
            this.FACTORY_SEQ_ID = FACTORY_SEQ_ID;
        }

        public int getFACTORY_SEQ_ID() {
            return FACTORY_SEQ_ID;
        }

        public void setACTIVE(boolean ACTIVE) {
            this.ACTIVE = ACTIVE;
        }

        public boolean getACTIVE() {
            return ACTIVE;
        }
    }


    /**
     * Ids are Integer wrappers, but every id accessor takes or returns int. Setters therefore box
     * their argument, and getters unbox the stored value.
     */
    public class CheckLists implements Serializable {
        @Expose
        @SerializedName("SEQ_ID")
        private Integer SEQ_ID;
        @Expose
        @SerializedName("DESCRIPTION")
        private String DESCRIPTION;
        @Expose
        @SerializedName("DESCRIPTION_URDU")
        private String DESCRIPTION_URDU;
        @Expose
        @SerializedName("CHECKLIST_TYPE")
        private String CHECKLIST_TYPE;
        @Expose
        @SerializedName("WORKTYPE_SEQ_ID")
        private Integer WORKTYPE_SEQ_ID;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer FACTORY_SEQ_ID;
        @Expose
        @SerializedName("ACTIVE")
        private boolean ACTIVE;
        /**
         * Primitive boolean. A missing key gives false, and a JSON string is parsed, so "true" in
         * any case gives true and any other text gives false.
         */
        @Expose
        @SerializedName("IS_CHECKED")
        private boolean IS_CHECKED;
        /**
         * Kept beside IS_CHECKED, so one entry can carry both a tick and a text value. Neither is
         * checked against CHECKLIST_TYPE here.
         */
        @Expose
        @SerializedName("INPUT")
        private String INPUT;


        /**
         * Boxes the int argument into the Integer field, so after a call here the field can no
         * longer be null.
         */
        public void setSEQ_ID(int SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        /**
         * Unboxes the Integer field. If Gson left SEQ_ID null because the key was missing or null,
         * this call throws NullPointerException instead of returning 0.
         */
        public int getSEQ_ID() {
            return SEQ_ID;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION_URDU(String DESCRIPTION_URDU) {
            this.DESCRIPTION_URDU = DESCRIPTION_URDU;
        }

        public String getDESCRIPTION_URDU() {
            return DESCRIPTION_URDU;
        }

        public void setCHECKLIST_TYPE(String CHECKLIST_TYPE) {
            this.CHECKLIST_TYPE = CHECKLIST_TYPE;
        }

        public String getCHECKLIST_TYPE() {
            return CHECKLIST_TYPE;
        }

        public void setWORKTYPE_SEQ_ID(int WORKTYPE_SEQ_ID) {
            this.WORKTYPE_SEQ_ID = WORKTYPE_SEQ_ID;
        }

        /**
         * Unboxes WORKTYPE_SEQ_ID the same way, so an entry without that key throws
         * NullPointerException here rather than returning a default.
         */
        public int getWORKTYPE_SEQ_ID() {
            return WORKTYPE_SEQ_ID;
        }

        public void setFACTORY_SEQ_ID(int FACTORY_SEQ_ID) {
            this.FACTORY_SEQ_ID = FACTORY_SEQ_ID;
        }

        /**
         * Unboxes FACTORY_SEQ_ID in the same manner, with the same exception when the key was
         * absent.
         */
        public int getFACTORY_SEQ_ID() {
            return FACTORY_SEQ_ID;
        }

        public void setACTIVE(boolean ACTIVE) {
            this.ACTIVE = ACTIVE;
        }

        public boolean getACTIVE() {
            return ACTIVE;
        }

        public void setIS_CHECKED(boolean IS_CHECKED) {
            this.IS_CHECKED = IS_CHECKED;
        }

        public boolean getIS_CHECKED() {
            return IS_CHECKED;
        }

        public void setINPUT(String INPUT) {
            this.INPUT = INPUT;
        }

        public String getINPUT() {
            return INPUT;
        }
    }
    /**
     * Shares its eight keys and field layout with Observation, Tha and Instructions, but the four
     * are separate types. An entry read for one list cannot be placed in another without building
     * a new object.
     */
    public class Guidelines implements Serializable {

        @Expose
        @SerializedName("SEQ_ID")
        private Integer seqId;
        @Expose
        @SerializedName("TITLE")
        private String title;
        @Expose
        @SerializedName("COMMENTS")
        private String comments;
        /**
         * INPUT_TYPE is kept as a plain Integer. Nothing in this class maps it to a meaning or
         * limits its range.
         */
        @Expose
        @SerializedName("INPUT_TYPE")
        private Integer inputType;
        @Expose
        @SerializedName("SEVERITY")
        private String severity;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer factorySeqID;
        @Expose
        @SerializedName("CREATED_DATE_TIME")
        private String createdDateTime;
        @Expose
        @SerializedName("ACTIVE")
        private boolean active;

        /**
         * Gson does not call this constructor. It is the only one declared, so Java code building
         * a Guidelines must supply all eight values and an enclosing permit.
         */
        public Guidelines(Integer seqId, String title, String comments, Integer inputType, String severity, Integer factorySeqID, String createdDateTime, boolean active) {
            this.seqId = seqId;
            this.title = title;
            this.comments = comments;
            this.inputType = inputType;
            this.severity = severity;
            this.factorySeqID = factorySeqID;
            this.createdDateTime = createdDateTime;
            this.active = active;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public Integer getInputType() {
            return inputType;
        }

        public void setInputType(Integer inputType) {
            this.inputType = inputType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public Integer getFactorySeqID() {
            return factorySeqID;
        }

        public void setFactorySeqID(Integer factorySeqID) {
            this.factorySeqID = factorySeqID;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
    /**
     * The INSTRUCTIONS array fills this list. Despite the field name, each element is an
     * Instructions record with the TITLE, COMMENTS and SEVERITY shape, not a signature.
     */
    @Expose
    @SerializedName("INSTRUCTIONS")
    private List<Instructions> listOfSignatureInstructions;
    /**
     * The key is the mixed-case "PPEs". Gson matches keys case-sensitively, so a JSON key spelled
     * "PPES" would leave this list null.
     */
    @Expose
    @SerializedName("PPEs")
    private List<PPEs> listOfPPEs;

    public class MeetingMinutes implements Serializable {
        private int SEQ_ID;
        private String MINUTE_POINT;
        private int MEETING_MINUTES_SEQ_ID;


        public void setSEQ_ID(int SEQ_ID) {
            this.SEQ_ID = SEQ_ID;
        }

        public int getSEQ_ID() {
            return SEQ_ID;
        }

        /**
         * Placed among the accessors but still a constructor. Gson does not call it, and it
         * assigns the three values unchecked.
         */
        public MeetingMinutes(int SEQ_ID, String MINUTE_POINT, int MEETING_MINUTES_SEQ_ID) {

            this.SEQ_ID = SEQ_ID;
            this.MINUTE_POINT = MINUTE_POINT;
            this.MEETING_MINUTES_SEQ_ID = MEETING_MINUTES_SEQ_ID;
        }

        public void setMINUTE_POINT(String MINUTE_POINT) {
            this.MINUTE_POINT = MINUTE_POINT;
        }

        public String getMINUTE_POINT() {
            return MINUTE_POINT;
        }

        public void setMEETING_MINUTES_SEQ_ID(int MEETING_MINUTES_SEQ_ID) {
            this.MEETING_MINUTES_SEQ_ID = MEETING_MINUTES_SEQ_ID;
        }

        public int getMEETING_MINUTES_SEQ_ID() {
            return MEETING_MINUTES_SEQ_ID;
        }
    }

    /**
     * Serves four permit lists: LOTO authorized employees, LOTO affected employees, cancellation
     * signatures and scrap signatures. Which role an entry plays is known only from the list
     * holding it; the object itself records nothing more than its EMPLOYEE_TYPE text.
     */
    public class LotoEmployees implements Serializable {
        @Expose
        @SerializedName("SEQ_ID")
        private Integer seqId;
        @Expose
        @SerializedName("DESIGNATION")
        private String designation;
        @Expose
        @SerializedName("ER_NO")
        private String erNo;
        @Expose
        @SerializedName("LOCK_NO")
        private String lockNo;
        @Expose
        @SerializedName("COMMENTS")
        private String comments;
        @Expose
        @SerializedName("KCB_LOCATION")
        private String kcbLocation;
        @Expose
        @SerializedName("EMPLOYEE_TYPE")
        private String employeeType;
        @Expose
        @SerializedName("LOCKING_POINT")
        private String lockingPoint;
        @Expose
        @SerializedName("TAG_POINT")
        private String tagPoint;
        /**
         * The Java name differs from the EMPLOYEE_SEQ_ID key, and the accessors keep that
         * spelling: getEmployeeeSeqID.
         */
        @Expose
        @SerializedName("EMPLOYEE_SEQ_ID")
        private Integer employeeeSeqID;
        /**
         * This LOTO_SEQ_ID and the permit's own LOTO_SEQ_ID are separate fields, and nothing here
         * keeps them equal.
         */
        @Expose
        @SerializedName("LOTO_SEQ_ID")
        private Integer lotoSeqId;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer factorySeqId;
        @Expose
        @SerializedName("ACTIVE")
        private boolean active;

        /**
         * Gson does not call this constructor. All thirteen values are taken positionally, and
         * many adjacent ones are Strings, so swapped arguments compile without warning.
         */
        public LotoEmployees(Integer seqId, String designation, String erNo, String lockNo, String comments, String kcbLocation, String employeeType, String lockingPoint, String tagPoint, Integer employeeeSeqID, Integer lotoSeqId, Integer factorySeqId, boolean active) {
            this.seqId = seqId;
            this.designation = designation;
            this.erNo = erNo;
            this.lockNo = lockNo;
            this.comments = comments;
            this.kcbLocation = kcbLocation;
            this.employeeType = employeeType;
            this.lockingPoint = lockingPoint;
            this.tagPoint = tagPoint;
            this.employeeeSeqID = employeeeSeqID;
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

        public String getKcbLocation() {
            return kcbLocation;
        }

        public void setKcbLocation(String kcbLocation) {
            this.kcbLocation = kcbLocation;
        }

        public String getEmployeeType() {
            return employeeType;
        }

        public void setEmployeeType(String employeeType) {
            this.employeeType = employeeType;
        }

        public String getLockingPoint() {
            return lockingPoint;
        }

        public void setLockingPoint(String lockingPoint) {
            this.lockingPoint = lockingPoint;
        }

        public String getTagPoint() {
            return tagPoint;
        }

        public void setTagPoint(String tagPoint) {
            this.tagPoint = tagPoint;
        }

        public Integer getEmployeeeSeqID() {
            return employeeeSeqID;
        }

        public void setEmployeeeSeqID(Integer employeeeSeqID) {
            this.employeeeSeqID = employeeeSeqID;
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
    }

    /**
     * Fields use the upper-case key names, and accessors follow them, as in getSIGNED_BY.
     * SignatureFireWatch reads the same keys into camelCase fields behind getSignedBy, so code
     * moving between signature lists must use each class's own accessor names.
     */
    public class SigantureFlow implements Serializable {
        @Expose
        @SerializedName("SIGNED_BY")
        private String SIGNED_BY;
        @Expose
        @SerializedName("SIGN_DATE")
        private String SIGN_DATE;
        @Expose
        @SerializedName("STATUS")
        private String STATUS;

        /**
         * Gson does not call this constructor. It stores the three strings as given, with no date
         * parsing.
         */
        public SigantureFlow(String SIGNED_BY, String SIGN_DATE, String STATUS) {
            this.SIGNED_BY = SIGNED_BY;
            this.SIGN_DATE = SIGN_DATE;
            this.STATUS = STATUS;
        }

        public void setSIGNED_BY(String SIGNED_BY) {
            this.SIGNED_BY = SIGNED_BY;
        }

        public String getSIGNED_BY() {
            return SIGNED_BY;
        }

        public void setSIGN_DATE(String SIGN_DATE) {
            this.SIGN_DATE = SIGN_DATE;
        }

        public String getSIGN_DATE() {
            return SIGN_DATE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSTATUS() {
            return STATUS;
        }
    }
    /**
     * Reads the same SIGNED_BY, SIGN_DATE and STATUS keys as the other signature types, with
     * camelCase fields and accessors like SignatureFireWatch.
     */
    public class SignatureEnergizing implements Serializable {
        @Expose
        @SerializedName("SIGNED_BY")
        private String signedBy;
        @Expose
        @SerializedName("SIGN_DATE")
        private String signDate;
        @Expose
        @SerializedName("STATUS")
        private String status;

        public SignatureEnergizing(String signedBy, String signDate, String status) {
            this.signedBy = signedBy;
            this.signDate = signDate;
            this.status = status;
        }

        public String getSignedBy() {
            return signedBy;
        }

        public void setSignedBy(String signedBy) {
            this.signedBy = signedBy;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
    /**
     * Same upper-case field and accessor style as SigantureFlow. It is a separate type, so
     * handover and flow entries cannot be mixed between their lists.
     */
    public class SignatureHandOver implements Serializable {
        @Expose
        @SerializedName("SIGNED_BY")
        private String SIGNED_BY;
        @Expose
        @SerializedName("SIGN_DATE")
        private String SIGN_DATE;
        @Expose
        @SerializedName("STATUS")
        private String STATUS;

        public SignatureHandOver(String SIGNED_BY, String SIGN_DATE, String STATUS) {
            this.SIGNED_BY = SIGNED_BY;
            this.SIGN_DATE = SIGN_DATE;
            this.STATUS = STATUS;
        }

        public void setSIGNED_BY(String SIGNED_BY) {
            this.SIGNED_BY = SIGNED_BY;
        }

        public String getSIGNED_BY() {
            return SIGNED_BY;
        }

        public void setSIGN_DATE(String SIGN_DATE) {
            this.SIGN_DATE = SIGN_DATE;
        }

        public String getSIGN_DATE() {
            return SIGN_DATE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getSTATUS() {
            return STATUS;
        }
    }
    /**
     * Same eight-field layout as Guidelines and Tha, filled from the OBSERVATIONS array.
     */
    public class Observation implements Serializable {


        @Expose
        @SerializedName("SEQ_ID")
        private Integer seqId;
        @Expose
        @SerializedName("TITLE")
        private String title;
        @Expose
        @SerializedName("COMMENTS")
        private String comments;
        @Expose
        @SerializedName("INPUT_TYPE")
        private Integer inputType;
        @Expose
        @SerializedName("SEVERITY")
        private String severity;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer factorySeqID;
        @Expose
        @SerializedName("CREATED_DATE_TIME")
        private String createdDateTime;
        @Expose
        @SerializedName("ACTIVE")
        private boolean active;

        public Observation(Integer seqId, String title, String comments, Integer inputType, String severity, Integer factorySeqID, String createdDateTime, boolean active) {
            this.seqId = seqId;
            this.title = title;
            this.comments = comments;
            this.inputType = inputType;
            this.severity = severity;
            this.factorySeqID = factorySeqID;
            this.createdDateTime = createdDateTime;
            this.active = active;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public Integer getInputType() {
            return inputType;
        }

        public void setInputType(Integer inputType) {
            this.inputType = inputType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public Integer getFactorySeqID() {
            return factorySeqID;
        }

        public void setFactorySeqID(Integer factorySeqID) {
            this.factorySeqID = factorySeqID;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
    /**
     * Filled from the THA array with the same keys as Guidelines and Observation. Its constructor,
     * like theirs, is bypassed by Gson.
     */
    public class Tha implements Serializable {

        @Expose
        @SerializedName("SEQ_ID")
        private Integer seqId;
        @Expose
        @SerializedName("TITLE")
        private String title;
        @Expose
        @SerializedName("COMMENTS")
        private String comments;
        @Expose
        @SerializedName("INPUT_TYPE")
        private Integer inputType;
        @Expose
        @SerializedName("SEVERITY")
        private String severity;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer factorySeqID;
        @Expose
        @SerializedName("CREATED_DATE_TIME")
        private String createdDateTime;
        @Expose
        @SerializedName("ACTIVE")
        private boolean active;

        public Tha(Integer seqId, String title, String comments, Integer inputType, String severity, Integer factorySeqID, String createdDateTime, boolean active) {
            this.seqId = seqId;
            this.title = title;
            this.comments = comments;
            this.inputType = inputType;
            this.severity = severity;
            this.factorySeqID = factorySeqID;
            this.createdDateTime = createdDateTime;
            this.active = active;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public Integer getInputType() {
            return inputType;
        }

        public void setInputType(Integer inputType) {
            this.inputType = inputType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public Integer getFactorySeqID() {
            return factorySeqID;
        }

        public void setFactorySeqID(Integer factorySeqID) {
            this.factorySeqID = factorySeqID;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
    /**
     * Backs the permit's INSTRUCTIONS list. It has the shared eight-field layout rather than the
     * signature shape its list field name suggests.
     */
    public class Instructions implements Serializable {
        @Expose
        @SerializedName("SEQ_ID")
        private Integer seqId;
        @Expose
        @SerializedName("TITLE")
        private String title;
        @Expose
        @SerializedName("COMMENTS")
        private String comments;
        @Expose
        @SerializedName("INPUT_TYPE")
        private Integer inputType;
        @Expose
        @SerializedName("SEVERITY")
        private String severity;
        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer factorySeqID;
        @Expose
        @SerializedName("CREATED_DATE_TIME")
        private String createdDateTime;
        @Expose
        @SerializedName("ACTIVE")
        private boolean active;

        /**
         * Gson does not call this constructor. Java code using it needs an enclosing permit and
         * stores the values unchecked.
         */
        public Instructions(Integer seqId, String title, String comments, Integer inputType, String severity, Integer factorySeqID, String createdDateTime, boolean active) {
            this.seqId = seqId;
            this.title = title;
            this.comments = comments;
            this.inputType = inputType;
            this.severity = severity;
            this.factorySeqID = factorySeqID;
            this.createdDateTime = createdDateTime;
            this.active = active;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public Integer getInputType() {
            return inputType;
        }

        public void setInputType(Integer inputType) {
            this.inputType = inputType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public Integer getFactorySeqID() {
            return factorySeqID;
        }

        public void setFactorySeqID(Integer factorySeqID) {
            this.factorySeqID = factorySeqID;
        }

        public String getCreatedDateTime() {
            return createdDateTime;
        }

        public void setCreatedDateTime(String createdDateTime) {
            this.createdDateTime = createdDateTime;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }

}
