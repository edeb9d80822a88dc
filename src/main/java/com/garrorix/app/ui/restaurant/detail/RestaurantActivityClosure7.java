/*
 * Touch listener that, for down, move and up events, asks the touched ViewGroup and its ancestors
 * not to intercept the gesture, so the touched view keeps receiving it.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class RestaurantActivityClosure7
    implements View.OnTouchListener
{

    RestaurantActivityClosure7(RestaurantActivity restaurantActivity)
    {
        super();
        activity = restaurantActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        PointF pointf = new PointF();
        PointF pointf1 = new PointF();
        int action = event.getAction();
        // The view must be a ViewGroup or the cast throws ClassCastException; other actions, such
        // as cancel, skip the request.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)
        {
            ((ViewGroup)view).requestDisallowInterceptTouchEvent(true);
            if (pointf.x == pointf1.x && pointf.y == pointf1.y)
            {
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    final RestaurantActivity activity;
}
