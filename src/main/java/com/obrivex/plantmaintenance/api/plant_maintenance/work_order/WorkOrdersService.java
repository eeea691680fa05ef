/*
 * Retrofit interface that posts a JSON body to MaintenanceActivities/GetPartIntervals and parses
 * the reply into a WorkOrdersResponse, marked with the Retry annotation.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.work_order;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.WorkOrdersResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkOrdersService {

    @Retry
    @POST("MaintenanceActivities/GetPartIntervals")
    Call<WorkOrdersResponse> getWorkOrders(@Body JsonObject object);

}
