/*
 * Image button that paints a filled shape behind its image and, while pressed, grows a translucent
 * outline around it. setPressed switches the fill to a slightly brighter color and runs an
 * ObjectAnimator on the animationProgress property, whose setter invalidates the view. onDraw
 * enlarges the outline by that progress. onSizeChanged caches the center and inner half sizes that
 * onDraw uses, and init reads the color and stroke width from CircleButton attributes before
 * creating the animator.
 */
package com.garrorix.app.ui.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.garrorix.app.R;

/**
 * @description:按钮,按下时增加阴影效果
 */
public class CircleButton extends ImageView {
    private Paint fillPaint;
    private int color = Color.BLACK;
    private Paint strokePaint;
    private int strokeWidth;
    int viewHeight;
    int viewWidth;
    int radius;
    private float animationProgress;
    private int innerRadius;
    private int innerHalfWidth;
    private int innerHalfHeight;
    private int pressedColor;
    private int centerX;
    private int centerY;
    private ObjectAnimator pressAnimator;

    public CircleButton(Context context) {
        super(context);
        init(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Just set the pressed state here to update the color.
     */
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The fill is recolored only once init has created the paint.
        if (fillPaint != null) {
            this.fillPaint.setColor(pressed ? this.pressedColor : this.color);
        }
        // Pressing animates outward from the current progress; releasing animates from the current
        // progress back to 0.
        if (pressed) {
            animatePress();
        } else {
            animateRelease();
        }
    }

    /**
     * 按住时绘制double矩形,增加阴影效果
     */
    protected void onDraw(Canvas canvas) {
        float f1 = this.innerRadius + this.animationProgress;
        // The outline's half sizes grow by the current progress. With width 100 and stroke 8,
        // innerHalfWidth is 38 and grows to 46 when pressed, so the rectangle spans 4 to 96 and
        // the 8 px stroke reaches 0 to 100.
        float f2 = this.innerHalfWidth + this.animationProgress;
        float f3 = this.innerHalfHeight + this.animationProgress;
        canvas.drawRect(this.centerX - f2, this.centerY - f3, this.centerX + f2, f3 + this.centerY, this.strokePaint);
        float f4 = this.radius - this.strokeWidth;
        float f5 = this.centerX - this.strokeWidth;
        float f6 = this.centerY - this.strokeWidth;
        // The fill spans strokeWidth in from each edge, 8 to 92 in the same example. It is drawn
        // after the outline, so it covers the outline's inner part.
        canvas.drawRect(this.centerX - f5, this.centerY - f6, this.centerX + f5, f6 + this.centerY, this.fillPaint);
        // The image is drawn last so it sits above both shapes.
        super.onDraw(canvas);
    }

    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        this.centerX = (width / 2);
        this.centerY = (height / 2);
        // The radius is half the shorter side, so 100 by 80 gives 40; the inner values then
        // subtract one and a half strokes, giving 40 - 8 - 4 = 28.
        this.radius = (Math.min(width, height) / 2);
        this.innerRadius = (this.radius - this.strokeWidth - this.strokeWidth / 2);
        this.innerHalfWidth = (this.centerX - this.strokeWidth - this.strokeWidth / 2);
        this.innerHalfHeight = (this.centerY - this.strokeWidth - this.strokeWidth / 2);
    }

    /**
     * Getter and setter for the animation progress property.
     */
    public float getAnimationProgress() {
        return this.animationProgress;
    }

    /**
     * ObjectAnimator calls this setter by the property name "animationProgress", so renaming it
     * stops the animation; invalidate redraws each animated value.
     */
    public void setAnimationProgress(float progress) {
        this.animationProgress = progress;
        invalidate();
    }

    /**
     * Default setter for the button color.
     */
    public void setColor(int color) {
        this.color = color;
        // The pressed color adds 10 to each RGB channel, capped at 255, and keeps the alpha; a red
        // of 250 becomes 255.
        this.pressedColor = adjustBrightness(color, 10);

        this.fillPaint.setColor(this.color);
        this.strokePaint.setColor(this.color);
        // setAlpha must follow setColor, since setColor also sets alpha; the outline is the same
        // color at alpha 75 of 255.
        this.strokePaint.setAlpha(75);

        invalidate();
    }

    private void animateRelease() {
        // Release starts from the current progress, so an unfinished press shrinks from where it
        // stopped.
        this.pressAnimator.setFloatValues(new float[]{this.animationProgress, 0});
        this.pressAnimator.start();
    }

    private void animatePress() {
        // Press starts from the current progress, so a quick re-press continues from where the
        // release left off.
        this.pressAnimator.setFloatValues(this.animationProgress, this.strokeWidth);
        this.pressAnimator.start();
    }

    private void init(Context context, AttributeSet attrs) {
        setFocusable(true);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setClickable(true);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Default stroke is 4 dp converted to pixels and truncated to an int.
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F,getResources().getDisplayMetrics());

        int i = -16777216;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
            // Index 0 is read as the color and index 1 as the stroke width, each falling back to
            // the default above.
            i = typedArray.getColor(0, -16777216);
            this.strokeWidth = (int) typedArray.getDimension(1, this.strokeWidth);
            typedArray.recycle();
        }
        // setColor writes to both paints, so it must run after they are created.
        setColor(i);
        this.strokePaint.setStrokeWidth(this.strokeWidth);

        int j = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The initial 0 to 0 values are placeholders; animatePress and animateRelease replace them
        // before each start.
        this.pressAnimator = ObjectAnimator.ofFloat(this, "animationProgress", new float[]{0.0F, 0.0F});
        this.pressAnimator.setDuration(j);
    }

    private int adjustBrightness(int color, int amount) {
        // Each channel is clamped at 255 so the brighter color never overflows; alpha stays as it
        // was.
        return Color.argb(Math.min(255, Color.alpha(color)), Math.min(255, amount + Color.red(color)), Math.min(255, amount + Color.green(color)), Math.min(255, amount + Color.blue(color)));
    }
}
