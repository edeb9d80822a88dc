/*
 * A FrameLayout subclass with no behaviour of its own; its three constructors only forward to
 * FrameLayout, so layouts can name it as a distinct type.
 */
package com.garrorix.app.ui.timeline.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PostButton extends FrameLayout {
    public PostButton(Context context) {
        this(context, null);
    }

    public PostButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
