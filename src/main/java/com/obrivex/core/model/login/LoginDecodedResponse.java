/*
 * Holds the values that Gson reads from one JSON object: names, group, department, factory and
 * several sequence ids, plus three numeric time values. Each field is bound to its key by
 * @SerializedName, so the Java names can change freely but the annotation strings must match the
 * JSON keys exactly, case included. @Expose only matters when the Gson instance is built to skip
 * fields without it. The getters and setters just copy values in and out, with no checks, defaults
 * or conversions.
 */
package com.obrivex.core.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDecodedResponse {
    @SerializedName("UserName")
    @Expose
    private String UserName;

    @SerializedName("EMPLOYEE_NAME")
    @Expose
    private String EMPLOYEE_NAME;

    @SerializedName("GROUP_NAME")
    @Expose
    private String GROUP_NAME;

    @SerializedName("SECURITY_GROUP_SEQ_ID")
    @Expose
    private String SECURITY_GROUP_SEQ_ID;

    @SerializedName("SEQ_ID")
    @Expose
    private String SEQ_ID;

    /**
     * Boxed Long rather than long, so a key missing from the JSON leaves null here; callers must
     * check before unboxing. The same holds for exp and iat.
     */
    @SerializedName("nbf")
    @Expose
    private Long nbf;
    @SerializedName("exp")
    @Expose
    private Long exp;
    @SerializedName("iat")
    @Expose
    private Long iat;

    @SerializedName("DEPARTMENT_NAME")
    @Expose
    private String DEPARTMENT_NAME;

    /**
     * Only field whose Java name differs from its JSON key, and the only id typed Integer while
     * the other ids here are String, so Gson must be able to read its value as an int.
     */
    @SerializedName("HSE_ENGINEER_SEQ_ID")
    @Expose
    private Integer hseEngineerSeqId;

    @SerializedName("FACTORY_SEQ_ID")
    @Expose
    private String FACTORY_SEQ_ID;

    @SerializedName("FACTORY_NAME")
    @Expose
    private String FACTORY_NAME;

    public String getUserName() {
        return UserName;
    }

    /**
     * The parameter differs from the field only by case, so the plain assignment reaches the field
     * without needing this.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public String getSECURITY_GROUP_SEQ_ID() {
        return SECURITY_GROUP_SEQ_ID;
    }

    public void setSECURITY_GROUP_SEQ_ID(String SECURITY_GROUP_SEQ_ID) {
        this.SECURITY_GROUP_SEQ_ID = SECURITY_GROUP_SEQ_ID;
    }

    public String getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(String SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public Long getNbf() {
        return nbf;
    }

    public void setNbf(Long nbf) {
        this.nbf = nbf;
    }

    public Long getExp() {
        return exp;
    }

    public void setExp(Long exp) {
        this.exp = exp;
    }

    public Long getIat() {
        return iat;
    }

    public void setIat(Long iat) {
        this.iat = iat;
    }

    public void setDEPARTMENT_NAME(String DEPARTMENT_NAME) {
        this.DEPARTMENT_NAME = DEPARTMENT_NAME;
    }

    public String getDEPARTMENT_NAME() {
        return DEPARTMENT_NAME;
    }

    public Integer getHseEngineerSeqId() {
        return hseEngineerSeqId;
    }

    public void setHseEngineerSeqId(Integer hseEngineerSeqId) {
        this.hseEngineerSeqId = hseEngineerSeqId;
    }

    public String getFACTORY_SEQ_ID() {
        return FACTORY_SEQ_ID;
    }

    public void setFACTORY_SEQ_ID(String FACTORY_SEQ_ID) {
        this.FACTORY_SEQ_ID = FACTORY_SEQ_ID;
    }

    public String getFACTORY_NAME() {
        return FACTORY_NAME;
    }

    public void setFACTORY_NAME(String FACTORY_NAME) {
        this.FACTORY_NAME = FACTORY_NAME;
    }
}
