/*
 * Supplies configuration and a REST client for the Upyun storage service: provideUpyunInfo hands
 * fixed defaults to buildUpyunInfo, which overrides them with any values saved in
 * SharedPreferences and then splits the decoded secret into bucket and token, while
 * provideUpyunService binds an injected Retrofit Client to the Upyun API host.
 */
package com.garrorix.app.modules;

import android.content.SharedPreferences;
import android.util.Base64;

import com.garrorix.app.data.api.model.upyun.UpyunInfo;
import com.garrorix.app.data.api.service.UpyunService;

import dagger.Provides;

import java.io.UnsupportedEncodingException;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.Client;

import timber.log.Timber;

public class UpyunApiModule {

    /**
     * Not scoped, so each injection builds a new UpyunInfo from whatever the preferences hold at
     * that moment; edited preferences reach later injections without rebuilding the graph.
     */
    @Provides
    UpyunInfo provideUpyunInfo(SharedPreferences sharedPreferences) {
        String defaultAsyncUrl = "/upyun/async.json";
        String defaultSyncUrl = "/upyun/sync.json";
        String defaultApiSecret = "cmvfKXFgl9uiBHGmEdIiADupZqEtOZcuXgPZJTbqw1KCfWPNEI==";
        String defaultBucket = "demobucket";

        return buildUpyunInfo(sharedPreferences, defaultAsyncUrl, defaultSyncUrl, defaultApiSecret, defaultBucket);
    }

    @Provides
    @Singleton
    UpyunService provideUpyunService(Client client) {
        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setClient(client)
                .setEndpoint(System.getProperty("garrorix.upyun.endpoint", "https://v0.api.upyun.com"));
        return builder.build().create(UpyunService.class);
    }

    static UpyunInfo buildUpyunInfo(SharedPreferences sharedPreferences, String defaultAsyncUrl,
                                    String defaultSyncUrl, String defaultApiSecret, String defaultBucket) {
        UpyunInfo upyunInfo = new UpyunInfo();

        String asyncUrl = sharedPreferences.getString("upyun_notify_url", defaultAsyncUrl);
        String syncUrl = sharedPreferences.getString("upyun_return_url", defaultSyncUrl);
        String secret = sharedPreferences.getString("upyun_api_secret", defaultApiSecret);
        boolean isSync = sharedPreferences.getBoolean("upyun_is_sync", false);

        upyunInfo.setNotifyUrl(asyncUrl);
        upyunInfo.setReturnUrl(syncUrl);
        upyunInfo.setApiSecret(secret);
        upyunInfo.setSync(isSync);

        // The stored secret is Base64 of "<bucket>_<token>"
        String decodedSecret;
        try {
            decodedSecret = new String(Base64.decode(secret.getBytes(), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.d(e, "decode Upyun Secret failed");
            decodedSecret = secret;
        }

        // Needs exactly two parts: a secret decoding to "abc_xyz" gives bucket "abc" and token
        // "xyz", while one decoding to "abc", "abc_" (trailing empty parts are dropped) or "a_b_c"
        // keeps the default bucket and uses the still-encoded stored secret as the token.
        String[] splits = decodedSecret.split("_");
        if (splits != null && splits.length == 2) {
            defaultBucket = splits[0];
            secret = splits[1];
        }

        upyunInfo.setBucket(defaultBucket);
        upyunInfo.setToken(secret);
        return upyunInfo;
    }
}
