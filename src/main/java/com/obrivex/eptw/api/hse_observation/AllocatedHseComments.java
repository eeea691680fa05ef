/*
 * Retrofit service that GETs allocated HSE comments for a factory, filtered by an inputType
 * string, as a list of HseObservations.
 */
package com.obrivex.eptw.api.hse_observation;

import com.obrivex.eptw.model.hse_observations.HseObservations;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AllocatedHseComments {
    @GET("HSE/GetAllocatedHseComments")
    Call<List<HseObservations>> getAllocatedHseComments(@Query("factorySeqId") int factorySeqId, @Query("inputType") String inputType);
}
