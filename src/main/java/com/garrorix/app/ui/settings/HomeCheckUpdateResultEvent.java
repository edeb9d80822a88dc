/*
 * Event object wrapping the UpdataResult of an update check; the value is set in the constructor
 * and read through getUpdateResult.
 */
package com.garrorix.app.ui.settings;

import com.garrorix.app.data.api.model.UpdataResult;

/**
 * [描述]homepagecheckupdate 响应事件
 */
public class HomeCheckUpdateResultEvent {

    UpdataResult updateResult;

    public UpdataResult getUpdateResult() {
        return updateResult;
    }

    public HomeCheckUpdateResultEvent(UpdataResult updateResult) {
        this.updateResult = updateResult;
    }
}
