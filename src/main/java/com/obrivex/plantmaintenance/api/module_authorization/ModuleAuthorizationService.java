/*
 * Retrofit interface that fetches module authorization entries with a GET to
 * Settings/GetModuleAuthorizationAndroid, sending the group id string as the GroupID query
 * parameter and reading a list back.
 */
package com.obrivex.plantmaintenance.api.module_authorization;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.core.model.module_authorization.ModuleAuthorization;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ModuleAuthorizationService {

    @Retry
    @GET("Settings/GetModuleAuthorizationAndroid")
    Call<List<ModuleAuthorization>> getModuleAuthorization(@Query("GroupID") String groupId);

}
