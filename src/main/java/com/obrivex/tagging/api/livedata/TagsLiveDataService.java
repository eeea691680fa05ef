/*
 * Posts a JSON request body to Tagging/GetTagsLiveDataNew and decodes the reply into
 * LiveDataResponse, under the core @Retry annotation.
 */
package com.obrivex.tagging.api.livedata;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.livedata.LiveDataResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TagsLiveDataService {
    @Retry
    @POST("Tagging/GetTagsLiveDataNew")
    Call<LiveDataResponse> getTagsLiveData(@Body JsonObject jsonObject);
}
