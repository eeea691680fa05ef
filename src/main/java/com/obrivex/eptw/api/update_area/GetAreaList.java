/*
 * Declares a Retrofit GET call returning the Area list for a factory, with the isSecurityAdmin
 * flag sent next to the factory id as query parameters.
 */
package com.obrivex.eptw.api.update_area;

import com.obrivex.eptw.model.new_workpermit.InitialInformation;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetAreaList {
    @GET("Areas/GetAreas")
    Call<List<InitialInformation.Area>> getAreas(
            @Query("factorySeqId") int seqId, @Query("isSecurityAdmin") boolean isSecurityAdmin
    );
}
