/*
 * Pairs a long time value with a long area id. Both are set at construction and exposed only
 * through getters.
 */
package com.garrorix.app.core.events.internal;

public class LocalManHadEvent {

    private long time;

    private long areaId;

    public LocalManHadEvent(long time, long areaId) {
        this.time = time;
        this.areaId = areaId;
    }

    public long getTime() {
        return time;
    }

    public long getAreaId() {
        return areaId;
    }

}
