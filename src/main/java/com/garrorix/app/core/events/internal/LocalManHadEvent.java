package com.garrorix.app.core.events.internal;

public class LocalManHadEvent {

    private long time;

    private long areaId;

    public long getTime() {
        return time;
    }

    public long getAreaId() {
        return areaId;
    }

}
