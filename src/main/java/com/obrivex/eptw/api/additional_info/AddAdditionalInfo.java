/*
 * Retrofit service that posts a free-form Gson JSON object to WorkPermit/AddAdditionalInfo and
 * parses the reply into a WorkPermit.
 */
package com.obrivex.eptw.api.additional_info;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddAdditionalInfo {
    @POST("WorkPermit/AddAdditionalInfo")
    Call<WorkPermit> addAdditionalInfo(@Body JsonObject object);

}
