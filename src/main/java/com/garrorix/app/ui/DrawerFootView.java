/*
 * Plain FrameLayout subclass that only forwards the three standard view constructors, so it can be
 * created from code or inflated from XML layouts.
 */
package com.garrorix.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerFootView extends FrameLayout{

    public DrawerFootView(Context context) {
        super(context);
    }

    public DrawerFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerFootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
