/*
 * Holds the lookup data that Gson reads from one JSON object. It has four lists under the keys
 * AREAS, SUBAREAS, CONTRACTORS and MOCs, and each element is mapped onto one of the four inner
 * classes through its @SerializedName keys. The outer class only stores these lists and hands them
 * back; it does no filtering and does not link one list to another. The element classes are
 * non-static inner classes, so each instance is tied to an enclosing InitialInformation, which is
 * why getInstanceOfArea exists. The getters and setters pass the lists by reference, with no
 * copying.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitialInformation {
    /**
     * Stays null when the JSON has no AREAS key, so callers must null-check before iterating. The
     * same holds for the other three lists.
     */
    @SerializedName("AREAS")
    @Expose
    private List<Area> areaList;
    /**
     * Elements use the same first six keys as Area, but a separate class without coordinates.
     */
    @SerializedName("SUBAREAS")
    @Expose
    private List<SubArea> subAreaList;

    /**
     * Area is an inner class, so new Area() needs an enclosing instance. This method returns an
     * empty Area bound to this object, which lets outside code create one without writing
     * outer.new Area(). The new Area is not added to areaList.
     */
    public Area getInstanceOfArea() {
        return new Area();
    }

    @SerializedName("CONTRACTORS")
    @Expose
    private List<Contractors> contractorsList;

    /**
     * JSON key is MOCs with a lowercase s, unlike the all-caps keys of the other lists. The key
     * must match exactly for Gson to fill this list.
     */
    @SerializedName("MOCs")
    @Expose
    private List<Moc> mocList;

    /**
     * Gson can use this no-arg constructor and then write the fields, so any list whose key is
     * missing stays null.
     */
    public InitialInformation() {
    }

    /**
     * Stores the four lists exactly as given, with no copying and no null checks.
     */
    public InitialInformation(List<Area> areaList, List<SubArea> subAreaList, List<Contractors> contractorsList,
                              List<Moc> mocList) {
        this.areaList = areaList;
        this.subAreaList = subAreaList;
        this.contractorsList = contractorsList;
        this.mocList = mocList;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object's contents for every holder.
     */
    public List<Area> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<Area> areaList) {
        this.areaList = areaList;
    }

    public List<SubArea> getSubAreaList() {
        return subAreaList;
    }

    public void setSubAreaList(List<SubArea> subAreaList) {
        this.subAreaList = subAreaList;
    }

    public List<Contractors> getContractorsList() {
        return contractorsList;
    }

    public void setContractorsList(List<Contractors> contractorsList) {
        this.contractorsList = contractorsList;
    }

    public List<Moc> getMocList() {
        return mocList;
    }

    public void setMocList(List<Moc> mocList) {
        this.mocList = mocList;
    }

    /**
     * One record from AREAS. It has the same keys as SubArea plus LATITUDE and LONGITUDE. It is
     * the only inner class here with a no-arg constructor, and getInstanceOfArea relies on that
     * constructor.
     */
    public class Area {

        @SerializedName("SEQ_ID")
        @Expose
        Integer seqId;

        @SerializedName("PARENT_SEQ_ID")
        @Expose
        Integer parentSeqId;

        @SerializedName("FACTORY_SEQ_ID")
        @Expose
        Integer factorySeqId;

        @SerializedName("AREA_NAME")
        @Expose
        String areaName;

        /**
         * Kept as the raw string from QR_CODE; nothing in this class checks or decodes it.
         */
        @SerializedName("QR_CODE")
        @Expose
        String qrCode;

        /**
         * Primitive, so an absent or null ACTIVE leaves it false, while the Integer and Double
         * fields stay null. For example, {"SEQ_ID":5} yields seqId 5, active false and latitude
         * null.
         */
        @SerializedName("ACTIVE")
        @Expose
        boolean active;

        /**
         * Double wrappers: code that unboxes latitude or longitude into a double gets a
         * NullPointerException when the JSON lacked the key.
         */
        @SerializedName("LATITUDE")
        @Expose
        Double latitude;

        @SerializedName("LONGITUDE")
        @Expose
        Double longitude;

        public Area() {
        }

        /**
         * Sets all eight fields as passed. From outside it must be called on an outer instance, as
         * in info.new Area(...).
         */
        public Area(Integer seqId, Integer parentSeqId, Integer factorySeqId, String areaName, String qrCode,
                    boolean active, Double latitude, Double longitude) {
            this.seqId = seqId;
            this.parentSeqId = parentSeqId;
            this.factorySeqId = factorySeqId;
            this.areaName = areaName;
            this.qrCode = qrCode;
            this.active = active;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public Integer getParentSeqId() {
            return parentSeqId;
        }

        public void setParentSeqId(Integer parentSeqId) {
            this.parentSeqId = parentSeqId;
        }

        public Integer getFactorySeqId() {
            return factorySeqId;
        }

        public void setFactorySeqId(Integer factorySeqId) {
            this.factorySeqId = factorySeqId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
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
    }


    /**
     * One record from SUBAREAS. Its fields and keys match the first six of Area, without
     * coordinates. Its only constructor takes all six values, so building one in code needs an
     * enclosing InitialInformation plus every value.
     */
    public class SubArea {

        @SerializedName("SEQ_ID")
        @Expose
        Integer seqId;

        @SerializedName("PARENT_SEQ_ID")
        @Expose
        Integer parentSeqId;

        @SerializedName("FACTORY_SEQ_ID")
        @Expose
        Integer factorySeqId;

        @SerializedName("AREA_NAME")
        @Expose
        String areaName;

        @SerializedName("QR_CODE")
        @Expose
        String qrCode;

        /**
         * Primitive like Area.active: a missing ACTIVE reads as false, not null.
         */
        @SerializedName("ACTIVE")
        @Expose
        boolean active;

        public SubArea(Integer seqId, Integer parentSeqId, Integer factorySeqId, String areaName, String qrCode,
                       boolean active) {
            this.seqId = seqId;
            this.parentSeqId = parentSeqId;
            this.factorySeqId = factorySeqId;
            this.areaName = areaName;
            this.qrCode = qrCode;
            this.active = active;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public Integer getParentSeqId() {
            return parentSeqId;
        }

        public void setParentSeqId(Integer parentSeqId) {
            this.parentSeqId = parentSeqId;
        }

        public Integer getFactorySeqId() {
            return factorySeqId;
        }

        public void setFactorySeqId(Integer factorySeqId) {
            this.factorySeqId = factorySeqId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }


    public class Contractors {

        @SerializedName("SEQ_ID")
        @Expose
        Integer seqId;

        @SerializedName("SECURITY_GROUP_SEQ_ID")
        @Expose
        Integer securityGroupSeqId;

        @SerializedName("DEPARTMENTS_SEQ_ID")
        @Expose
        Integer departmentSeqId;

        @SerializedName("EMPLOYEE_NAME")
        @Expose
        String contractorName;

        @SerializedName("USER_NAME")
        @Expose
        String userName;

        /**
         * Stored exactly as received under PASSWORD, and getPassword returns it unchanged.
         */
        @SerializedName("PASSWORD")
        @Expose
        String password;

        @SerializedName("STATUS")
        @Expose
        String status;

        @SerializedName("USER_EMAIL")
        @Expose
        String userEmail;

        /**
         * Filled from DEVICE_TOKEN. The field and its accessors keep the spelling deciceToken, so
         * callers must use getDeciceToken.
         */
        @SerializedName("DEVICE_TOKEN")
        @Expose
        String deciceToken;

        @SerializedName("DESIGNATION")
        @Expose
        String designation;

        /**
         * Role flags are Boolean wrappers, so a key missing from the JSON leaves null rather than
         * false, unlike the primitive Area.active.
         */
        @SerializedName("IS_AUTHORIZER")
        @Expose
        Boolean isAuthorizer;

        @SerializedName("IS_ELECTRICAL_SUPERVISOR")
        @Expose
        Boolean isElectricalSupervisor;

        /**
         * Filled from IS_INVIGILATOR; the Java side spells it isInvagilator and getInvagilator.
         */
        @SerializedName("IS_INVIGILATOR")
        @Expose
        Boolean isInvagilator;

        @SerializedName("IS_HSE_ENGINEER")
        @Expose
        Boolean isHseEngineer;

        @SerializedName("IS_CONTRACTOR")
        @Expose
        Boolean isContractor;

        @SerializedName("IS_AREA_INCHARGE")
        @Expose
        Boolean isAreaIncharge;

        @SerializedName("FACTORY_SEQ_ID")
        @Expose
        Integer factorySeqId;

        @SerializedName("EPTW_AREA_SEQ_ID")
        @Expose
        Integer eptwAreaSeqId;

        @SerializedName("IS_SUPER_ADMIN")
        @Expose
        Boolean isSuperAdmin;

        /**
         * Boolean here, unlike the primitive active in Area and SubArea, so an absent ACTIVE gives
         * null.
         */
        @SerializedName("ACTIVE")
        @Expose
        Boolean active;

        /**
         * Dates stay as the raw JSON strings; nothing in this class parses or validates them.
         */
        @SerializedName("CREATED_DATE")
        @Expose
        String createdDate;

        @SerializedName("CREATED_BY")
        @Expose
        Integer createdBy;

        @SerializedName("MODIFIED_DATE")
        @Expose
        String modifiedDate;

        @SerializedName("MODIFIED_BY")
        @Expose
        Integer modifiedBy;

        @SerializedName("CONTRACTOR_TYPE")
        @Expose
        String contractorType;

        /**
         * Takes all twenty-five fields in declaration order. Several neighbouring parameters share
         * a type, such as the six Booleans from isAuthorizer to isAreaIncharge, so swapped
         * arguments still compile and silently set the wrong flag.
         */
        public Contractors(Integer seqId, Integer securityGroupSeqId, Integer departmentSeqId, String contractorName,
                           String userName, String password, String status, String userEmail, String deciceToken,
                           String designation, Boolean isAuthorizer, Boolean isElectricalSupervisor,
                           Boolean isInvagilator, Boolean isHseEngineer, Boolean isContractor, Boolean isAreaIncharge,
                           Integer factorySeqId, Integer eptwAreaSeqId, Boolean isSuperAdmin, Boolean active,
                           String createdDate, Integer createdBy, String modifiedDate, Integer modifiedBy,
                           String contractorType) {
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
         * Getters for the is-prefixed flags drop the prefix (getAuthorizer for isAuthorizer) and
         * return the wrapper. Using the result directly in an if throws a NullPointerException
         * when the flag was absent from the JSON.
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

        public Boolean getSuperAdmin() {
            return isSuperAdmin;
        }

        public void setSuperAdmin(Boolean superAdmin) {
            isSuperAdmin = superAdmin;
        }

        /**
         * Returns the Boolean as stored: null when ACTIVE was missing.
         */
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


    /**
     * One record from MOCs. SEQ_ID maps to mocSeqId and FACTORY_SEQ_ID to factorySeId, so keys
     * shared with the other classes land in differently named fields here.
     */
    public class Moc {

        @SerializedName("SEQ_ID")
        @Expose
        Integer mocSeqId;

        @SerializedName("MOC_TITLE")
        @Expose
        String mocTitle;

        @SerializedName("MOC_NUMBER")
        @Expose
        String mocNumber;

        @SerializedName("DESCRIPTION")
        @Expose
        String description;

        @SerializedName("MOC_IMAGE_PATH")
        @Expose
        String mocImagePath;

        @SerializedName("FACTORY_SEQ_ID")
        @Expose
        Integer factorySeId;

        /**
         * The only constructor needs all six values and an enclosing InitialInformation.
         */
        public Moc(Integer mocSeqId, String mocTitle, String mocNumber, String description, String mocImagePath,
                   Integer factorySeId) {
            this.mocSeqId = mocSeqId;
            this.mocTitle = mocTitle;
            this.mocNumber = mocNumber;
            this.description = description;
            this.mocImagePath = mocImagePath;
            this.factorySeId = factorySeId;
        }

        public Integer getMocSeqId() {
            return mocSeqId;
        }

        public void setMocSeqId(Integer mocSeqId) {
            this.mocSeqId = mocSeqId;
        }

        public String getMocTitle() {
            // Unlike every other getter in this class, it replaces null: a missing MOC_TITLE
            // yields "", so callers can display or compare the title without a null check.
            // getMocNumber and the rest can still return null.
            if(mocTitle != null)
                return mocTitle;
            else
                return "";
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMocImagePath() {
            return mocImagePath;
        }

        public void setMocImagePath(String mocImagePath) {
            this.mocImagePath = mocImagePath;
        }

        public Integer getFactorySeId() {
            return factorySeId;
        }

        public void setFactorySeId(Integer factorySeId) {
            this.factorySeId = factorySeId;
        }
    }
}
