/*
 * Has no state, so only its type carries any meaning to a receiver.
 */
package com.garrorix.app.core.events.internal;

public class TokenExpiredEvent {

    public TokenExpiredEvent() {
    }


}
