package com.obrivex.core.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The default options type of GlideRequests.
 */
public final class GlideOptions extends RequestOptions {
}
