/*
 * Retrofit service taking the same query parameters as the allocated-comments call but targeting
 * HSE/GetHSECommentsAll; it returns HseObservations.
 */
package com.obrivex.eptw.api.hse_observation;

import com.obrivex.eptw.model.hse_observations.HseObservations;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetHSECommnetsAll {
    @GET("HSE/GetHSECommentsAll")
    Call<List<HseObservations>> getHSECommentsAll(@Query("factorySeqId") int factorySeqId, @Query("inputType") String inputType);
}
