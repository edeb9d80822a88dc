/*
 * Supplies one process-wide Bus whose post delivers events on the main thread, whatever thread
 * calls it.
 */
package com.garrorix.app.core.events;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public final class BusProvider {

    private static final Bus instance = new GarrorixBus();

    public static Bus getBus() {
        return instance;
    }

    private BusProvider() {
        // No instances.
    }

    // Bus that always delivers posted events on the main thread.
    private static class GarrorixBus extends Bus {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void post(final Object event) {
            // On the main thread the event is delivered before post returns; from other threads
            // post returns at once and delivery happens later through the main Handler, so it may
            // occur after the caller's next steps.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        GarrorixBus.super.post(event);
                    }
                });
            }
        }
    }
}
