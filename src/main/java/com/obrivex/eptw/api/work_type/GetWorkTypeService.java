/*
 * Declares a Retrofit GET call that lists the WorkType entries for one factory, identified by the
 * factorySeqId query parameter.
 */
package com.obrivex.eptw.api.work_type;

import com.obrivex.eptw.model.new_workpermit.WorkType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetWorkTypeService {
    @GET("WorkType/GetWorkTypes")
    Call<List<WorkType>> getWorkTypesList(@Query("factorySeqId") int factory_seq_ID);
}
