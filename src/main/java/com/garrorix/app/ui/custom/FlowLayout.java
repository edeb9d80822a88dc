/*
 * Lays its children out left to right and wraps to a new row when the next child does not fit.
 * Each child's FlowLayout$LayoutParams gives the gap after it and below its row.
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Measure and layout run the same wrapping pass, so a change to one must be matched in the other
 * or children will be placed differently from how they were measured.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Room for children inside the padding.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        boolean unboundedWidth = widthMode == MeasureSpec.UNSPECIFIED;
        // With a bounded width each child may be at most the inner width; with an unbounded width
        // children take their natural size and rows never wrap.
        int childWidthSpec = unboundedWidth
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int maxRight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth();
            // Wraps only when the row already has a child, so a child wider than the row sits
            // alone on its own row. Example: inner width 300, children 120 wide with gap 10: the
            // first sits at 0, the second at 130 ends at 250, the third at 260 would end at 380
            // and wraps.
            if (!unboundedWidth && x > getPaddingLeft() && x + childWidth > getPaddingLeft() + width) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // A row is as tall as the largest child height plus vertical gap among its children.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.verticalSpacing);
            // Right edges exclude the trailing gap, so an unbounded width is exactly the widest
            // row plus padding.
            maxRight = Math.max(maxRight, x + childWidth);
            x += childWidth + lp.horizontalSpacing;
        }

        // A bounded width takes the full spec size, even in AT_MOST mode, rather than the widest
        // row.
        int measuredWidth = unboundedWidth ? maxRight + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        // The last row's vertical gap counts toward the content height.
        int contentHeight = y + rowHeight + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight;
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(contentHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            measuredHeight = contentHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FlowLayout$LayoutParams lp = (FlowLayout$LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same wrap test as in onMeasure, against the final width less right padding.
            if (x > getPaddingLeft() && x + childWidth > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            // Children keep their measured size; the gaps only move the next child.
            child.layout(x, y, x + childWidth, y + childHeight);
            rowHeight = Math.max(rowHeight, childHeight + lp.verticalSpacing);
            x += childWidth + lp.horizontalSpacing;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Default, XML-inflated and converted params all get a 1-pixel gap each way; XML
        // attributes are not read.
        return new FlowLayout$LayoutParams(1, 1);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayout$LayoutParams(1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayout$LayoutParams(1, 1);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes the view system convert them through generateLayoutParams,
        // which the casts in onMeasure and onLayout rely on.
        return p instanceof FlowLayout$LayoutParams;
    }
}
