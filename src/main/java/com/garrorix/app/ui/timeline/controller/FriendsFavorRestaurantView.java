/*
 * A LinearLayout that meets the SpecialViewController contract with fixed answers. It reports slot
 * 5 as both its position and its candidate position, and it always answers false to
 * shouldDisplayInList. Its lifecycle and adapter callbacks have no effect.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garrorix.app.ui.timeline.TimelineAdapter;

/**
 * 朋友喜欢的餐厅列表
 */
public class FriendsFavorRestaurantView extends LinearLayout implements SpecialViewController {

    public FriendsFavorRestaurantView(Context context) {
        this(context, null);
    }

    public FriendsFavorRestaurantView(Context context, AttributeSet attrs) {
        // Passes -1 straight to LinearLayout as the default style attribute instead of chaining to
        // the three-argument constructor.
        super(context, attrs, -1);
    }

    public FriendsFavorRestaurantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setAdapter(TimelineAdapter adapter) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onGetView() {

    }

    @Override
    public int getPosition() {
        return 5;
    }

    public int getCandidatePosition() {
        return 5;
    }

    @Override
    public boolean shouldDisplayInList() {
        return false;
    }

    @Override
    public void release() {

    }


}
