/*
 * Carries the two arrays of a signature response as Gson maps them. "Table" becomes a list of
 * signer rows, each with a signature type, signer id, name and signed flag. "Table1" becomes a
 * list of checklist items, each with a description and an Urdu description, work-type and factory
 * ids, an active flag, a checked flag and free-text input. Signature takes both lists in its
 * constructor and has setters to replace either later. Every getter returns the stored reference,
 * so changes made to a returned list are seen through this object.
 */
package com.obrivex.eptw.model.signatures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Signature {

    @Expose
    @SerializedName("Table")
    private List<Remainig> remainigList;

    @Expose
    @SerializedName("Table1")
    private List<Checklist> checkList;

    /**
     * Stores the given lists as they are, without copying them; passing null leaves that field
     * null, which is also the state Gson leaves when a key is absent.
     */
    public Signature(List<Remainig> remainigList, List<Checklist> checkList) {
        this.remainigList = remainigList;
        this.checkList = checkList;
    }

    public List<Remainig> getRemainigList() {
        return remainigList;
    }

    public void setRemainigList(List<Remainig> remainigList) {
        this.remainigList = remainigList;
    }

    public List<Checklist> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<Checklist> checkList) {
        this.checkList = checkList;
    }

    //region SignatureModel
    public class Remainig implements Serializable {

        /**
         * Each Remainig is read from one element of the "Table" array; any field whose key is
         * missing from that element stays null.
         */
        @Expose
        @SerializedName("SIGNATURE_TYPE")
        private String signatureType;

        @Expose
        @SerializedName("SIGNER_SEQ_ID")
        private Integer signerSeqId;

        @Expose
        @SerializedName("SIGNER_NAME")
        private String signerName;

        /**
         * Kept as a Boolean, so a missing or JSON-null IS_SIGNED stays null; getSigned can then
         * return null, and a bare if (getSigned()) would throw NullPointerException.
         */
        @Expose
        @SerializedName("IS_SIGNED")
        private Boolean isSigned;

        public Remainig(String signatureType, Integer signerSeqId, String signerName, Boolean isSigned) {
            this.signatureType = signatureType;
            this.signerSeqId = signerSeqId;
            this.signerName = signerName;
            this.isSigned = isSigned;
        }

        public String getSignatureType() {
            return signatureType;
        }

        public void setSignatureType(String signatureType) {
            this.signatureType = signatureType;
        }

        public Integer getSignerSeqId() {
            return signerSeqId;
        }

        public void setSignerSeqId(Integer signerSeqId) {
            this.signerSeqId = signerSeqId;
        }

        public String getSignerName() {
            return signerName;
        }

        public void setSignerName(String signerName) {
            this.signerName = signerName;
        }

        public Boolean getSigned() {
            return isSigned;
        }

        public void setSigned(Boolean signed) {
            isSigned = signed;
        }
    }
    //endregion

    //region EptwCheckLists
    public class Checklist implements Serializable {

        /**
         * Each Checklist is read from one element of the "Table1" array; fields whose keys are
         * absent stay null, including the Boolean flags active and isChecked.
         */
        @Expose
        @SerializedName("SEQ_ID")
        private Integer seqId;

        @Expose
        @SerializedName("DESCRIPTION")
        private String description;

        @Expose
        @SerializedName("DESCRIPTION_URDU")
        private String descriptionUrdu;

        @Expose
        @SerializedName("WORKTYPE_SEQ_ID")
        private Integer workTypeSeqID;

        @Expose
        @SerializedName("FACTORY_SEQ_ID")
        private Integer factorySeqID;

        @Expose
        @SerializedName("ACTIVE")
        private Boolean active;

        /**
         * isChecked and input can be changed after parsing through setChecked and setInput, and a
         * later Gson serialization writes the changed values under IS_CHECKED and INPUT.
         */
        @Expose
        @SerializedName("IS_CHECKED")
        private Boolean isChecked;

        @Expose
        @SerializedName("INPUT")
        private String input;

        /**
         * Unlike the private fields above, workTypeName and checklistType are package-private, so
         * other code in this package can reach them without the getters.
         */
        @Expose
        @SerializedName("WORKTYPE_NAME")
        String workTypeName;

        @Expose
        @SerializedName("CHECKLIST_TYPE")
        String checklistType;

        /**
         * Takes all ten fields in declaration order; neighbouring parameters share types (two
         * Strings, two Integers, two Booleans, then three Strings), so swapped arguments compile
         * without error and land in the wrong field.
         */
        public Checklist(Integer seqId, String description, String descriptionUrdu, Integer workTypeSeqID, Integer factorySeqID, Boolean active, Boolean isChecked, String input, String workTypeName, String checklistType) {
            this.seqId = seqId;
            this.description = description;
            this.descriptionUrdu = descriptionUrdu;
            this.workTypeSeqID = workTypeSeqID;
            this.factorySeqID = factorySeqID;
            this.active = active;
            this.isChecked = isChecked;
            this.input = input;
            this.workTypeName = workTypeName;
            this.checklistType = checklistType;
        }

        public Integer getSeqId() {
            return seqId;
        }

        public void setSeqId(Integer seqId) {
            this.seqId = seqId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescriptionUrdu() {
            return descriptionUrdu;
        }

        public void setDescriptionUrdu(String descriptionUrdu) {
            this.descriptionUrdu = descriptionUrdu;
        }

        public Integer getWorkTypeSeqID() {
            return workTypeSeqID;
        }

        public void setWorkTypeSeqID(Integer workTypeSeqID) {
            this.workTypeSeqID = workTypeSeqID;
        }

        public Integer getFactorySeqID() {
            return factorySeqID;
        }

        public void setFactorySeqID(Integer factorySeqID) {
            this.factorySeqID = factorySeqID;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public Boolean getChecked() {
            return isChecked;
        }

        public void setChecked(Boolean checked) {
            isChecked = checked;
        }

        public String getInput() {
            return input;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public String getChecklistType() {
            return checklistType;
        }

        public void setChecklistType(String checklistType) {
            this.checklistType = checklistType;
        }
    }
    //endregion
}
