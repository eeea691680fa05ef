/*
 * Gson data holder for lookup data used by HSE observations: a list of predefined comment
 * templates and a list of areas, each element an inner class. Its lookup methods scan one of these
 * lists in order, stop at the first match, and return that entry's id, input type or factory id.
 * When nothing matches they fall back to 0 or null. Both lists must be set, through the
 * constructor, a setter or deserialization, before any lookup runs, because each loop reads size()
 * on them directly.
 */
package com.obrivex.eptw.model.hse_observations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreDefinedHSE {

    @SerializedName("PREDEFINED_HSE_COMMENTS")
    @Expose
    private List<preDefinedHSECommentsList> preDefinedHSECommentsList;
    @SerializedName("AREAS")
    @Expose
    private List<Areas> areasList;

    public PreDefinedHSE(List<preDefinedHSECommentsList> preDefinedHSECommentsList, List<Areas> areasList) {
        this.preDefinedHSECommentsList = preDefinedHSECommentsList;
        this.areasList = areasList;
    }

    public List<preDefinedHSECommentsList> getpreDefinedHSECommentsList() {
        return preDefinedHSECommentsList;
    }

    public void setpreDefinedHSECommentsList(List<preDefinedHSECommentsList> preDefinedHSECommentsList) {
        this.preDefinedHSECommentsList = preDefinedHSECommentsList;
    }

    public List<Areas> getAreasList() {
        return areasList;
    }

    public void setAreasList(List<Areas> areasList) {
        this.areasList = areasList;
    }


    /**
     * Non-static inner class holding one predefined comment template, so creating it in code needs
     * an enclosing PreDefinedHSE instance.
     */
    public class preDefinedHSECommentsList {

        @SerializedName("SEQ_ID")
        @Expose
        private Integer seqId;
        @SerializedName("COMMENTS")
        @Expose
        private String comments;
        @SerializedName("INPUT_TYPE")
        @Expose
        private String inputType;
        @SerializedName("SEVERITY")
        @Expose
        private String severity;
        @SerializedName("CREATED_DATE_TIME")
        @Expose
        private String createdDateTime;
        @SerializedName("ACTIVE")
        @Expose
        private boolean active;
        @SerializedName("FACTORY_SEQ_ID")
        @Expose
        private Integer factorySeqId;
        @SerializedName("TITLE")
        @Expose
        private String title;

        public preDefinedHSECommentsList(Integer seqId, String comments, String inputType, String severity,
                                         String createdDateTime, boolean active, Integer factorySeqId,String title) {
            super();
            this.seqId = seqId;
            this.comments = comments;
            this.inputType = inputType;
            this.severity = severity;
            this.createdDateTime = createdDateTime;
            this.active = active;
            this.factorySeqId = factorySeqId;
            this.title = title;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getInputType() {
            return inputType;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public String getSeverity() {
            return severity;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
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

        public Integer getFactorySeqId() {
            return factorySeqId;
        }

        public void setFactorySeqId(Integer factorySeqId) {
            this.factorySeqId = factorySeqId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One area entry with its QR code string and parent id; it is also non-static and so needs an
     * enclosing instance.
     */
    public class Areas {

        @SerializedName("SEQ_ID")
        @Expose
        private Integer seqID;
        @SerializedName("AREA_NAME")
        @Expose
        private String areaName;
        @SerializedName("QR_CODE")
        @Expose
        private String qrCode;
        @SerializedName("ACTIVE")
        @Expose
        private boolean active;
        @SerializedName("PARENT_SEQ_ID")
        @Expose
        private Integer parentSeqId;
        /**
         * The field and accessor names are spelled factoey while the JSON key is FACTORY_SEQ_ID,
         * so callers must use getFactoeySeqId as written.
         */
        @SerializedName("FACTORY_SEQ_ID")
        @Expose
        private Integer factoeySeqId;

        public Areas(Integer seqID, String areaName, String qrCode, boolean active, Integer parentSeqId, Integer factoeySeqId) {
            this.seqID = seqID;
            this.areaName = areaName;
            this.qrCode = qrCode;
            this.active = active;
            this.parentSeqId = parentSeqId;
            this.factoeySeqId = factoeySeqId;
        }

        public Integer getSeqID() {
            return seqID;
        }

        public void setSeqID(Integer seqID) {
            this.seqID = seqID;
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

        public Integer getParentSeqId() {
            return parentSeqId;
        }

        public void setParentSeqId(Integer parentSeqId) {
            this.parentSeqId = parentSeqId;
        }

        public Integer getFactoeySeqId() {
            return factoeySeqId;
        }

        public void setFactoeySeqId(Integer factoeySeqId) {
            this.factoeySeqId = factoeySeqId;
        }
    }

    /**
     * Returns the id of the first area whose name equals areaName ignoring case, or 0 if none
     * does. For areas [{4, "Zone A"}, {9, "zone a"}], getAreaSeqId("ZONE A") matches index 0,
     * returns 4 and breaks, so the later duplicate is never reached. A matching area with a null
     * id yields null rather than 0.
     */
    public Integer getAreaSeqId(String areaName){
        Integer areaSeqId = 0;
        for(int i = 0; i < areasList.size(); i++){
            // getAreaName is called on each entry in turn, so every area before the match must
            // carry a non-null name.
            if(areasList.get(i).getAreaName().equalsIgnoreCase(areaName)){
                areaSeqId = areasList.get(i).getSeqID();
                break;
            }
        }
        return areaSeqId;
    }

    /**
     * Matches against the comments text rather than the title, ignoring case, and returns the
     * first matching template's seqId, or 0 when none matches.
     */
    public Integer getPreDefinedHSECommentSeqId(String comment){
        Integer seqId = 0;
        for(int i = 0; i < preDefinedHSECommentsList.size(); i++){
            if(preDefinedHSECommentsList.get(i).getComments().equalsIgnoreCase(comment)){
                seqId = preDefinedHSECommentsList.get(i).getSeqId();
                break;
            }
        }
        return seqId;
    }

    /**
     * Title-based twin of the lookup above. Despite the parameter name, comment is compared
     * against each title with equalsIgnoreCase; the first match wins and 0 is returned if none
     * matches.
     */
    public Integer getPreDefinedHSETitleSeqId(String comment){
        Integer seqId = 0;
        for(int i = 0; i < preDefinedHSECommentsList.size(); i++){
            if(preDefinedHSECommentsList.get(i).getTitle().equalsIgnoreCase(comment)){
                seqId = preDefinedHSECommentsList.get(i).getSeqId();
                break;
            }
        }
        return seqId;
    }

    /**
     * Returns the input type of the first template whose comments text matches ignoring case.
     * Unlike the id lookups it falls back to null, so callers must handle a missing match.
     */
    public String getInputType(String comment){
        String inputType = null;
        for(int i = 0; i < preDefinedHSECommentsList.size(); i++){
            if(preDefinedHSECommentsList.get(i).getComments().equalsIgnoreCase(comment)){
                inputType = preDefinedHSECommentsList.get(i).getInputType();
                break;
            }
        }
        return inputType;
    }

    /**
     * Returns the factory id of the first template whose lowercased title contains comment as a
     * substring, or 0 if none does. Only the title is lowercased, so comment must already be
     * lowercase: for the title "Hot Work Area", "hot work" matches but "Hot" does not. Because
     * this is a substring test, "work" would also match "Night Work", and list order decides which
     * match is returned.
     */
    public Integer getFactorySeqId(String comment){
        Integer factorySeqId = 0;
        for(int i = 0; i < preDefinedHSECommentsList.size(); i++){
            if(preDefinedHSECommentsList.get(i).getTitle().toLowerCase().contains(comment)){
                factorySeqId = preDefinedHSECommentsList.get(i).getFactorySeqId();
                break;
            }
        }
        return factorySeqId;
    }


}
