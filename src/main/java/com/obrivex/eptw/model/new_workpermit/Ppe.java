/*
 * Models one Ppe item that Gson fills from JSON, and also carries screen state. isSelected and
 * position are transient, so Gson neither reads nor writes them; they exist only in memory and are
 * set through the constructor or setters. WORKPERMIT_SEQ_ID has no annotations, so its JSON key is
 * the field name itself.
 */
package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ppe {
    @SerializedName("SEQ_ID")
    @Expose
    Integer seqId;

    @SerializedName("DESCRIPTION")
    @Expose
    String description;

    @SerializedName("DESCRIPTION_URDU")
    @Expose
    String descriptionUrdu;

    @SerializedName("FACTORY_SEQ_ID")
    @Expose
    Integer factorySeqId;

    /**
     * Primitive: an absent ACTIVE leaves false, while isLotoRequired and the two Boolean flags
     * below stay null.
     */
    @SerializedName("ACTIVE")
    @Expose
    boolean active;

    @SerializedName("IMAGE_NAME")
    @Expose
    String imageName;

    /**
     * Transient, so Gson skips it in both directions. A freshly parsed Ppe reports isSelected()
     * false until setSelected is called.
     */
    private transient boolean isSelected;

    private Integer WORKPERMIT_SEQ_ID;

    @SerializedName("IS_LOTO_REQUIRED")
    @Expose
    Boolean isLotoRequired;

    /**
     * Transient Integer, null after parsing. Unboxing getPosition() into an int before setPosition
     * has been called throws a NullPointerException.
     */
    private transient Integer position;

    @SerializedName("PLUG_REMOVED_TAG_ATTACHED")
    @Expose
    Boolean plugRemovedTagAttached;

    @SerializedName("SAFETY_GUARD_REMOVED")
    @Expose
    Boolean isSafetyGuardRemoved;

    /**
     * The parameter workPermitSeqId is stored in WORKPERMIT_SEQ_ID. The isSelected and position
     * values passed here stay in memory only and are dropped by any JSON round trip.
     */
    public Ppe(Integer seqId, String description, String descriptionUrdu, Integer factorySeqId, boolean active,
               String imageName, boolean isSelected, Integer workPermitSeqId, Boolean isLotoRequired,
               Integer position, Boolean plugRemovedTagAttached, Boolean isSafetyGuardRemoved) {
        this.seqId = seqId;
        this.description = description;
        this.descriptionUrdu = descriptionUrdu;
        this.factorySeqId = factorySeqId;
        this.active = active;
        this.imageName = imageName;
        this.isSelected = isSelected;
        this.WORKPERMIT_SEQ_ID = workPermitSeqId;
        this.isLotoRequired = isLotoRequired;
        this.position = position;
        this.plugRemovedTagAttached = plugRemovedTagAttached;
        this.isSafetyGuardRemoved = isSafetyGuardRemoved;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Integer getWorkPermitSeqId() {
        return WORKPERMIT_SEQ_ID;
    }

    public void setWorkPermitSeqId(Integer workPermitSeqId) {
        WORKPERMIT_SEQ_ID = workPermitSeqId;
    }

    /**
     * Returns the wrapper, so it is null when IS_LOTO_REQUIRED was absent; the same applies to the
     * two getters below.
     */
    public Boolean getLotoRequired() {
        return isLotoRequired;
    }

    public void setLotoRequired(Boolean lotoRequired) {
        isLotoRequired = lotoRequired;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getPlugRemovedTagAttached() {
        return plugRemovedTagAttached;
    }

    public void setPlugRemovedTagAttached(Boolean plugRemovedTagAttached) {
        this.plugRemovedTagAttached = plugRemovedTagAttached;
    }

    public Boolean getSafetyGuardRemoved() {
        return isSafetyGuardRemoved;
    }

    public void setSafetyGuardRemoved(Boolean safetyGuardRemoved) {
        isSafetyGuardRemoved = safetyGuardRemoved;
    }
}
