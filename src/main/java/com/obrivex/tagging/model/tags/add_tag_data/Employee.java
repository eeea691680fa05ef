/*
 * Maps one employee record from JSON through Gson. It holds a name, an email and three integer
 * ids: one for the record itself and two that point at other records.
 */
package com.obrivex.tagging.model.tags.add_tag_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("EMPLOYEE_NAME")
    @Expose
    private String EMPLOYEE_NAME;
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;
    /**
     * Any string is kept as the email. No format check is made when Gson sets it or when
     * setUSER_EMAIL is called.
     */
    @SerializedName("USER_EMAIL")
    @Expose
    private String USER_EMAIL;
    /**
     * The key is the plural DEPARTMENTS_SEQ_ID, unlike the DEPARTMENT_NAME key in Department. JSON
     * that uses another spelling leaves this field null.
     */
    @SerializedName("DEPARTMENTS_SEQ_ID")
    @Expose
    private Integer DEPARTMENTS_SEQ_ID;
    @SerializedName("SECURITY_GROUP_SEQ_ID")
    @Expose
    private Integer SECURITY_GROUP_SEQ_ID;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public String getEMPLOYEE_NAME() {
        return EMPLOYEE_NAME;
    }

    public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
        this.EMPLOYEE_NAME = EMPLOYEE_NAME;
    }

    public String getUSER_EMAIL() {
        return USER_EMAIL;
    }

    public void setUSER_EMAIL(String USER_EMAIL) {
        this.USER_EMAIL = USER_EMAIL;
    }

    public Integer getDEPARTMENTS_SEQ_ID() {
        return DEPARTMENTS_SEQ_ID;
    }

    public void setDEPARTMENTS_SEQ_ID(Integer DEPARTMENTS_SEQ_ID) {
        this.DEPARTMENTS_SEQ_ID = DEPARTMENTS_SEQ_ID;
    }

    public Integer getSECURITY_GROUP_SEQ_ID() {
        return SECURITY_GROUP_SEQ_ID;
    }

    public void setSECURITY_GROUP_SEQ_ID(Integer SECURITY_GROUP_SEQ_ID) {
        this.SECURITY_GROUP_SEQ_ID = SECURITY_GROUP_SEQ_ID;
    }
}
