/*
 * Holds one alarm record as Gson reads it from the alarm list endpoint, with each JSON key bound
 * to a field through SerializedName. Getters and setters pass values through unchanged, so any key
 * missing from the JSON leaves its boxed field, and its getter result, null. Dates arrive and stay
 * as unparsed strings.
 */
package com.obrivex.utilities.model.alarms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlarmsResponse {

    /**
     * The SerializedName strings must match the server keys exactly; renaming the Java field alone
     * does not change the JSON mapping. Expose only matters when Gson is built to skip fields
     * without it.
     */
    @SerializedName("AREA_NAME")
    @Expose
    private String AREA_NAME;
    /**
     * Boxed Integer, so a missing or null key stays null instead of becoming 0.
     */
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;
    @SerializedName("DATE_AND_TIME")
    @Expose
    private String DATE_AND_TIME;
    /**
     * Read as a Double: a JSON number such as 12 becomes 12.0, and a null stays null.
     */
    @SerializedName("VALUE")
    @Expose
    private Double VALUE;
    @SerializedName("NODE_NAME")
    @Expose
    private String NODE_NAME;
    @SerializedName("AUG_AREA_SEQ_ID")
    @Expose
    private Integer AUG_AREA_SEQ_ID;
    /**
     * The Boolean flags are boxed, and unboxing a null flag in a condition throws
     * NullPointerException, so check for null first.
     */
    @SerializedName("IS_ALARM_SHOWN")
    @Expose
    private Boolean IS_ALARM_SHOWN;
    @SerializedName("IS_NOTIFICATION_SENDED")
    @Expose
    private Boolean IS_NOTIFICATION_SENDED;
    @SerializedName("IS_REASON_GIVEN")
    @Expose
    private Boolean IS_REASON_GIVEN;
    /**
     * Free text; the endpoint that updates an alarm reason takes a separate JsonObject body, not
     * this class.
     */
    @SerializedName("REASON")
    @Expose
    private String REASON;
    @SerializedName("FIRST_MAIL")
    @Expose
    private Boolean FIRST_MAIL;
    @SerializedName("SECOND_MAIL")
    @Expose
    private Boolean SECOND_MAIL;
    @SerializedName("ACTIVE")
    @Expose
    private Boolean ACTIVE;
    /**
     * Both timestamps are kept as the raw strings the server sends, with no parsing or time zone
     * handling here.
     */
    @SerializedName("CREATED_DATE")
    @Expose
    private String CREATED_DATE;
    @SerializedName("MODIFIED_DATE")
    @Expose
    private String MODIFIED_DATE;

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public String getDATE_AND_TIME() {
        return DATE_AND_TIME;
    }

    public void setDATE_AND_TIME(String DATE_AND_TIME) {
        this.DATE_AND_TIME = DATE_AND_TIME;
    }

    public Double getVALUE() {
        return VALUE;
    }

    public void setVALUE(Double VALUE) {
        this.VALUE = VALUE;
    }

    public String getNODE_NAME() {
        return NODE_NAME;
    }

    public void setNODE_NAME(String NODE_NAME) {
        this.NODE_NAME = NODE_NAME;
    }

    public Integer getAUG_AREA_SEQ_ID() {
        return AUG_AREA_SEQ_ID;
    }

    public void setAUG_AREA_SEQ_ID(Integer AUG_AREA_SEQ_ID) {
        this.AUG_AREA_SEQ_ID = AUG_AREA_SEQ_ID;
    }

    public Boolean getIS_ALARM_SHOWN() {
        return IS_ALARM_SHOWN;
    }

    public void setIS_ALARM_SHOWN(Boolean IS_ALARM_SHOWN) {
        this.IS_ALARM_SHOWN = IS_ALARM_SHOWN;
    }

    public Boolean getIS_NOTIFICATION_SENDED() {
        return IS_NOTIFICATION_SENDED;
    }

    public void setIS_NOTIFICATION_SENDED(Boolean IS_NOTIFICATION_SENDED) {
        this.IS_NOTIFICATION_SENDED = IS_NOTIFICATION_SENDED;
    }

    public Boolean getIS_REASON_GIVEN() {
        return IS_REASON_GIVEN;
    }

    public void setIS_REASON_GIVEN(Boolean IS_REASON_GIVEN) {
        this.IS_REASON_GIVEN = IS_REASON_GIVEN;
    }

    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public Boolean getFIRST_MAIL() {
        return FIRST_MAIL;
    }

    public void setFIRST_MAIL(Boolean FIRST_MAIL) {
        this.FIRST_MAIL = FIRST_MAIL;
    }

    public Boolean getSECOND_MAIL() {
        return SECOND_MAIL;
    }

    public void setSECOND_MAIL(Boolean SECOND_MAIL) {
        this.SECOND_MAIL = SECOND_MAIL;
    }

    public Boolean getACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(Boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

}
