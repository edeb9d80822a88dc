/*
 * Holds the UpdataResult given to the constructor and returns it unchanged from getUpdateResult to
 * whoever receives this object.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.data.api.model.UpdataResult;

public class SettingCheckUpdateResultEvent {

    UpdataResult updateResult;

    public UpdataResult getUpdateResult() {
        return updateResult;
    }

    public SettingCheckUpdateResultEvent(UpdataResult result) {
        this.updateResult = result;
    }
}
