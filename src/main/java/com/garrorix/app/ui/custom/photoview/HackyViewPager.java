/*
 * A ViewPager whose touch interception catches an IllegalArgumentException from the base class and
 * prints its stack trace instead of letting it propagate.
 */
package com.garrorix.app.ui.custom.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Swallows the IllegalArgumentException the pager may throw while intercepting touches
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stays false when the exception is caught, so the pager does not intercept that event.
        boolean _isIntercept = false;
        try {
            _isIntercept= super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return _isIntercept;
    }

}
