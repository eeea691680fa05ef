/*
 * Retrofit service fetching predefined HSE comments by factory and input type; the reply maps to
 * one PreDefinedHSE object, not a list.
 */
package com.obrivex.eptw.api.hse_observation.new_observation;

import com.obrivex.eptw.model.hse_observations.PreDefinedHSE;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PredefinedHseComments {
    @GET("HSE/GetPredefinedHSEComments")
    Call<PreDefinedHSE> getPredefinedHSEComments(@Query("factorySeqId") int factorySeqId, @Query("inputType") String inputType);
}
