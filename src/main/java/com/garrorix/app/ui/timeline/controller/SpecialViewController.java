package com.garrorix.app.ui.timeline.controller;

import com.garrorix.app.ui.timeline.TimelineAdapter;

/**
 * View that the timeline shows at a fixed position among its items.
 */
public interface SpecialViewController {

    void onResume();

    void setAdapter(TimelineAdapter adapter);

    void onPause();

    void onStop();

    void onGetView();

    int getPosition();

    boolean shouldDisplayInList();

    void release();
}
