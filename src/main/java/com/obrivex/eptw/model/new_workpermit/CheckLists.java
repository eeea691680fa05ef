/*
 * Holds one checklist item as a data object that Gson maps to the upper-case JSON keys named in
 * @SerializedName, plus fields that exist only in memory. checkListStatus, isSelected and position
 * have no serialized name; position is also transient, so Gson never writes or reads it. Each
 * accessor reads or writes one field directly. There is no no-arg constructor, so callers must use
 * the thirteen-argument one.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckLists {

    @Expose
    @SerializedName("SEQ_ID")
    Integer seqId;

    @Expose
    @SerializedName("DESCRIPTION")
    String description;

    @Expose
    @SerializedName("WORKTYPE_SEQ_ID")
    Integer workTypeSeqId;

    @Expose
    @SerializedName("ACTIVE")
    boolean isActive;

    @Expose
    @SerializedName("DESCRIPTION_URDU")
    String descriptionUrdu;

    String checkListStatus;

    @Expose
    @SerializedName("FACTORY_SEQ_ID")
    Integer factorySeqId;

    @Expose
    @SerializedName("WORKPERMIT_SEQ_ID")
    Integer workPermitSeqId;

    /**
     * isSelected has no annotations and stays apart from isChecked, so setting one never changes
     * the other.
     */
    private boolean isSelected;

    /**
     * A Boolean wrapper, so it is null when IS_CHECKED is missing from the JSON, even though the
     * constructor takes a primitive boolean and boxes it.
     */
    @Expose
    @SerializedName("IS_CHECKED")
    Boolean isChecked;

    /**
     * transient, so Gson skips it by default and it never appears in JSON; it is set only through
     * the constructor or setPosition.
     */
    private transient Integer position;

    @Expose
    @SerializedName("CHECKLIST_TYPE")
    String checklistType;

    @Expose
    @SerializedName("INPUT")
    String input;

    /**
     * The parameter order differs from the field order: descriptionUrdu comes third, before
     * workTypeSeqId, so callers must follow this list, not the fields, and swapping two String
     * arguments would compile without error.
     */
    public CheckLists(Integer seqId, String description, String descriptionUrdu, Integer workTypeSeqId, boolean isActive, String checkListStatus, Integer factorySeqId, Integer workPermitSeqId, boolean isSelected, boolean isChecked, Integer position, String checklistType, String input) {
        this.seqId = seqId;
        this.description = description;
        this.workTypeSeqId = workTypeSeqId;
        this.isActive = isActive;
        this.descriptionUrdu = descriptionUrdu;
        this.checkListStatus = checkListStatus;
        this.factorySeqId = factorySeqId;
        this.workPermitSeqId = workPermitSeqId;
        this.isSelected = isSelected;
        this.isChecked = isChecked;
        this.position = position;
        this.checklistType = checklistType;
        this.input = input;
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

    public Integer getWorkTypeSeqId() {
        return workTypeSeqId;
    }

    public void setWorkTypeSeqId(Integer workTypeSeqId) {
        this.workTypeSeqId = workTypeSeqId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getDescriptionUrdu() {
        return descriptionUrdu;
    }

    public void setDescriptionUrdu(String descriptionUrdu) {
        this.descriptionUrdu = descriptionUrdu;
    }

    public String getCheckListStatus() {
        return checkListStatus;
    }

    public void setCheckListStatus(String checkListStatus) {
        this.checkListStatus = checkListStatus;
    }

    public Integer getFactorySeqId() {
        return factorySeqId;
    }

    public void setFactorySeqId(Integer factorySeqId) {
        this.factorySeqId = factorySeqId;
    }

    public Integer getWorkPermitSeqId() {
        return workPermitSeqId;
    }

    public void setWorkPermitSeqId(Integer workPermitSeqId) {
        this.workPermitSeqId = workPermitSeqId;
    }

    /**
     * getSelected and isSelected both return the same isSelected field.
     */
    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * isChecked and getChecked return the same Boolean, which may be null, so a caller that
     * unboxes it to boolean without a null check can throw NullPointerException.
     */
    public Boolean isChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public String getChecklistType() {
        return checklistType;
    }

    public void setChecklistType(String checklistType) {
        this.checklistType = checklistType;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

}
