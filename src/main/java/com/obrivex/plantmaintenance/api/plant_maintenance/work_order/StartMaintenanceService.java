/*
 * Retrofit interface posting a JSON body to HistoryAnalysis/StartMaintenance and parsing the reply
 * into StartMaintenanceResponse; the returned Call sends nothing until it is executed or enqueued.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.work_order;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.StartMaintenanceResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StartMaintenanceService {

    @Retry
    @POST("HistoryAnalysis/StartMaintenance")
    Call<StartMaintenanceResponse> startMaintenance(@Body JsonObject object);

}
