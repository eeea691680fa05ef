/*
 * Retrofit service posting a JSON array, not a single object, to
 * WorkPermit/AllocateClosingChecklists and parsing the reply as a WorkPermit.
 */
package com.obrivex.eptw.api.closure;

import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.google.gson.JsonArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AllocateClosingCheckList {
    @POST("WorkPermit/AllocateClosingChecklists")
    Call<WorkPermit> allocateClosingChecklists(@Body JsonArray body);
}
