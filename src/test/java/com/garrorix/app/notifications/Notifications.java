package com.garrorix.app.notifications;

import com.garrorix.app.ui.notification.NotificationController;
import com.garrorix.app.ui.notification.NotificationFetcher;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** The notification controller is one per process; each test's app gets its own, as a new process would. */
final class Notifications {

    private Notifications() {
    }

    static void freshController() {
        try {
            Field instance = NotificationController.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        NotificationFetcher.cancel(RuntimeEnvironment.getApplication());
    }
}
