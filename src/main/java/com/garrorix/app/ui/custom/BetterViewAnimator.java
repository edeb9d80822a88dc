/*
 * ViewAnimator that can switch to a child by its view id instead of its index.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

public class BetterViewAnimator extends ViewAnimator {
    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayedChildId(int childId) {
        // Does nothing when that child is already shown. Otherwise it scans children in order,
        // shows the first one whose id matches, and throws IllegalArgumentException if none
        // matches.
        if (getDisplayedChildId() != childId) {
            for (int i = 0; ; i++) {
                if (i >= getChildCount()) {
                    throw new IllegalArgumentException("No view with ID " + childId);
                }
                if (getChildAt(i).getId() == childId) {
                    setDisplayedChild(i);
                    return;
                }
            }
        }
    }

    public int getDisplayedChildId() {
        // Looks up the id of the child at the currently displayed index.
        return getChildAt(getDisplayedChild()).getId();
    }
}
