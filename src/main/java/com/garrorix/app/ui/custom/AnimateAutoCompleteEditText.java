/*
 * Autocomplete text field that paints its own underline instead of a background and fades the
 * underline's colors each time focus changes. onFocusChanged records the time and starts the fade.
 * onSizeChanged caches the view size, and draw turns elapsed time into a progress value, paints
 * two stacked bars along the bottom edge, then lets the superclass draw the text over them. The
 * background setters do nothing, so the painted underline is the only decoration.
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
import android.widget.AutoCompleteTextView;

import com.garrorix.app.R;

public class AnimateAutoCompleteEditText extends AutoCompleteTextView {

    private Paint grayPaint;
    private Paint accentPaint;
    private boolean focused = false;
    int thickness;
    int halfThickness;
    private long focusTime;
    private boolean animating;

    /**
     * 在代码中实例化时使用。
     */
    public AnimateAutoCompleteEditText(Context context) {
        super(context);
        this.init();
    }

    public AnimateAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init();
    }

    public AnimateAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    private void init() {
        this.grayPaint = new Paint();
        this.accentPaint = new Paint();

        // thickness is the full bar height in pixels; halfThickness is the thinner bar, rounded
        // down by integer division, so 5 gives 2.
        this.thickness = getResources().getDimensionPixelOffset(R.dimen.focus_line_thickness);
        this.halfThickness = (this.thickness / 2);

        invalidate();
    }

    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining and losing focus both restart the fade from zero, even when a fade is still
        // running.
        this.animating = true;
        this.focusTime = SystemClock.uptimeMillis();
        this.focused = focused;

        invalidate();
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Cached because drawUnderline places both bars against the bottom edge using these
        // values.
        this.viewHeight = height;
        this.viewWidth = width;
    }

    private int viewHeight;
    private int viewWidth;

    public void draw(Canvas canvas) {
        if (!this.animating) {
            drawUnderline(canvas, 1.0F);
            super.draw(canvas);
        } else {
            // Progress is elapsed milliseconds divided by 150, so the fade lasts 150 ms; 75 ms
            // elapsed gives 0.5.
            float f = (float) (SystemClock.uptimeMillis() - this.focusTime) / 150L;
            if (f >= 1.0F) {
                // Once progress reaches 1 the animation flag is cleared, so later draws paint the
                // settled underline and stop requesting frames.
                this.animating = false;
                drawUnderline(canvas, 1.0F);
                super.draw(canvas);
            } else {
                drawUnderline(canvas, f);//颜色渐变过程,绘制下划线
                super.draw(canvas);
                // Requests another frame so the fade keeps advancing until progress reaches 1.
                invalidate();
            }
        }
    }

    private void drawUnderline(Canvas canvas, float f) {
        // When focused, the half-height bar in the first color fades out while the full-height bar
        // in the second color fades in over it. When unfocused, the full-height bar in the second
        // color fades out and a half-height bar in the first color fades in, so at f = 1 only the
        // thin bar remains.
        if (this.focused) {
            // The two alphas are complementary; at f = 0.5 they are 255 - 127 = 128 and 127.
            this.grayPaint.setColor(Color.argb(255 - (int) (255.0F * f), 44, 48, 56));
            this.accentPaint.setColor(Color.argb((int) (255.0F * f), 232, 86, 40));

            canvas.drawRect(0.0F, this.viewHeight - this.halfThickness, this.viewWidth,
                    this.viewHeight, this.grayPaint);
            canvas.drawRect(0.0F, this.viewHeight - this.thickness, this.viewWidth,
                    this.viewHeight, this.accentPaint);
        } else {
            this.accentPaint.setColor(Color.argb((int) (255.0F * f), 44, 48, 56));
            this.grayPaint.setColor(Color.argb(255 - (int) (255.0F * f), 232, 86, 40));

            canvas.drawRect(0.0F, this.viewHeight - this.thickness, this.viewWidth,
                    this.viewHeight, this.grayPaint);
            canvas.drawRect(0.0F, this.viewHeight - this.halfThickness,
                    this.viewWidth, this.viewHeight, this.accentPaint);
        }
    }

    public void setBackground(Drawable background) {
        //nop 防止背景被修改
    }

    public void setBackgroundColor(int color) {
        //nop 防止背景被修改
    }

    public void setBackgroundResource(int resid) {
        //nop 防止背景被修改
    }

    public void setBackgroundDrawable(Drawable d) {
        //nop 防止背景被修改
    }
}
