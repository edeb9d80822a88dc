/*
 * LinearLayout that can be checked, so its drawable state includes state_checked and selectors in
 * its background can react, for example as a row in a choice-mode list. setChecked stores the
 * flag, refreshes the drawable state, and copies the same value to every direct child that is
 * itself Checkable.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * @description: LinearLayout实现Checkable接口,使得自身或者子元素可以保持选中状态
 */
public class CheckedLinearLayout extends LinearLayout implements Checkable {
    /**
     * The state merged into the drawable state while the layout is checked.
     */
    private static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};

    private boolean checked = false;

    public CheckedLinearLayout(Context context) {
        super(context);
    }

    public CheckedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        // The flag must be set first, because refreshDrawableState calls onCreateDrawableState,
        // which reads isChecked.
        refreshDrawableState();
        int childCount = getChildCount();
        // Only direct children are updated; a deeper Checkable view is reached only if its parent
        // also implements Checkable.
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof Checkable) {
                ((Checkable) childAt).setChecked(checked);
            }
        }
    }

    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so that merging CHECKED_STATE fits into the returned array.
        int[] drawableState = super.onCreateDrawableState(1 + extraSpace);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    public void toggle() {
        // Flips the flag through setChecked, so drawable state and Checkable children follow.
        setChecked(!this.checked);
    }
}
