/*
 * Declares a Retrofit POST call that sends a caller-built JsonObject as the request body and
 * returns the resulting WorkPermit.
 */
package com.obrivex.eptw.api.signing;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerfomSignature {
    @POST("WorkPermit/PerformSignature")
    Call<WorkPermit> performSignature(@Body JsonObject object);
}
