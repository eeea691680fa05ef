/*
 * Declares one accessor that hands out the utilities Retrofit service.
 */
package com.obrivex.utilities.api;

import com.obrivex.utilities.api.utilities.UtilitiesService;

public interface IServiceProvider {

    UtilitiesService getUtilities();
}
