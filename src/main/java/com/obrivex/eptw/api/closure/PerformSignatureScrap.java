/*
 * Retrofit service posting a JSON object to WorkPermit/PerformSignatureScrap and parsing the
 * response as a WorkPermit.
 */
package com.obrivex.eptw.api.closure;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformSignatureScrap {
    @POST("WorkPermit/PerformSignatureScrap")
    Call<WorkPermit> performSignatureScrap(@Body JsonObject object);
}
