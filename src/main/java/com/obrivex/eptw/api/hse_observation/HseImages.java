/*
 * Retrofit service that GETs the images for one HSE comment, identified by its commentSeqId query
 * parameter.
 */
package com.obrivex.eptw.api.hse_observation;

import com.obrivex.eptw.model.hse_observations.HSEImages;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HseImages {
    @GET("HSE/GetHSEImages")
    Call<List<HSEImages>> getHSEImages(@Query("commentSeqId") int commentSeqId);

}
