/*
 * Declares the HTTP endpoints of the utilities backend for Retrofit, which turns each method into
 * a Call that callers run with execute or enqueue. Most endpoints are POSTs that take a
 * caller-built JsonObject as the request body, and the two GETs take no parameters. Every method
 * carries the Retry annotation from the core helpers.
 */
package com.obrivex.utilities.api.utilities;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.utilities.model.alarms.AlarmsResponse;
import com.obrivex.utilities.model.home.GetMonthWiseAreasResponse;
import com.obrivex.utilities.model.home.TypeAreaResponse;
import com.obrivex.utilities.model.home.UtilityDashboardResponse;
import com.obrivex.utilities.model.livedata.LastUpdatedTime;
import com.obrivex.utilities.model.summary.DailySummaryResponse;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The utilities service
 */
public interface UtilitiesService {


    /* DASHBOARD*/

    /**
     * Gets utility dashboard data.
     *
     * @param jsonObject the json object
     * @return the utility dashboard data
     */
    @Retry
    @POST("EnergyReport/GetUtilityDashboardData")
    Call<UtilityDashboardResponse> getDashboardData(@Body JsonObject jsonObject);

    /**
     * Gets type area data.
     *
     * @param jsonObject the json object
     * @return the type area data
     */
    @Retry
    @POST("EnergyReport/GetUtilityAreaAnalysis")
    Call<TypeAreaResponse> getTypeAreas(@Body JsonObject jsonObject);

    // SUMMARY
    @Retry
    @POST("AreaSummaryReport/GetAreaSummaryReport")
    Call<DailySummaryResponse> getDailyAreaSummary(@Body JsonObject jsonObject);

    /* ALARMS*/
    @Retry
    @GET("EmailNotifications/GetAllAlarms")
    Call<List<AlarmsResponse>> getAlarms();

    /**
     * The response body is read as a single boolean.
     */
    @Retry
    @POST("EmailNotifications/UpdateAlarmReason")
    Call<Boolean> updateAlarmReason(@Body JsonObject jsonObject);

    @Retry
    @POST("EnergyReport/GetMonthWiseAreas")
    Call<GetMonthWiseAreasResponse> getMonthWiseAreas(@Body JsonObject jsonObject);

    /**
     * Shares the dashboard response shape, so its body is mapped into the same Table and Table2
     * lists.
     */
    @Retry
    @POST("EnergyReport/GetAreaWiseTypeAnalysis")
    Call<UtilityDashboardResponse> getAreaWiseTypes(@Body JsonObject jsonObject);

    /**
     * Takes no body; the result maps into LastUpdatedTime.
     */
    @Retry
    @GET("Settings/GetLastUpdatedTime")
    Call<LastUpdatedTime> getLastUpdatedTime();
}
