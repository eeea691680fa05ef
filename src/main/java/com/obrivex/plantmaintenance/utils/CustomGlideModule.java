/*
 * Subclasses Glide's AppGlideModule without overriding anything, so Glide's default settings stay
 * in effect.
 */
package com.obrivex.plantmaintenance.utils;

import com.bumptech.glide.module.AppGlideModule;

public class CustomGlideModule extends AppGlideModule
{
}
