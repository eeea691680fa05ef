/*
 * Retrofit service that GETs the PPE list for a factory id, mapped to Ppe objects.
 */
package com.obrivex.eptw.api.ppe;

import com.obrivex.eptw.model.new_workpermit.Ppe;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetPPEsService {
    @GET("PPE/GetPPEs")
    Call<List<Ppe>> getPpe(@Query("factorySeqId") int factorySeqId);
}
