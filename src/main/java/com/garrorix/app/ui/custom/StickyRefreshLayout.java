/*
 * Pull-to-refresh layout whose scrolling content is a list set with setScrollView rather than its
 * direct child (e.g. a list under a sticky header): the pull only starts once that list is
 * scrolled to its top.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.ListView;

public class StickyRefreshLayout extends SwipeRefreshLayout {

    private ListView scrollView;

    public StickyRefreshLayout(Context context) {
        super(context);
    }

    public StickyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ListView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollView != null) {
            return ViewCompat.canScrollVertically(scrollView, -1);
        }
        return super.canChildScrollUp();
    }
}
