/*
 * Retrofit interface that posts a JSON body to HistoryAnalysis/GetHistoryAnalysisDetails and
 * parses the reply into WorkOrderHistoryDetailsResponse, whose Table and Table1 arrays become
 * checklist rows and image rows.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.history;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryDetailsResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkOrderHistoryDetailsService {

    @Retry
    @POST("HistoryAnalysis/GetHistoryAnalysisDetails")
    Call<WorkOrderHistoryDetailsResponse> getWorkOrderHistoryDetails(@Body JsonObject object);

}
