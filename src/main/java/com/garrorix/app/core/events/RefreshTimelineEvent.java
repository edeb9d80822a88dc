/*
 * Empty marker event; only its type matters to subscribers.
 */
package com.garrorix.app.core.events;

public class RefreshTimelineEvent {
}
