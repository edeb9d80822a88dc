/*
 * Carries no fields, so a receiver can react only to its type.
 */
package com.garrorix.app.core.events.internal;

public class GainedNetworkConnectivityEvent {

    public GainedNetworkConnectivityEvent() {}
}
