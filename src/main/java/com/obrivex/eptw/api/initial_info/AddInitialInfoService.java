/*
 * Retrofit service posting a JSON object to WorkPermit/AddInitialInfo and parsing the reply as a
 * WorkPermit.
 */
package com.obrivex.eptw.api.initial_info;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddInitialInfoService {
    @POST("WorkPermit/AddInitialInfo")
    Call<WorkPermit> addInitialInfo(@Body JsonObject object);
}
