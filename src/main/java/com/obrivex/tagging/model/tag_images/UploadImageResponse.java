/*
 * Gson model of the reply shared by image and audio uploads. Its one message field is mapped by
 * its JSON name.
 */
package com.obrivex.tagging.model.tag_images;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Tagging/UploadImage and Tagging/UploadAudio; a message means the file was stored.
 */
public class UploadImageResponse {
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
