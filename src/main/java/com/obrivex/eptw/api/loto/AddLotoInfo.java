/*
 * Retrofit service posting a JSON object to WorkPermit/AddLotoInfo and reading back a WorkPermit.
 */
package com.obrivex.eptw.api.loto;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddLotoInfo {
    @POST("WorkPermit/AddLotoInfo")
    Call<WorkPermit> addLotoInfo(@Body JsonObject object);
}
