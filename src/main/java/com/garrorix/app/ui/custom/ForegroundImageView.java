/*
 * ImageView that draws a foreground drawable (attribute android:foreground, e.g. a pressed
 * selector or a shade) over its image, like FRelativeLayout does for RelativeLayout.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garrorix.app.R;

/**
 * ImageView that keeps its own foreground drawable, sized to the whole view and drawn after the
 * image so it covers it; the drawable is registered for callbacks and follows the view's drawable
 * state, so a pressed or focused selector reacts the way a background would.
 */
public class ForegroundImageView extends ImageView {

    private Drawable foreground;

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads android:foreground through the app's styleable, with defStyle as the default style
        // attribute; the TypedArray is recycled once the drawable has been taken from it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ForegroundImageView, defStyle, 0);
        Drawable d = a.getDrawable(R.styleable.ForegroundImageView_android_foreground);
        if (d != null) {
            setForeground(d);
        }
        a.recycle();
    }

    @Override
    public void setForeground(Drawable drawable) {
        // The same drawable again means there is nothing to rebind, so no extra invalidate
        // happens.
        if (foreground == drawable) {
            return;
        }
        if (foreground != null) {
            // Detaching the old drawable stops its invalidations and scheduled frames from
            // reaching this view after it has been replaced.
            foreground.setCallback(null);
            unscheduleDrawable(foreground);
        }
        foreground = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
            // Before the first layout, width and height are 0; onSizeChanged sets the real bounds
            // later.
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without claiming the foreground here, invalidations coming through its callback, such as
        // state changes or animation frames, would not redraw this view.
        return super.verifyDrawable(who) || who == foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foreground != null) {
            foreground.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }
}
