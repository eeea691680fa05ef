/*
 * Holds one image row as four Gson-mapped fields, pairing a file name and path with the id held in
 * AUG_TAG_SEQ_ID.
 */
package com.obrivex.tagging.model.tag_images;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagImages {
    @SerializedName("SEQ_ID")
    @Expose
    private Integer SEQ_ID;
    @SerializedName("AUG_TAG_SEQ_ID")
    @Expose
    private Integer AUG_TAG_SEQ_ID;
    @SerializedName("FILE_NAME")
    @Expose
    private String FILE_NAME;
    /**
     * Stored as received. Nothing here joins FILE_PATH with FILE_NAME or checks that either exists
     * on disk, so any full path has to be built elsewhere.
     */
    @SerializedName("FILE_PATH")
    @Expose
    private String FILE_PATH;

    public Integer getSEQ_ID() {
        return SEQ_ID;
    }

    public void setSEQ_ID(Integer SEQ_ID) {
        this.SEQ_ID = SEQ_ID;
    }

    public Integer getAUG_TAG_SEQ_ID() {
        return AUG_TAG_SEQ_ID;
    }

    public void setAUG_TAG_SEQ_ID(Integer AUG_TAG_SEQ_ID) {
        this.AUG_TAG_SEQ_ID = AUG_TAG_SEQ_ID;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }
}
