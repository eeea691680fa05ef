/*
 * Posts a JSON request body to Tagging/GetTagPointsData and decodes the reply into PointsResponse,
 * under the core @Retry annotation.
 */
package com.obrivex.tagging.api.points;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.points.PointsResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PointsDataService {
    @Retry
    @POST("Tagging/GetTagPointsData")
    Call<PointsResponse> getPointsData(@Body JsonObject jsonObject);
}
