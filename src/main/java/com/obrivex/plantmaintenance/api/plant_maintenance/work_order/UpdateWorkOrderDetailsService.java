/*
 * Retrofit interface that posts a JSON body to MaintenanceActivities/UpdatePartInterval and reads
 * the server's Boolean reply to that update.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.work_order;

import com.obrivex.core.api_helpers.Retry;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateWorkOrderDetailsService {

    @Retry
    @POST("MaintenanceActivities/UpdatePartInterval")
    Call<Boolean> updateWorkOrderDetails(@Body JsonObject object);

}
