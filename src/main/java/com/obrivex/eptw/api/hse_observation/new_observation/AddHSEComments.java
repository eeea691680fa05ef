/*
 * Retrofit service uploading an HSE comment as a multipart form, where each text field is its own
 * named part and the images follow as file parts.
 */
package com.obrivex.eptw.api.hse_observation.new_observation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AddHSEComments {


    /**
     * Multipart is needed for the Part parameters; the unnamed array adds one part per element,
     * and the server's answer is read as a Boolean.
     */
    @Multipart
    @POST("HSE/AddHSEComment")
    Call<Boolean> addHSEComments(
            @Part("HSE_COMMENT_SEQ_ID") RequestBody HSE_COMMENT_SEQ_ID,
            @Part("COMMENTS") RequestBody COMMENTS,
            @Part("INPUT_TYPE") RequestBody INPUT_TYPE,
            @Part("FACTORY_SEQ_ID") RequestBody FACTORY_SEQ_ID,
            @Part("QR_CODE") RequestBody QR_CODE,
            @Part("AREA_SEQ_ID") RequestBody AREA_SEQ_ID,
            @Part("HSE_ENGINEER_SEQ_ID") RequestBody HSE_ENGINEER_SEQ_ID,
            @Part("Severity") RequestBody Severity,
            @Part("WORKPERMIT_SEQ_ID") RequestBody WORKPERMIT_SEQ_ID,
            @Part("TITLE") RequestBody TITLE,
            @Part MultipartBody.Part[] image
    );
}
