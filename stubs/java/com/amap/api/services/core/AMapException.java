/*
 * Stand-in for AMap's search SDK (geocoding): a lookup that failed, such as an unreachable host.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String message, Throwable cause) {
        super(message, cause);
    }
}
