package com.garrorix.app.data.api.model;

public class GarrorixHotKeys {
    public String hotkey1;
}
