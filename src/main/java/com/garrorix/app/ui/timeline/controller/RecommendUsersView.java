/*
 * LinearLayout that serves as the timeline's slot-1 special view. Its controller callbacks do
 * nothing. shouldDisplayInList reports a private flag that starts false and is changed only by the
 * private setter. setAnimatedHeight lets a caller fix the measured height, and a value of -1
 * restores ordinary LinearLayout measurement.
 */
package com.garrorix.app.ui.timeline.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garrorix.app.ui.timeline.TimelineAdapter;

public class RecommendUsersView extends LinearLayout implements SpecialViewController {

    /**
     * -1 means no override; any other value becomes the measured height as is.
     */
    private int animatedHeight = -1;

    public RecommendUsersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecommendUsersView(Context context) {
        this(context, null);
    }

    public RecommendUsersView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setAdapter(TimelineAdapter adapter) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onGetView() {

    }

    @Override
    public int getPosition() {
        return 1;
    }

    public int getCandidatePosition() {
        return 1;
    }

    private boolean shouldDisplayInListFlag = false;

    @Override
    public boolean shouldDisplayInList() {
        return shouldDisplayInListFlag;
    }

    private void setShouldDisplayInList(boolean shouldDisplayInList) {
        shouldDisplayInListFlag = shouldDisplayInList;
    }

    @Override
    public void release() {

    }

    public void setAnimatedHeight(int animatedHeight) {
        this.animatedHeight = animatedHeight;
        // Re-measures so the new height takes effect on the next layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (animatedHeight == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // super.onMeasure is skipped here, so children are not measured on this path. For
            // example, a 720 px width spec with animatedHeight 200 measures this view as 720 by
            // 200.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), animatedHeight);
        }
    }

}
