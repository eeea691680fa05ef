/*
 * Retrofit service that posts a JSON object to WorkPermit/PerformSignatureExtension and returns
 * the reply parsed as a WorkPermit.
 */
package com.obrivex.eptw.api.extend;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformSignatureExtension {
    @POST("WorkPermit/PerformSignatureExtension")
    Call<WorkPermit> performSignatureExtension(@Body JsonObject object);
}
