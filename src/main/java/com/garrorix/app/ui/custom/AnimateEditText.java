/*
 * Edit text that replaces its background with a two-bar underline painted along the bottom and
 * cross-fades the bars for 150 ms after every focus change. Focus changes stamp the start time and
 * set the animating flag. Size changes cache the width and height used for the bars. Each draw
 * computes progress, paints the bars and then the text, and keeps invalidating until the fade
 * completes. The background setters are empty, so nothing replaces the painted underline.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.EditText;

import com.garrorix.app.R;

public class AnimateEditText extends EditText {
    private Paint grayPaint;
    private Paint accentPaint;

    private boolean focused = false;
    int thickness;
    int halfThickness;

    private long focusTime;
    private boolean animating;

    public AnimateEditText(Context context) {
        super(context);

        init();
    }

    public AnimateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AnimateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        this.grayPaint = new Paint();
        this.accentPaint = new Paint();

        // The focus line thickness is read once, in pixels; the half value uses integer division,
        // so an odd thickness such as 3 gives 1.
        this.thickness = getResources().getDimensionPixelOffset(
                R.dimen.focus_line_thickness);
        this.halfThickness = (this.thickness / 2);

        invalidate();
    }

    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Any focus change, gained or lost, restarts the fade from the current time.
        this.animating = true;
        this.focusTime = SystemClock.uptimeMillis();
        this.focused = focused;
        invalidate();
    }

    protected void onSizeChanged(int width, int height,
                                 int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The bars are drawn using these cached values, so nothing shows at the bottom edge until
        // the first size change.
        this.viewHeight = height;
        this.viewWidth = width;
    }

    private int viewHeight;
    private int viewWidth;

    public void draw(Canvas canvas) {
        // Evaluate the animation value if it is still running.
        if (!this.animating) {

            drawUnderline(canvas, 1.0f);
            super.draw(canvas);

        } else {

            // Elapsed time over 150 ms gives progress; 30 ms after focus gives 0.2.
            float f = (float) (SystemClock.uptimeMillis() - this.focusTime) / 150;

            if (f >= 1.0f) {
                // Clearing the flag ends the redraw loop, and later draws use full progress.
                this.animating = false;

                drawUnderline(canvas, 1.0f);
                super.draw(canvas);
            } else {
                drawUnderline(canvas, f);
                super.draw(canvas);
                // Without this invalidate the fade would freeze at the frame painted last.
                invalidate();
            }
        }
    }

    private void drawUnderline(Canvas canvas, float f) {
        // Focused: the thin bar's first color fades out and the thick bar's second color fades in
        // on top. Unfocused: the thick second-color bar fades out and a thin first-color bar fades
        // in on top. Each bar is drawn at the alpha 255 * f or 255 minus that.
        if (this.focused) {
            this.grayPaint.setColor(Color.argb(255 -
                    (int) (255.0f * f), 44, 48, 56));
            this.accentPaint.setColor(Color.argb((int) (255.0f * f),
                    232, 86, 40));
            canvas.drawRect(0.0f, this.viewHeight - this.halfThickness,
                    this.viewWidth, this.viewHeight, this.grayPaint);
            canvas.drawRect(0.0f, this.viewHeight - this.thickness,
                    this.viewWidth, this.viewHeight, this.accentPaint);
        } else {
            this.accentPaint.setColor(Color.argb((int) (255.0f * f), 44, 48, 56));
            this.grayPaint.setColor(Color.argb(255 -
                    (int) (255.0f * f), 232, 86, 40));
            canvas.drawRect(0.0f, this.viewHeight - this.thickness,
                    this.viewWidth, this.viewHeight, this.grayPaint);
            canvas.drawRect(0.0f, this.viewHeight - this.halfThickness,
                    this.viewWidth, this.viewHeight, this.accentPaint);
        }
    }

    public void setBackground(Drawable background) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setBackgroundResource(int resid) {
    }

    public void setBackgroundDrawable(Drawable d) {
    }
}
