/*
 * Receives the TimelineLBS chosen from the city-change dialog.
 */
package com.garrorix.app.ui.timeline.controller.lbs;

import com.garrorix.app.ui.timeline.controller.TimelineLBS;

public abstract interface LBSController$CityChangedCallback {
    public abstract void onLbsSelected(TimelineLBS lbs);
}
