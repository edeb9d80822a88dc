/*
 * What SwipeHelper asks of the view whose children it swipes.
 */
package com.garrorix.app.ui.custom;

import android.view.MotionEvent;
import android.view.View;

public interface SwipeHelper$Callback {

    View getChildAtPosition(MotionEvent ev);

    View getNextChildAtPosition(MotionEvent ev);

    View getChildContentView(View v);

    boolean canChildBeSwiped(View v);

    void onBeginSwipe(View v);

    void onChildSwiped(View v);

    void onSwipeCancelled(View v);

    void onSwipeFinished();
}
