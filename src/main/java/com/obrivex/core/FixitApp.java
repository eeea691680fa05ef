/*
 * Keeps the application context in a static field for classes that have no context of their own,
 * and sets up the default Firebase app from string resources when the process starts.
 * getsContext() returns null until onCreate has run.
 */
package com.obrivex.core;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.obrivex.fixitapp.R;

/**
 * The application. It keeps its context for AppPreferencesHelper and Glide, and initialises
 * Firebase from the settings in strings.xml, so that the login screen's Firebase calls run.
 */
public class FixitApp extends Application {
    private static Context sContext;

    public static Context getsContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        // initializeApp throws if a default app is already registered, so the check lets an app
        // that Firebase set up earlier stand.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .build());
        }
    }
}
