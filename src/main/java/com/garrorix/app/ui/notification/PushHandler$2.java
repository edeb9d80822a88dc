/*
 * Handles the server reply to device deletion started by PushHandler.unregisterPush. After a
 * successful reply it removes the push alias from MiPushClient, and errors are dropped.
 */
package com.garrorix.app.ui.notification;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.utils.DeviceUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import timber.log.Timber;

class PushHandler$2 extends RetrofitObserver<CommonResult> {
    final PushHandler pushHandler;

    PushHandler$2(PushHandler pushHandler) {
        this.pushHandler = pushHandler;
    }

    public void onNext(CommonResult commonResult) {
        logoutXiaomiPush(commonResult);
    }

    public void onGarrorixError(GarrorixException garrorixError) {
    }

    public void logoutXiaomiPush(CommonResult commonResult) {
        // The alias is cleared only when the server confirms deletion; the push token used here is
        // the same value registerPush sends as "push_token".
        if (commonResult.isSuccess()) {
            Timber.d("logout xiaomi push", new Object[0]);
            MiPushClient.unsetAlias(this.pushHandler.context.getApplicationContext(), DeviceUtil.getPushToken(this.pushHandler.context), null);
        }
    }
}
