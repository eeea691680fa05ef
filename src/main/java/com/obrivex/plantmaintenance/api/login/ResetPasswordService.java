/*
 * Retrofit interface posting a JSON body to Login/UpdatePassword; the server's reply is parsed as
 * an Integer.
 */
package com.obrivex.plantmaintenance.api.login;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ResetPasswordService {

    @POST("Login/UpdatePassword")
    Call<Integer> updatePassword(@Body JsonObject object);
}
