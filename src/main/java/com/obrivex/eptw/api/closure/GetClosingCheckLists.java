/*
 * Retrofit service that GETs closing checklists; the factory id and admin flag become query
 * parameters, and the reply maps to a CheckLists list.
 */
package com.obrivex.eptw.api.closure;

import com.obrivex.eptw.model.new_workpermit.CheckLists;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetClosingCheckLists {
    @GET("Checklist/GetClosingChecklists")
    Call<List<CheckLists>> getClosingChecklists(@Query("factorySeqId") int factorySeqId, @Query("isSecurityAdmin") boolean isSecurityAdmin);
}
