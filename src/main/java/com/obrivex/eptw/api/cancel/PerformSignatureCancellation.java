/*
 * Retrofit service posting a Gson JSON object to WorkPermit/PerformSignatureCancellation; the
 * returned Call yields a WorkPermit once it is executed or enqueued.
 */
package com.obrivex.eptw.api.cancel;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PerformSignatureCancellation {
    @POST("WorkPermit/PerformSignatureCancellation")
    Call<WorkPermit> performSignatureCancellation(@Body JsonObject object);
}
