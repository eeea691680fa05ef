/*
 * Posts a JSON body to Tagging/GetCompletedTagsByAreas and decodes the reply into
 * CompletedTagsByAreasResponse, whose Table list holds per-area tag counts.
 */
package com.obrivex.tagging.api.areas;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.areas.CompletedTagsByAreasResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompletedTagsByArea {
    @Retry
    @POST("Tagging/GetCompletedTagsByAreas")
    Call<CompletedTagsByAreasResponse> getCompletedTagsByAreas(@Body JsonObject jsonObject);
}
