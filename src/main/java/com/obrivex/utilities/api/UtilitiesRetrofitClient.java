/*
 * Hands out the Retrofit client for the utilities service by asking ServiceClient for one bound to
 * AppConstants.UTILITIES_PATH.
 */
package com.obrivex.utilities.api;

import com.obrivex.core.api_helpers.ServiceClient;
import com.obrivex.core.utils.AppConstants;

import retrofit2.Retrofit;

/**
 * The utilities service.
 */
public class UtilitiesRetrofitClient {
    public static Retrofit getClient() {
        return ServiceClient.get(AppConstants.UTILITIES_PATH);
    }
}
