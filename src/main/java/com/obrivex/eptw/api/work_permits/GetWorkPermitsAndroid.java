/*
 * Declares a Retrofit GET call that fetches StatusWiseWorkPermits for a factory between two dates;
 * the caller formats both date strings, and the second goes out under the capitalised ToDate
 * parameter name.
 */
package com.obrivex.eptw.api.work_permits;

import com.obrivex.eptw.model.work_permit.StatusWiseWorkPermits;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetWorkPermitsAndroid {
    @GET("WorkPermit/GetWorkPermitsAndroid")
    Call<StatusWiseWorkPermits> getWorkPermitsAndroid(
            @Query("factorySeqID") int factorySeqID,
            @Query("fromDate") String fromDate,
            @Query("ToDate") String toDate
    );
}
