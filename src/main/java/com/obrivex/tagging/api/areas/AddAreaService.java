/*
 * Posts an area as a JSON body to Areas/UpdateAreaAndroid and reads back an integer from the
 * reply.
 */
package com.obrivex.tagging.api.areas;

import com.obrivex.core.api_helpers.Retry;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddAreaService {
    @Retry
    @POST("Areas/UpdateAreaAndroid")
    Call<Integer> addArea(@Body JsonObject jsonObject);
}
