/*
 * Declares a Retrofit GET call that lists Employees for one factory, whose id goes out as the
 * factorySeqID query parameter.
 */
package com.obrivex.eptw.api.transfer;

import com.obrivex.eptw.model.transfer.Employees;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetEmployeeList {
    @GET("Employee/GetEmployeesList")
    Call<List<Employees>> getEmployeeList(@Query("factorySeqID") int factorySeqID);
}
