/*
 * Retrofit interface posting a JSON body to HistoryAnalysis/GetHistoryAnalysis; the reply's Table
 * array becomes WorkOrderHistory rows, which callers can sort through their compareTo.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.history;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkOrderHistoryService {

    @Retry
    @POST("HistoryAnalysis/GetHistoryAnalysis")
    Call<WorkOrderHistoryResponse> getWorkOrderHistory(@Body JsonObject object);

}
