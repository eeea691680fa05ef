/*
 * Retrofit service fetching an Overview by GET; all four query values, including the factory id
 * and dates, are passed as strings.
 */
package com.obrivex.eptw.api.overview;

import com.obrivex.eptw.model.overview.Overview;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetEPTWOverview {
    @GET("WorkPermit/GetEPTWOverview")
    Call<Overview> getEPTWOverview(@Query("factorySeqId") String factorySeqId, @Query("fromDate") String fromDate, @Query("toDate") String toDate, @Query("ReportType") String ReportType);
}
