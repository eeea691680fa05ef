/*
 * Gson target for the login reply. getToken returns the raw token string, or null when the reply
 * has no token field.
 */
package com.obrivex.core.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Login/Login: the signed token whose payload decodes to LoginDecodedResponse.
 */
public class LoginResponse {
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
