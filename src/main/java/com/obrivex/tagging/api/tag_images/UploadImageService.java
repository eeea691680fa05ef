/*
 * Sends an image to Tagging/UploadImage as a JSON body, not as a multipart form, and decodes the
 * reply into UploadImageResponse.
 */
package com.obrivex.tagging.api.tag_images;

import com.obrivex.tagging.model.tag_images.UploadImageResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadImageService {
    @POST("Tagging/UploadImage")
    Call<UploadImageResponse> uploadImage(@Body JsonObject jsonObject);
}
