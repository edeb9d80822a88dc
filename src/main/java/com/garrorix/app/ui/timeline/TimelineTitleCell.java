/*
 * A RelativeLayout row holding a rounded title image, primary and secondary text and an action
 * button. The views are bound through ButterKnife once inflation finishes and are exposed through
 * read-only getters.
 */
package com.garrorix.app.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.RoundedImageView;

public class TimelineTitleCell extends RelativeLayout {

    RoundedImageView titleImageView;

    TextView primaryTextView;

    TextView secondaryTextView;

    Button actionButton;

    public TimelineTitleCell(Context context) {
        // The shorter constructors chain to the three-argument one, which passes -1 through as
        // defStyleAttr when none is given.
        this(context, null);
    }

    public TimelineTitleCell(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TimelineTitleCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until the children exist after inflation; the getters return null
        // before this point.
        ButterKnife.inject(this);
    }

    public RoundedImageView getTitleImageView() {
        return titleImageView;
    }

    public TextView getPrimaryTextView() {
        return primaryTextView;
    }

    public TextView getSecondaryTextView() {
        return secondaryTextView;
    }

    public Button getActionButton() {
        return actionButton;
    }
}
