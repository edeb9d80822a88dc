package com.garrorix.app.core.events.internal;

public class LocalManHadEvent {

    private long time;

    public long getTime() {
        return time;
    }

}
