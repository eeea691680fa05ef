/*
 * Retrofit service posting a JSON array to WorkPermit/AllocatePPEs and parsing the reply as a
 * WorkPermit.
 */
package com.obrivex.eptw.api.ppe;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AllocatePPEs {
    @POST("WorkPermit/AllocatePPEs")
    Call<WorkPermit> allocatePPEs(@Body JsonArray body);

}
