/*
 * Declares a Retrofit POST call that sends a JsonObject to assign a work type and returns the
 * updated WorkPermit.
 */
package com.obrivex.eptw.api.work_type;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AssignWorktype {
    @POST("WorkPermit/AssignWorkType")
    Call<WorkPermit> assignWorkType(@Body JsonObject object);
}
