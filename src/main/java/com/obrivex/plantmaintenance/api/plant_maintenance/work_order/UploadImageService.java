/*
 * Retrofit interface posting a JSON body to HistoryAnalysis/UploadImage; any image data travels
 * inside that JSON object, not as a multipart part.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.work_order;

import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.UploadImageResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UploadImageService {

    @POST("HistoryAnalysis/UploadImage")
    Call<UploadImageResponse> uploadImage(@Body JsonObject object);

}
