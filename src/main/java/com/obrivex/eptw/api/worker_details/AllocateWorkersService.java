/*
 * Declares a Retrofit POST call whose body is a JsonArray of worker entries; the response is the
 * resulting WorkPermit.
 */
package com.obrivex.eptw.api.worker_details;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AllocateWorkersService {
    @POST("WorkPermit/AllocateWorkers")
    Call<WorkPermit> allocateWorkers(@Body JsonArray workers);
}
