/*
 * Declares a Retrofit POST call that sends a caller-built JsonObject to the signature handover
 * endpoint and returns the updated WorkPermit.
 */
package com.obrivex.eptw.api.transfer;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformSignatureHandOver {
    @POST("WorkPermit/PerformSignatureHandover")
    Call<WorkPermit> performSignatureHandOver(@Body JsonObject object);
}
