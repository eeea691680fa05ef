/*
 * Gson data holder for one image record: its own sequence id, the allocated HSE sequence id it
 * sits under, and the image file name, with plain getters and setters.
 */
package com.obrivex.eptw.model.hse_observations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HSEImages {

    @SerializedName("SEQ_ID")
    @Expose
    private Integer seqId;
    @SerializedName("ALLOCATED_HSE_SEQ_ID")
    @Expose
    private Integer allocatedHSESeqId;
    @SerializedName("IMAGE_NAME")
    @Expose
    private String imageName;

    /**
     * This is the only constructor, so every field is supplied at creation, and the Integer ids
     * may be null.
     */
    public HSEImages(Integer seqId, Integer allocatedHSESeqId, String imageName) {
        this.seqId = seqId;
        this.allocatedHSESeqId = allocatedHSESeqId;
        this.imageName = imageName;
    }

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
    }

    public Integer getAllocatedHSESeqId() {
        return allocatedHSESeqId;
    }

    public void setAllocatedHSESeqId(Integer allocatedHSESeqId) {
        this.allocatedHSESeqId = allocatedHSESeqId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
