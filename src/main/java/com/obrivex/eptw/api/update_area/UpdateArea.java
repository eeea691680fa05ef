/*
 * Declares a Retrofit POST call that sends a JsonObject describing an area change and receives the
 * resulting list of Area objects.
 */
package com.obrivex.eptw.api.update_area;

import com.obrivex.eptw.model.new_workpermit.InitialInformation;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateArea {
    @POST("Areas/UpdateArea")
    Call<List<InitialInformation.Area>> updateArea(@Body JsonObject object);
}
