/*
 * Stores the app's session and settings values as strings in a private SharedPreferences file
 * named fixit_pref, behind the PreferencesHelper interface. One lazily built instance is shared
 * through get(), and the constructor takes its context from FixitApp, so that context must be
 * available before the first get() call. Each setter writes one key with apply(), which updates
 * memory at once and saves to disk in the background. Each getter reads its key back and returns
 * null when it was never set, except the language locale, which falls back to "en".
 */
package com.obrivex.core.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrivex.core.FixitApp;

public class AppPreferencesHelper implements PreferencesHelper {
    /**
     * These key strings are the stored names; changing one orphans any value already saved under
     * the old name.
     */
    private static final String PREF_KEY_AUTH_KEY = "PREF_AUTH_KEY";
    private static final String PREF_KEY_MODULE_AUTH_KEY = "PREF_KEY_MODULE_AUTH";
    private static final String PREF_KEY_LOGGED_IN_USER_DATA_KEY = "PREF_KEY_LOGGED_IN_USER_DATA";
    private static final String PREF_KEY_DEVICE_TOKEN = "PREF_DEVICE_TOKEN";
    private static final String PREF_KEY_UPDATE_CHECKED_DATE = "PREF_UPDATE_CHECKED_DATE";
    private static final String PREF_KEY_LANGUAGE_LOCALE = "PREF_LANGUAGE_LOCALE";

    private final SharedPreferences mPrefs;
    /**
     * volatile so a thread that sees a non-null reference also sees the fully constructed
     * instance, which the double-checked locking in get() relies on.
     */
    private static volatile AppPreferencesHelper appPreferencesHelper;

    public static AppPreferencesHelper get() {
        // The unlocked check keeps later calls cheap; the second check inside the lock stops two
        // threads that both saw null from building two instances.
        if (appPreferencesHelper == null) {
            synchronized (AppPreferencesHelper.class) {
                if (appPreferencesHelper == null)
                    appPreferencesHelper = new AppPreferencesHelper();
            }
        }
        return appPreferencesHelper;
    }

    private AppPreferencesHelper() {
        mPrefs = FixitApp.getsContext().getSharedPreferences("fixit_pref", Context.MODE_PRIVATE);
    }

    @Override
    public void setAuthKey(String authKey) {
        // putString with a null value removes the key, so setAuthKey(null) makes getAuthKey return
        // null again; the other setters behave the same way.
        mPrefs.edit().putString(PREF_KEY_AUTH_KEY, authKey).apply();
    }

    @Override
    public String getAuthKey() {
        return mPrefs.getString(PREF_KEY_AUTH_KEY, null);
    }

    @Override
    public void setModuleAuthList(String auth_module_list) {
        mPrefs.edit().putString(PREF_KEY_MODULE_AUTH_KEY, auth_module_list).apply();
    }

    @Override
    public String getModuleAuthList() {
        return mPrefs.getString(PREF_KEY_MODULE_AUTH_KEY, null);
    }

    @Override
    public void setLoggedInUserData(String LoginResponseString) {
        mPrefs.edit().putString(PREF_KEY_LOGGED_IN_USER_DATA_KEY, LoginResponseString).apply();
    }

    @Override
    public String getLoggedInUserData() {
        return mPrefs.getString(PREF_KEY_LOGGED_IN_USER_DATA_KEY, null);
    }

    @Override
    public void setDeviceToken(String deviceToken) {
        mPrefs.edit().putString(PREF_KEY_DEVICE_TOKEN, deviceToken).apply();
    }

    @Override
    public String getDeviceToken() {
        return mPrefs.getString(PREF_KEY_DEVICE_TOKEN, null);
    }

    @Override
    public void setUpdateCheckedDate(String updateCheckedDate) {
        mPrefs.edit().putString(PREF_KEY_UPDATE_CHECKED_DATE, updateCheckedDate).apply();
    }

    @Override
    public String getUpdateCheckedDate() {
        return mPrefs.getString(PREF_KEY_UPDATE_CHECKED_DATE, null);
    }

    @Override
    public void setLanguageLocale(String languageLocale) {
        mPrefs.edit().putString(PREF_KEY_LANGUAGE_LOCALE, languageLocale).apply();
    }

    @Override
    public String getLanguageLocale() {
        return mPrefs.getString(PREF_KEY_LANGUAGE_LOCALE, "en");
    }
}
