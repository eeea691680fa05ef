/*
 * Gives the Retrofit instance that ServiceClient returns for the plant-maintenance path; nothing
 * is kept here.
 */
package com.obrivex.plantmaintenance.api;

import com.obrivex.core.api_helpers.ServiceClient;
import com.obrivex.core.utils.AppConstants;

import retrofit2.Retrofit;

/**
 * The plant-maintenance and login service.
 */
public class RetrofitClient {
    public static Retrofit getClient() {
        return ServiceClient.get(AppConstants.PM_PATH);
    }
}
