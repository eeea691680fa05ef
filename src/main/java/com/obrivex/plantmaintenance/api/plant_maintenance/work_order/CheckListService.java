/*
 * Retrofit interface issuing a GET to Activities/GetActivityAndroid with the int type id as the
 * TypeID query parameter, returning a CheckList list.
 */
package com.obrivex.plantmaintenance.api.plant_maintenance.work_order;

import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.CheckList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckListService {

    @GET("Activities/GetActivityAndroid")
    Call<List<CheckList>> getCheckList(@Query("TypeID") int typeId);

}
