/*
 * Bus event carrying a user id and a list position, both fixed by the constructor.
 */
package com.garrorix.app.core.events;

public class ToUserTimelineEvent {
    public long userId;
    public int position;

    public ToUserTimelineEvent(long userId, int position) {
        this.userId = userId;
        this.position = position;
    }
}
