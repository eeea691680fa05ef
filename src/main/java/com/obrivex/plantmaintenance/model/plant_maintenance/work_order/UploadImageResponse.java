/*
 * Gson model of the image-upload reply. Its single message field is mapped by its JSON name and
 * read through one getter.
 */
package com.obrivex.plantmaintenance.model.plant_maintenance.work_order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of HistoryAnalysis/UploadImage; a message means the image was stored.
 */
public class UploadImageResponse {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
