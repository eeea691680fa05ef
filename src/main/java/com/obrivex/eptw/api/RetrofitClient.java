/*
 * Gives the ePTW API its Retrofit through ServiceClient, so it shares the cached instance and the
 * token header.
 */
package com.obrivex.eptw.api;

import com.obrivex.core.api_helpers.ServiceClient;
import com.obrivex.core.utils.AppConstants;

import retrofit2.Retrofit;

/**
 * The ePTW service.
 */
public class RetrofitClient {
    public static Retrofit getClient() {
        return ServiceClient.get(AppConstants.EPTW_PATH);
    }
}
