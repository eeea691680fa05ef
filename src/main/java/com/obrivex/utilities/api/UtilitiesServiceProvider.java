/*
 * Keeps one shared provider in a volatile static field, created on first use under a class lock,
 * and builds a fresh UtilitiesService proxy from the shared Retrofit client on every getUtilities
 * call.
 */
package com.obrivex.utilities.api;

import com.obrivex.utilities.api.utilities.UtilitiesService;

public class UtilitiesServiceProvider implements IServiceProvider {

    private static volatile UtilitiesServiceProvider mRetrofitService;

    public static UtilitiesServiceProvider getInstance() {

        if (mRetrofitService == null)
        {
            synchronized (UtilitiesServiceProvider.class) {

                mRetrofitService = new UtilitiesServiceProvider();
            }
        }
        return mRetrofitService;
    }

    @Override
    public UtilitiesService getUtilities() {
        return UtilitiesRetrofitClient.getClient().create(UtilitiesService.class);
    }
}
