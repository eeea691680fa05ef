/*
 * Retrofit service posting a JSON array, not an object, to WorkPermit/AddLotoEmployees; the reply
 * parses as a WorkPermit.
 */
package com.obrivex.eptw.api.loto;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddLotoEmployees {
    @POST("WorkPermit/AddLotoEmployees")
    Call<WorkPermit> addLotoEmployees(@Body JsonArray object);

}
