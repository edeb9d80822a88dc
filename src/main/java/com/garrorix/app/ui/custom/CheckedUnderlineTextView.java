/*
 * CheckedTextView that draws an underline drawable across its bottom edge. The height and drawable
 * come from UnderlineTextView style attributes or from the setters. The height is reserved as
 * extra bottom padding so text does not overlap the line, and onDraw paints the drawable into that
 * strip after the text.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.garrorix.app.R;

public class CheckedUnderlineTextView extends CheckedTextView {
    private Drawable underlineDrawable;
    private int underlineHeight = 0;

    public CheckedUnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public CheckedUnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        applyAttributes(attrs, defStyle);
    }

    private void applyAttributes(AttributeSet attrs, int defStyle) {
        // Index 0 is read as the underline height and index 1 as the drawable; each is applied
        // only if the attribute is present.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.UnderlineTextView, defStyle, 0);
        try {
            if (typedArray.hasValue(0)) {
                setUnderlineHeight(typedArray
                        .getDimensionPixelOffset(0, 0));
            }
            if (typedArray.hasValue(1)) {
                this.underlineDrawable = typedArray
                        .getDrawable(1);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }
    }

    public void setUnderlineHeight(int height) {
        // Negative heights clamp to 0, and an unchanged height leaves the padding alone.
        if (height < 0) {
            height = 0;
        }
        if (height != this.underlineHeight) {
            int basePaddingBottom = getPaddingBottom() - this.underlineHeight;
            this.underlineHeight = height;
            // This call goes through the setPadding override below, which adds underlineHeight
            // to the base padding: a base bottom padding of 10 with height 4 becomes 10 + 4 = 14.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    basePaddingBottom);
        }
    }

    public void setUnderlineColor(int color) {
        setUnderlineDrawable(new ColorDrawable(color));
    }

    public void setUnderlineDrawable(Drawable drawable) {
        // Null is rejected rather than clearing the line; the underline is absent only when no
        // drawable was ever given.
        if (drawable == null) {
            throw new NullPointerException("underline drawable can't be null");
        }
        this.underlineDrawable = drawable;
        //底部的绘制区域由onDraw绘制函数指定
        invalidate();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // Every padding change, including ones made by the framework, gets the underline height
        // added to the bottom.
        super.setPadding(left, top, right, bottom
                + this.underlineHeight);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no drawable set, nothing is drawn, though the padding is still reserved.
        if (this.underlineDrawable != null) {
            // Bounds are set on every draw so the strip follows size changes: the bottom
            // underlineHeight pixels across the full width.
            this.underlineDrawable.setBounds(0, getHeight()
                    - this.underlineHeight, getWidth(), getHeight());
            this.underlineDrawable.draw(canvas);
        }
    }
}
