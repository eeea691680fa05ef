/*
 * Retrofit service with two calls to one GET endpoint, both keyed by a work permit id.
 */
package com.obrivex.eptw.api.complete_work_permit;

import com.obrivex.eptw.model.complete_work_permit.CompleteWorkPermit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetCompleteWorkPermitData {

    @GET("WorkPermit/GetCompleteWorkPermitData")
    Call<CompleteWorkPermit> getCompleteWorkPermitData(@Query("workPermitSeqId") int workPermitSeqId);

    /**
     * Same request, but it yields the unparsed ResponseBody for callers that want the raw JSON.
     */
    @GET("WorkPermit/GetCompleteWorkPermitData")
    Call<ResponseBody> getCompleteWorkPermitDataAsJson(@Query("workPermitSeqId") int workPermitSeqId);
}
