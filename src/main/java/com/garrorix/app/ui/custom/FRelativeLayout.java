/*
 * A RelativeLayout that draws a foreground drawable over its children, inset by the padding of a
 * nine-patch background. The drawable comes from the first attribute of the FRelativeLayout
 * styleable or from setForeground. It follows the view's drawable state and is sized on each size
 * change. On Lollipop and later its hotspot follows the touch-down point, so effects such as
 * ripples start where the finger lands.
 */
package com.garrorix.app.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.garrorix.app.R;

public class FRelativeLayout extends RelativeLayout {
    /**
     * Becomes true only through the attribute constructors, and only when the background is a
     * nine-patch that reports padding; the one-argument constructor leaves it false.
     */
    private boolean hasPadding = false;
    private Rect padding;

    private Drawable foreground;

    public FRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
            R.styleable.FRelativeLayout, defStyle, 0);

        // Index 0 is the first attribute declared in the FRelativeLayout styleable.
        Drawable d = a.getDrawable(0);
        if (d != null) {
            setForeground(d);
        }

        a.recycle();

        // The padding is read once here, so a background set later does not change the
        // foreground's insets.
        if (getBackground() instanceof NinePatchDrawable) {
            NinePatchDrawable background = (NinePatchDrawable) getBackground();
            if (background != null) {
                padding = new Rect();
                if (background.getPadding(padding)) {
                    hasPadding = true;
                }
            }
        }
    }

    public FRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 200 by 100 view with nine-patch padding of 4 on every side gives bounds of 4,
        // 4, 196, 96.
        if (foreground != null) {
            if (hasPadding) {
                foreground.setBounds(padding.left, padding.top, w - padding.right, h - padding.bottom);
            } else {
                foreground.setBounds(0, 0, w, h);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The foreground is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas);
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Recognising the foreground lets the drawable invalidate and animate this view through
        // its callback.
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
    public void setForeground(Drawable drawable) {
        // The old drawable is detached and unscheduled so it stops redrawing this view. Drawing is
        // enabled only while a foreground is present, and a stateful drawable picks up the current
        // state right away.
        if (foreground != drawable) {
            if (foreground != null) {
                foreground.setCallback(null);
                unscheduleDrawable(foreground);
            }

            foreground = drawable;

            if (drawable != null) {
                setWillNotDraw(false);
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
            } else {
                setWillNotDraw(true);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onTouchEvent(MotionEvent event) {
        // The hotspot is set only on touch-down, and the event still goes to RelativeLayout for
        // normal click handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (foreground != null) {
                    foreground.setHotspot(event.getX(), event.getY());
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
