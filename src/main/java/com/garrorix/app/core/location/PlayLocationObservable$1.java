package com.garrorix.app.core.location;

import rx.functions.Action0;

/**
 * Unsubscribe action that disconnects the shared GoogleApiClient while it is connected or still
 * connecting, and leaves an idle client alone.
 */
class PlayLocationObservable$1 implements Action0 {

    final PlayLocationObservable outer;


    PlayLocationObservable$1(PlayLocationObservable outer) {
        this.outer = outer;
    }

    @Override
    public void call() {
        if (outer.googleApiClient.isConnected() || outer.googleApiClient.isConnecting()) {
            outer.googleApiClient.disconnect();
        }
    }
}
