/*
 * Retrofit interface that posts a JSON body to Login/Login and yields a LoginResponse through a
 * Call.
 */
package com.obrivex.plantmaintenance.api.login;

import com.obrivex.core.model.login.LoginResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {

    @POST("Login/Login")
    Call<LoginResponse> login(@Body JsonObject object);

}
