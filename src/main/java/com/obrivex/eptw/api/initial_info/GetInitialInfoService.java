/*
 * Retrofit service whose GET to WorkPermit/GetFactoryData, keyed by factory id, is parsed into
 * InitialInformation.
 */
package com.obrivex.eptw.api.initial_info;

import com.obrivex.eptw.model.new_workpermit.InitialInformation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetInitialInfoService {
    @GET("WorkPermit/GetFactoryData")
    Call<InitialInformation> getInitialInfo(@Query("factorySeqId") int factorySeqId);

}
