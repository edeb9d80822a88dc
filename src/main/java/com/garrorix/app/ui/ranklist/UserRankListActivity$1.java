/*
 * Touch listener that consumes every touch on the pager, which blocks swiping so that only code
 * can change the page.
 */
package com.garrorix.app.ui.ranklist;

import android.view.MotionEvent;
import android.view.View;

class UserRankListActivity$1 implements android.view.View.OnTouchListener {
    final UserRankListActivity activity;

    UserRankListActivity$1(UserRankListActivity userRankListActivity) {
        activity = userRankListActivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }
}
