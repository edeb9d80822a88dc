/*
 * Signs in to QQ and keeps the account's token and openid in SnsPreferencesHelper, the way
 * SinaBindActivity does for Weibo. The QQ SDK's sign-in is not rebuilt: a plain form posts account
 * and password through TencentClient.authorize. Unless started with "is_need_bind_to_service"
 * false, the account is also bound to the signed-in user on the server. Ends with RESULT_OK once
 * the account is saved.
 */
package com.garrorix.app.core.thirdparty.sns;

import com.garrorix.app.core.thirdparty.sina.SinaBindActivity;
import com.garrorix.app.data.api.service.tencent.TencentClient;
import com.garrorix.app.data.model.enums.SnsType;
import com.google.gson.JsonObject;

import rx.Observable;

public class TencentAuthorize extends SinaBindActivity {

    @Override
    protected SnsType getSnsType() {
        return SnsType.QQ;
    }

    @Override
    protected Observable<JsonObject> requestToken(String account, String password) {
        return TencentClient.authorize(account, password);
    }
}
