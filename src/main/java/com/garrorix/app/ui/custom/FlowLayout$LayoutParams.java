/*
 * Layout params of a FlowLayout child: the horizontal gap after the child and the vertical gap
 * below its row, in pixels.
 */
package com.garrorix.app.ui.custom;

import android.view.ViewGroup;

public class FlowLayout$LayoutParams extends ViewGroup.LayoutParams {

    public final int horizontalSpacing;
    public final int verticalSpacing;

    public FlowLayout$LayoutParams(int horizontalSpacing, int verticalSpacing) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
}
