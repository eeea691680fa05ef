package com.obrivex.core.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application-level Glide module using the default configuration.
 */
public class MyGlideModule extends AppGlideModule {

}
