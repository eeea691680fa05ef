/*
 * Retrofit service posting a JSON object to WorkPermit/PerformSignatureEnergizing, with the
 * response body deserialized into a WorkPermit.
 */
package com.obrivex.eptw.api.energizing;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformSignatureEnergizing {
    @POST("WorkPermit/PerformSignatureEnergizing")
    Call<WorkPermit> performSignatureEnergizing(@Body JsonObject object);

}
