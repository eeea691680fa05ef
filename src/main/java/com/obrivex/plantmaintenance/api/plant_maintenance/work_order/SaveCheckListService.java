/*
 * Retrofit interface that posts a JSON array, rather than an object, to
 * HistoryAnalysis/DoneMaintenance and reads a Boolean reply.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.work_order;

import com.obrivex.core.api_helpers.Retry;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SaveCheckListService {

    @Retry
    @POST("HistoryAnalysis/DoneMaintenance")
    Call<Boolean> saveCheckList(@Body JsonArray array);

}
