/*
 * Retrofit interface posting a JSON body to MaintenanceActivities/GetDailyAnalysis and reading the
 * reply as a DailyAnalysisResponse; its single method carries the Retry annotation.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.livedata;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.plantmaintenance.model.plant_maintenance.livedata.DailyAnalysisResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DailyAnalysisService {

    @Retry
    @POST("MaintenanceActivities/GetDailyAnalysis")
    Call<DailyAnalysisResponse> getDailyAnalysis(@Body JsonObject object);
}
