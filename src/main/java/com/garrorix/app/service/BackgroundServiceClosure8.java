/*
 * Observer for a request whose successful result resets the stored unread notification count to
 * zero and then posts a reset event on the app bus; a failed result or an error changes nothing.
 */
package com.garrorix.app.service;

import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.prefs.IntPreference;
import com.garrorix.app.ui.notification.list.NotificationListFragment$resetNotificationCountEvent;

class BackgroundServiceClosure8 extends RetrofitObserver<CommonResult>
{
    final BackgroundService service;

    BackgroundServiceClosure8(BackgroundService service)
    {
        this.service = service;
    }

    @Override
    public void onNext(CommonResult result)
    {
        resetUnreadCount(result);
    }

    public void resetUnreadCount(CommonResult result)
    {
        if (result.isSuccess())
        {
            // The key "unread_notification_count" is the one DashClockExtensionService reads, so
            // after this write that extension publishes a hidden entry instead of a count.
            new IntPreference(this.service.preferences, "unread_notification_count", 0).setValue(0);
            BusProvider.getBus().post(new NotificationListFragment$resetNotificationCountEvent());
        }
    }

    @Override
    public void onGarrorixError(GarrorixException e)
    {
    }
}
