/*
 * Event with no constructor; userId is set by direct assignment and otherwise stays 0.
 */
package com.garrorix.app.core.events;

public class ToUserActivityEvent {
    public long userId;
}
