/*
 * Chains crash handling: the error is logged, then given to the handler that was the default
 * before this one.
 */
package com.obrivex.core.utils;

import android.util.Log;

/**
 * Logs an uncaught exception and passes it on to the handler that was the default before this
 * one.
 */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read when the object is created, so it holds whatever handler was default before this one is
     * installed. It is null when there was none.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("DefaultExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        if (previous != null)
            previous.uncaughtException(thread, throwable);
    }
}
