/*
 * Declares paired setters and getters for six string values the app persists: auth key, module
 * authorization list, user data, device token, update-check date and language locale.
 */
package com.obrivex.core.pref;

public interface PreferencesHelper {
    void setAuthKey(String authKey);

    String getAuthKey();

    void setModuleAuthList(String auth_module_list);

    String getModuleAuthList();

    void setLoggedInUserData(String LoginResponseString);

    String getLoggedInUserData();

    void setDeviceToken(String deviceToken);

    String getDeviceToken();

    void setUpdateCheckedDate(String date);

    String getUpdateCheckedDate();

    void setLanguageLocale(String languageLocale);

    String getLanguageLocale();
}
