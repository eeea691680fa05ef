/*
 * Retrofit service fetching checklists by GET; both ids travel as query parameters and the JSON
 * array maps to a CheckLists list.
 */
package com.obrivex.eptw.api.checklists;

import com.obrivex.eptw.model.new_workpermit.CheckLists;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetCheckListsService {
    @GET("Checklist/GetChecklists")
    Call<List<CheckLists>> getCheckList(@Query("factorySeqId") int factorySeqId, @Query("workTypeSeqId") int workTypeSeqId);

}
