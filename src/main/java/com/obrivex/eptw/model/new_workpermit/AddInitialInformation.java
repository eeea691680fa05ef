/*
 * Bundles sixteen String values into one object that Gson maps to the upper-case JSON keys named
 * in @SerializedName. The values cover area and sub-area, factory, contractor details,
 * cross-reference and work order numbers, issuer, an attached file, MOC data and a work
 * description. Every field is a String, ids included, so numeric ids travel as text and nothing
 * here checks their form. The single constructor takes every value, and each setter then replaces
 * one of them directly.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so Java object serialization can write the object; every field is a
 * String, so every field is serializable too.
 */
public class AddInitialInformation implements Serializable {

    @Expose
    @SerializedName("AREA_SEQ_ID")
    String areaSeqId;

    @Expose
    @SerializedName("SUBAREA_SEQ_ID")
    String subAreaSeqId;

    @Expose
    @SerializedName("SUBAREA_NAME")
    String subAreaName;

    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    String factorySeqId;

    @Expose
    @SerializedName("CONTRACTOR_NAME")
    String contractorName;

    @Expose
    @SerializedName("CONTRACTOR_EMAIL")
    String contractorEmail;

    /**
     * The contractor email and password are stored and returned as given; the class neither
     * transforms nor checks them.
     */
    @Expose
    @SerializedName("CONTRACTOR_PASSWORD")
    String contractorPassword;

    @Expose
    @SerializedName("CROSS_REFERENCE_PTW_NO")
    String crossReferencePtwNo;

    @Expose
    @SerializedName("WORK_ORDER_NO")
    String workOrderNo;

    @Expose
    @SerializedName("ISSUER_SEQ_ID")
    String issuerSeqId;

    /**
     * fileContent is kept as a String, so binary file data must be turned into text before it is
     * stored here; fileName is a separate value that nothing here checks against the content.
     */
    @Expose
    @SerializedName("FILE_CONTENT")
    String fileContent;

    @Expose
    @SerializedName("FILE_NAME")
    String fileName;

    @Expose
    @SerializedName("MOC_SEQ_ID")
    String mocSeqId;

    @Expose
    @SerializedName("MOC_TITLE")
    String mocTitle;

    @Expose
    @SerializedName("MOC_NUMBER")
    String mocNumber;

    @Expose
    @SerializedName("WORK_DESCRIPTION")
    String workDescription;

    /**
     * Parameters follow the field declaration order, and there is no no-arg constructor, so every
     * caller must pass all sixteen values, using null for any left empty.
     */
    public AddInitialInformation(String areaSeqId, String subAreaSeqId, String subAreaName, String factorySeqId, String contractorName, String contractorEmail, String contractorPassword, String crossReferencePtwNo, String workOrderNo, String issuerSeqId, String fileContent, String fileName, String mocSeqId, String mocTitle, String mocNumber, String workDescription) {
        this.areaSeqId = areaSeqId;
        this.subAreaSeqId = subAreaSeqId;
        this.subAreaName = subAreaName;
        this.factorySeqId = factorySeqId;
        this.contractorName = contractorName;
        this.contractorEmail = contractorEmail;
        this.contractorPassword = contractorPassword;
        this.crossReferencePtwNo = crossReferencePtwNo;
        this.workOrderNo = workOrderNo;
        this.issuerSeqId = issuerSeqId;
        this.fileContent = fileContent;
        this.fileName = fileName;
        this.mocSeqId = mocSeqId;
        this.mocTitle = mocTitle;
        this.mocNumber = mocNumber;
        this.workDescription = workDescription;
    }

    public String getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(String factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    public String getAreaSeqId() {
        return areaSeqId;
    }

    public void setAreaSeqId(String areaSeqId) {
        this.areaSeqId = areaSeqId;
    }

    public String getSubAreaSeqId() {
        return subAreaSeqId;
    }

    public void setSubAreaSeqId(String subAreaSeqId) {
        this.subAreaSeqId = subAreaSeqId;
    }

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

    public String getContractorEmail() {
        return contractorEmail;
    }

    public void setContractorEmail(String contractorEmail) {
        this.contractorEmail = contractorEmail;
    }

    public String getContractorPassword() {
        return contractorPassword;
    }

    public void setContractorPassword(String contractorPassword) {
        this.contractorPassword = contractorPassword;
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

    public String getIssuerSeqId() {
        return issuerSeqId;
    }

    public void setIssuerSeqId(String issuerSeqId) {
        this.issuerSeqId = issuerSeqId;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMocSeqId() {
        return mocSeqId;
    }

    public void setMocSeqId(String mocSeqId) {
        this.mocSeqId = mocSeqId;
    }

    public String getMocTitle() {
        return mocTitle;
    }

    public void setMocTitle(String mocTitle) {
        this.mocTitle = mocTitle;
    }

    public String getMocNumber() {
        return mocNumber;
    }

    public void setMocNumber(String mocNumber) {
        this.mocNumber = mocNumber;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }
}
