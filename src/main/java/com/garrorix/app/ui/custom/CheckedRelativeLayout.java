/*
 * RelativeLayout that can hold a checked state. While checked it adds state_checked to its
 * drawable state, so state-list backgrounds switch appearance. setChecked records the value,
 * refreshes the drawable state, and passes the value on to each direct Checkable child.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckedRelativeLayout extends RelativeLayout implements Checkable {
    private static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked}; //选中的状态数组

    /**
     * Read by onCreateDrawableState through isChecked.
     */
    private boolean checked = false;

    public CheckedRelativeLayout(Context context) {
        super(context);
    }

    public CheckedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // 设置状态
        this.checked = checked;
        //子元素的状态同样被设置
        refreshDrawableState();

        int childCount = getChildCount();
        // Walks only the immediate children; views nested deeper are left unchanged unless a
        // Checkable parent passes the value on.
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof Checkable) {
                ((Checkable) childAt).setChecked(checked);
            }
        }
    }

    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot beyond extraSpace so mergeDrawableStates has room for the
        // checked state.
        int[] drawableState = super.onCreateDrawableState(1 + extraSpace);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    public void toggle() {
        // Flips the flag through setChecked so the drawable state and children follow.
        setChecked(!checked);
    }
}
