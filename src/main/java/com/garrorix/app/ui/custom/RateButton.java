/*
 * A CompoundButton whose shorter constructors chain to the three-argument one with null attributes
 * and default style 0; measuring is left entirely to CompoundButton.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class RateButton extends CompoundButton {
    public RateButton(Context context) {
        this(context, null);
    }

    public RateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
