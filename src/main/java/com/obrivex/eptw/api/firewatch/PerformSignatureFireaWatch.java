/*
 * Retrofit service posting a JSON object to the WorkPermit/PerformSignatureFireWatch endpoint and
 * parsing the reply as a WorkPermit.
 */
package com.obrivex.eptw.api.firewatch;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformSignatureFireaWatch {
    @POST("WorkPermit/PerformSignatureFireWatch")
    Call<WorkPermit> performSignatureFireWatch(@Body JsonObject object);
}
