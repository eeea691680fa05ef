/*
 * Holds one tag row decoded by Gson. Each exposed field is filled from the JSON key named in its
 * SerializedName, and a key absent from the JSON leaves its field null. Besides plain accessors,
 * compareTo lets lists of rows be sorted newest first, judging each row by its modified date or,
 * without one, its created date. Rows of this type fill the lists of TagsResponse and
 * ClosedTagsResponse.
 */
package com.obrivex.tagging.model.tags.get_tags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagsTable implements Comparable<TagsTable> {

    /**
     * Integer fields stay null when their key is missing, so unboxing a getter result straight
     * into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("SEQ_ID")
    private Integer  SEQ_ID;
    @Expose
    @SerializedName("TAG_NAME")
    private String  TAG_NAME;
    @Expose
    @SerializedName("TAG_DESCRIPTION")
    private String  TAG_DESCRIPTION;
    /**
     * Dates are kept as strings, and compareTo orders them character by character. The sort
     * follows time only if every date has the same fixed-width layout with larger units first.
     */
    @Expose
    @SerializedName("CREATED_DATE")
    private String  CREATED_DATE;
    @Expose
    @SerializedName("CREATED_BY")
    private Integer  CREATED_BY;

    @Expose
    @SerializedName("AUG_AREAS_SEQ_ID")
    private Integer  AUG_AREAS_SEQ_ID;
    @Expose
    @SerializedName("AUG_DEPARTMENT_SEQ_ID")
    private Integer  AUG_DEPARTMENT_SEQ_ID;
    @Expose
    @SerializedName("AUG_EMPLOYEES_SEQ_ID")
    private Integer  AUG_EMPLOYEES_SEQ_ID;

    @Expose
    @SerializedName("AREA_NAME")
    private String  AREA_NAME;
    @Expose
    @SerializedName("DEPARTMENT_NAME")
    private String  DEPARTMENT_NAME;
    @Expose
    @SerializedName("MACHINE_NAME")
    private String  MACHINE_NAME;

    @Expose
    @SerializedName("STATUS")
    private String  STATUS;
    @Expose
    @SerializedName("REJECTION_REASON")
    private String  REJECTION_REASON;

    @Expose
    @SerializedName("MODIFIED_DATE")
    private String  MODIFIED_DATE;
    @Expose
    @SerializedName("MODIFIED_BY")
    private Integer  MODIFIED_BY;
    @Expose
    @SerializedName("EMPLOYEE_NAME")
    private String  EMPLOYEE_NAME;

    @Expose
    @SerializedName("AUDIO_COMMENT_ADD")
    private String  AUDIO_COMMENT_ADD;
    @Expose
    @SerializedName("AUDIO_COMMENT_COMPLETE")
    private String  AUDIO_COMMENT_COMPLETE;

    /**
     * The JSON key AUG_TAG_TYPES_SEQ_ID lands in a field and accessors named
     * tagClassificationSeqID, so searching for the key will not find them.
     */
    @Expose
    @SerializedName("AUG_TAG_TYPES_SEQ_ID")
    private Integer  tagClassificationSeqID;
    /**
     * The JSON TYPE_NAME value is held here under CLASSIFICATION_NAME and read through
     * getCLASSIFICATION_NAME.
     */
    @Expose
    @SerializedName("TYPE_NAME")
    private String  CLASSIFICATION_NAME;

    /**
     * Who-fields come in two types: CREATED_BY and MODIFIED_BY are Integer, while GENERATED_BY and
     * COMPLETED_BY are String.
     */
    @Expose
    @SerializedName("GENERATED_BY")
    private String  GENERATED_BY;
    @Expose
    @SerializedName("COMPLETED_BY")
    private String  COMPLETED_BY;

    @Expose
    @SerializedName("AUG_TAG_TYPES_NEW_SEQ_ID")
    private Integer  AUG_TAG_TYPES_NEW_SEQ_ID;
    /**
     * The JSON key is AUG_TAG_TYPE_NEW_NAME, with TYPE singular, while the field and its accessors
     * use AUG_TAG_TYPES_NEW_NAME.
     */
    @Expose
    @SerializedName("AUG_TAG_TYPE_NEW_NAME")
    private String  AUG_TAG_TYPES_NEW_NAME;
    @Expose
    @SerializedName("DAYS_THRESHOLD")
    private Integer  DAYS_THRESHOLD;


    @Override
    public int compareTo(TagsTable tagsTable) {//this is for sorting of list, comparable to sort with date so it compares with date
        // Each row uses its modified date when it has one, and otherwise its own created date.
        // A row without a modified date must have a non-null CREATED_DATE, or the sort aborts
        // with NullPointerException.
        String mine = getMODIFIED_DATE() != null ? getMODIFIED_DATE() : getCREATED_DATE();
        // The other row's date follows the same fallback, so both sides are compared on equal
        // terms.
        String theirs = tagsTable.getMODIFIED_DATE() != null ? tagsTable.getMODIFIED_DATE() : tagsTable.getCREATED_DATE();
        // Comparing theirs to mine reverses the natural order, so later dates sort first. With
        // mine "05" and theirs "12", "12".compareTo("05") is positive, this row goes after the
        // other, and the "12" row leads. In character order "9" ranks above "10". Equal dates give
        // 0, and a stable sort such as Collections.sort then keeps their input order.
        return theirs.compareTo(mine);

    }

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public void setTagClassificationSeqID(Integer tagClassificationSeqID) {
        this.tagClassificationSeqID = tagClassificationSeqID;
    }

    public Integer getTagClassificationSeqID() {
        return tagClassificationSeqID;
    }

    public Integer getAUG_AREAS_SEQ_ID() {
        return AUG_AREAS_SEQ_ID;
    }

    public void setAUG_AREAS_SEQ_ID(Integer AUG_AREAS_SEQ_ID) {
        this.AUG_AREAS_SEQ_ID = AUG_AREAS_SEQ_ID;
    }

    public Integer getAUG_DEPARTMENT_SEQ_ID() {
        return AUG_DEPARTMENT_SEQ_ID;
    }

    public void setAUG_DEPARTMENT_SEQ_ID(Integer AUG_DEPARTMENT_SEQ_ID) {
        this.AUG_DEPARTMENT_SEQ_ID = AUG_DEPARTMENT_SEQ_ID;
    }

    public Integer getAUG_EMPLOYEES_SEQ_ID() {
        return AUG_EMPLOYEES_SEQ_ID;
    }

    public void setAUG_EMPLOYEES_SEQ_ID(Integer AUG_EMPLOYEES_SEQ_ID) {
        this.AUG_EMPLOYEES_SEQ_ID = AUG_EMPLOYEES_SEQ_ID;
    }

    public String getTAG_NAME() {
        return TAG_NAME;
    }

    public void setTAG_NAME(String TAG_NAME) {
        this.TAG_NAME = TAG_NAME;
    }

    public String getTAG_DESCRIPTION() {
        return TAG_DESCRIPTION;
    }

    public void setTAG_DESCRIPTION(String TAG_DESCRIPTION) {
        this.TAG_DESCRIPTION = TAG_DESCRIPTION;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public Integer getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(Integer CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }


    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getDEPARTMENT_NAME() {
        return DEPARTMENT_NAME;
    }

    public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
        this.DEPARTMENT_NAME = DEPARTMENT_NAME;
    }

    public void setMACHINE_NAME(String MACHINE_NAME) {
        this.MACHINE_NAME = MACHINE_NAME;
    }

    public String getMACHINE_NAME() {
        return MACHINE_NAME;
    }

    public void setCLASSIFICATION_NAME(String CLASSIFICATION_NAME) {
        this.CLASSIFICATION_NAME = CLASSIFICATION_NAME;
    }

    public String getCLASSIFICATION_NAME() {
        return CLASSIFICATION_NAME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setREJECTION_REASON(String REJECTION_REASON) {
        this.REJECTION_REASON = REJECTION_REASON;
    }

    public String getREJECTION_REASON() {
        return REJECTION_REASON;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public Integer getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(Integer MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    public String getAUDIO_COMMENT_ADD() {
        return AUDIO_COMMENT_ADD;
    }

    public void setAUDIO_COMMENT_ADD(String AUDIO_COMMENT_ADD) {
        this.AUDIO_COMMENT_ADD = AUDIO_COMMENT_ADD;
    }

    public String getAUDIO_COMMENT_COMPLETE() {
        return AUDIO_COMMENT_COMPLETE;
    }

    public void setAUDIO_COMMENT_COMPLETE(String AUDIO_COMMENT_COMPLETE) {
        this.AUDIO_COMMENT_COMPLETE = AUDIO_COMMENT_COMPLETE;
    }

    public String getGENERATED_BY() {
        return GENERATED_BY;
    }

    public void setGENERATED_BY(String GENERATED_BY) {
        this.GENERATED_BY = GENERATED_BY;
    }

    public String getCOMPLETED_BY() {
        return COMPLETED_BY;
    }

    public void setCOMPLETED_BY(String COMPLETED_BY) {
        this.COMPLETED_BY = COMPLETED_BY;
    }

    public void setAUG_TAG_TYPES_NEW_SEQ_ID(Integer AUG_TAG_TYPES_NEW_SEQ_ID) {
        this.AUG_TAG_TYPES_NEW_SEQ_ID = AUG_TAG_TYPES_NEW_SEQ_ID;
    }

    public Integer getAUG_TAG_TYPES_NEW_SEQ_ID() {
        return AUG_TAG_TYPES_NEW_SEQ_ID;
    }

    public void setAUG_TAG_TYPES_NEW_NAME(String AUG_TAG_TYPES_NEW_NAME) {
        this.AUG_TAG_TYPES_NEW_NAME = AUG_TAG_TYPES_NEW_NAME;
    }

    public void setDAYS_THRESHOLD(Integer DAYS_THRESHOLD) {
        this.DAYS_THRESHOLD = DAYS_THRESHOLD;
    }

    public Integer getDAYS_THRESHOLD() {
        return DAYS_THRESHOLD;
    }

    /**
     * Unlike every other getter here, this one turns a null field into an empty string, so callers
     * never receive null. The setter still stores null as given.
     */
    public String getAUG_TAG_TYPES_NEW_NAME() {
        return AUG_TAG_TYPES_NEW_NAME != null ? AUG_TAG_TYPES_NEW_NAME : "";
    }
}
