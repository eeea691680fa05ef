/*
 * Uploads one audio file to Tagging/UploadAudio as a multipart form: the file part travels with
 * four text parts named SEQ_ID, CREATED_BY, UploadType and FileName.
 */
package com.obrivex.tagging.api.tag_audio;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.tag_images.UploadImageResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadAudioService {
    @Retry
    @Multipart
    @POST("Tagging/UploadAudio")
    Call<UploadImageResponse> uploadAudio(@Part MultipartBody.Part file,
                                          @Part("SEQ_ID") RequestBody SEQ_ID,
                                          @Part("CREATED_BY") RequestBody CREATED_BY,
                                          @Part("UploadType") RequestBody UploadType,
                                          @Part("FileName") RequestBody FileName);
}
