/*
 * Stand-in for AMap's old location SDK (see LocationManagerProxy): the provider names.
 */
package com.amap.api.location;

public class LocationProviderProxy {

    public static final String AMapNetwork = "lbs";
}
