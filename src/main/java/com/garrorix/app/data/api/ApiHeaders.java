/*
 * Retrofit request interceptor that adds an Authorization header of the form OAuth2 plus token and
 * an x-garrorix-version header of the form Android/version to outgoing requests.
 */
package com.garrorix.app.data.api;

import com.garrorix.app.utils.Strings;

import retrofit.RequestInterceptor;

public class ApiHeaders implements RequestInterceptor {

    private final String authScheme = "OAuth2";
    private final String versionHeaderName = "x-garrorix-version";

    private String authValue;
    private String versionValue;

    public ApiHeaders(String authtoken) {
        if (!Strings.isEmpty((CharSequence) authtoken)) {
            this.authValue = authScheme + " " + authtoken;
        }
    }

    public ApiHeaders(String oauthToken, String version) {
        this(oauthToken);
        if (!Strings.isEmpty((CharSequence) version)) {
            this.versionValue = "Android" + "/" + version;
        }
    }


    @Override
    public void intercept(RequestFacade request) {
        // Each header is added only when its value was set; an empty token or version leaves the
        // field null and that header is skipped. For example, version 2.1 gives Android/2.1.
        if (!Strings.isEmpty((CharSequence) authValue)) {
            request.addHeader("Authorization", authValue);
        }
        if (!Strings.isEmpty((CharSequence) versionValue)) {
            request.addHeader(versionHeaderName, versionValue);
        }
    }
}
