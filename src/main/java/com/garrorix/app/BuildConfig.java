package com.garrorix.app;

public final class BuildConfig {
    public static final int VERSION_CODE = 232;
}
