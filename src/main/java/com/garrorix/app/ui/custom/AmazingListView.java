/*
 * ListView with a pinned section header: the header view set with setPinnedHeaderView is drawn at
 * the top of the list for the section of the first visible row and is pushed up by the next
 * section's start. The AmazingAdapter tells the row type (getSectionRowType) and binds the header
 * (bindSection) each time the list scrolls (configureHeaderView).
 */
package com.garrorix.app.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Draws the pinned header itself: it is measured, laid out and drawn by this list and is never
 * added to it as a child here.
 */
public class AmazingListView extends ListView {

    private static final int MAX_ALPHA = 255;

    private View headerView;
    /**
     * Set by configureHeaderView; dispatchDraw draws the header only while it is true.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;
    private AmazingAdapter adapter;

    public AmazingListView(Context context) {
        super(context);
    }

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmazingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Only an AmazingAdapter drives the header; it is also installed as the scroll listener,
        // replacing any listener set before.
        this.adapter = adapter instanceof AmazingAdapter ? (AmazingAdapter) adapter : null;
        if (this.adapter != null) {
            setOnScrollListener(this.adapter);
        }
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs so its size is known before onLayout places it.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Placed at the list's top-left using the size measured in onMeasure.
            headerView.layout(0, 0, headerWidth, headerHeight);
            // Each layout pass rebinds the header for the first visible row.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        // Row type 0 hides the header, 1 shows it fully opaque at the top, and 2 slides it up and
        // fades it as the first row's bottom edge passes under it.
        switch (adapter.getSectionRowType(position)) {
            case 0:
                headerVisible = false;
                break;
            case 1:
                adapter.bindSection(headerView, position, MAX_ALPHA);
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case 2:
                View firstView = getChildAt(0);
                // No rows are laid out yet, so the header keeps its last state.
                if (firstView == null) {
                    break;
                }
                int bottom = firstView.getBottom();
                int height = headerView.getHeight();
                int y;
                int alpha;
                if (bottom < height) {
                    // Example: header height 40 and first row bottom 30 give y = -10 and alpha 255
                    // * 30 / 40 = 191.
                    y = bottom - height;
                    alpha = MAX_ALPHA * (height + y) / height;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                adapter.bindSection(headerView, position, alpha);
                // Lays the header out again only when its offset changed.
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows so the header covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
