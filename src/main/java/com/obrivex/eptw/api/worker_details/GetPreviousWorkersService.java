/*
 * Declares a Retrofit GET call that returns PreviousWorkerDetails for a work permit within a
 * factory; both ids go as query parameters, and nothing is sent until the returned Call is
 * executed or enqueued.
 */
package com.obrivex.eptw.api.worker_details;

import com.obrivex.eptw.model.new_workpermit.PreviousWorkerDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetPreviousWorkersService {
    @GET("WorkPermit/GetPreviousWorkers")
    Call<List<PreviousWorkerDetails>> getPreviousWorkers(@Query("workPermitSeqId") int workPermitSeqId,
                                                         @Query("factorySeqId") int factorySeqId);
}
