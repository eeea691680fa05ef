/*
 * Gives the Retrofit instance that ServiceClient returns for the tagging path; nothing is kept
 * here.
 */
package com.obrivex.tagging.api;

import com.obrivex.core.api_helpers.ServiceClient;
import com.obrivex.core.utils.AppConstants;

import retrofit2.Retrofit;

/**
 * The tagging service.
 */
public class TaggingRetrofitClient {
    public static Retrofit getClient() {
        return ServiceClient.get(AppConstants.TAGGING_PATH);
    }
}
