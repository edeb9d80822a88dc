/*
 * Just before the next draw, scrolls the chip scroll view down by the chip layout's measured
 * height, then unregisters itself; returning true lets that draw go ahead.
 */
package com.garrorix.app.ui.profile;

import android.view.ViewTreeObserver;

class ChoiceFriendsActivity$5 implements ViewTreeObserver.OnPreDrawListener {
    final ChoiceFriendsActivity activity;

    ChoiceFriendsActivity$5(ChoiceFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        int height = activity.lineBreakLayout.getMeasuredHeight();
        activity.scrollView.smoothScrollTo(0, height);
        activity.viewTreeObserver.removeOnPreDrawListener(this);
        return true;
    }
}
