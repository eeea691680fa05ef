/*
 * Retrofit service that sends one JSON object to WorkPermit/AllocateChecklists and reads the
 * response body as a WorkPermit.
 */
package com.obrivex.eptw.api.checklists;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AllocateChecklists {
    @POST("WorkPermit/AllocateChecklists")
    Call<WorkPermit> allocateChecklists(@Body JsonObject object);
}
