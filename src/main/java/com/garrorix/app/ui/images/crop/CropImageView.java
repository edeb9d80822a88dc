/*
 * The cropper view with one addition the crop screen asks for: setNeedCircleFrame(true) outlines
 * the circle inscribed in the crop window, for avatars that are shown round.
 */
package com.garrorix.app.ui.images.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.edmodo.cropper.cropwindow.edge.Edge;

public class CropImageView extends com.edmodo.cropper.CropImageView {

    /**
     * White, anti-aliased stroke paint, set up in the constructor; the circle is outlined and
     * never filled.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean needCircleFrame;

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * The stroke is 2dp in pixels, for example 6px at density 3. setWillNotDraw(false) makes sure
     * this view's drawing pass runs, so dispatchDraw can add the circle.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /**
     * Invalidates at once so the circle appears or disappears without waiting for a touch.
     */
    public void setNeedCircleFrame(boolean needCircleFrame) {
        this.needCircleFrame = needCircleFrame;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The crop window moves while it is dragged, so when the circle is on, each touch event
        // triggers a redraw that keeps the circle on the window; the parent's result is returned
        // unchanged.
        boolean handled = super.dispatchTouchEvent(event);
        if (needCircleFrame) {
            invalidate();
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The circle is drawn after the children, so it lies on top of the image and the crop
        // overlay.
        super.dispatchDraw(canvas);
        if (needCircleFrame) {
            // Edge coordinates are static values shared with the crop window. The circle is
            // centred in the window, with a radius of half the shorter side; a 300x200 window at
            // (10,20) gives a centre of (160,120) and a radius of 100.
            float left = Edge.LEFT.getCoordinate();
            float top = Edge.TOP.getCoordinate();
            float radius = Math.min(Edge.getWidth(), Edge.getHeight()) / 2;
            canvas.drawCircle(left + Edge.getWidth() / 2, top + Edge.getHeight() / 2, radius, circlePaint);
        }
    }
}
