/*
 * Shows and hides the feed detail screen's bottom action bar. In mode 1 the bar slides away while
 * the list scrolls down and comes back when it scrolls up (onScroll is called on each scroll);
 * showBottomBar brings it back at once, e.g. when the comment input gets focus.
 */
package com.garrorix.app.ui.feed.detail;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.manuelpeinado.fadingactionbar.view.ParallaxListView;

public class FeedDetailBottomHelper {

    public static final int MODE_FIXED = 0;
    public static final int MODE_QUICK_RETURN = 1;

    private final ParallaxListView listView;
    private final View bottomBar;
    private final int threshold;
    private int mode = MODE_FIXED;
    private boolean shown = true;
    private int lastPosition;
    private int lastTop;

    public FeedDetailBottomHelper(ParallaxListView listView, float density, View bottomBar) {
        this.listView = listView;
        this.bottomBar = bottomBar;
        this.threshold = (int) (8 * density);
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode != MODE_QUICK_RETURN) {
            showBottomBar();
        }
    }

    public void showBottomBar() {
        if (!shown) {
            shown = true;
            bottomBar.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(200).start();
        }
    }

    private void hideBottomBar() {
        if (shown) {
            shown = false;
            bottomBar.animate().translationY(bottomBar.getHeight()).setInterpolator(new DecelerateInterpolator())
                    .setDuration(200).start();
        }
    }

    public void onScroll() {
        View first = listView.getChildAt(0);
        if (mode != MODE_QUICK_RETURN || first == null) {
            return;
        }
        int position = listView.getFirstVisiblePosition();
        int top = first.getTop();
        if (position > lastPosition || (position == lastPosition && lastTop - top > threshold)) {
            hideBottomBar();
        } else if (position < lastPosition || (position == lastPosition && top - lastTop > threshold)) {
            showBottomBar();
        } else {
            return;
        }
        lastPosition = position;
        lastTop = top;
    }
}
