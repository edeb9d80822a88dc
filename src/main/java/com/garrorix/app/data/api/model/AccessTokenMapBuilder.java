/*
 * Collects login credentials through chained setters and turns them into the form parameters of an
 * access-token request. buildParams checks the client credentials, grant type and open-platform
 * type first and throws GarrorixException with ERROR_PARAMETER before anything is stored. It then
 * copies only the optional values that Strings.isEmpty does not reject. Each call fills a new
 * HashMap, so one builder can be adjusted and built again.
 */
package com.garrorix.app.data.api.model;

import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.utils.Strings;

import java.util.HashMap;
import java.util.Map;

public class AccessTokenMapBuilder {

    private String clientKey;
    private String clientSecret;
    /**
     * No setter changes this, so every built map carries grant_type=password.
     */
    private String grantType = "password";
    private String email;
    private String phone;
    private String password;
    private String openPlatformToken;
    private String openPlatformUid;
    /**
     * Starts at 1, the lowest value buildParams accepts; anything outside 1 to 3, such as 0 or 4,
     * makes it throw.
     */
    private int openPlatformType = 1;

    public AccessTokenMapBuilder setClientKey(String clientKey) {
        this.clientKey = clientKey;
        return this;
    }

    public AccessTokenMapBuilder setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }

    public AccessTokenMapBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    public AccessTokenMapBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AccessTokenMapBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public AccessTokenMapBuilder setOpenPlatformToken(String openPlatformToken) {
        this.openPlatformToken = openPlatformToken;
        return this;
    }

    public AccessTokenMapBuilder setOpenPlatformUid(String openPlatformUid) {
        this.openPlatformUid = openPlatformUid;
        return this;
    }

    public AccessTokenMapBuilder setOpenPlatformType(int openPlatformType) {
        this.openPlatformType = openPlatformType;
        return this;
    }

    public Map<String, String> buildParams() {
        Map<String, String> rawMap = new HashMap<>();
        // All checks run before any put, so a failing call never returns a half-filled map.
        if (Strings.isEmpty(clientKey)) {
            throw new GarrorixException("client key is null or empty", GarrorixException.ERROR_PARAMETER);
        }

        if (Strings.isEmpty(clientSecret)) {
            throw new GarrorixException("client key is null or empty", GarrorixException.ERROR_PARAMETER);
        }

        if (Strings.isEmpty(grantType)) {
            throw new GarrorixException("grant type is null or empty", GarrorixException.ERROR_PARAMETER);
        }

        if (openPlatformType < 1 || openPlatformType > 3) {
            throw new GarrorixException("wrong open platform type: " + openPlatformType, GarrorixException.ERROR_PARAMETER);
        }

        rawMap.put("client_id", clientKey);
        rawMap.put("client_secret", clientSecret);
        rawMap.put("grant_type", grantType);
        if (!Strings.isEmpty(email)) {
            rawMap.put("account", email);
        }
        if (!Strings.isEmpty(phone)) {
            rawMap.put("account", phone);
        }
        if (!Strings.isEmpty(password)) {
            rawMap.put("password", password);
        }
        if (!Strings.isEmpty(openPlatformToken)) {
            rawMap.put("open_platform_token", openPlatformToken);
        }
        if (!Strings.isEmpty(openPlatformUid)) {
            rawMap.put("open_platform_uid", openPlatformUid);
        }
        // Sent on every call, even without an open-platform token or uid, because the field never
        // lacks a value.
        rawMap.put("open_platform_type", String.valueOf(openPlatformType));
        return rawMap;
    }

    @Override
    public String toString() {
        return "AccessTokenMapBuilder{" +
                "clientKey='" + clientKey + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", grantType='" + grantType + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", openPlatformToken='" + openPlatformToken + '\'' +
                ", openPlatformUid='" + openPlatformUid + '\'' +
                ", openPlatformType=" + openPlatformType +
                '}';
    }
}
