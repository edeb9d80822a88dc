/*
 * Stand-in for FadingActionBar's ParallaxListView (com.manuelpeinado.fadingactionbar, not served
 * in its appcompat form): a ListView whose parallaxed header, while it is the top row, scrolls at
 * half the list's speed.
 */
package com.manuelpeinado.fadingactionbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ParallaxListView extends ListView {

    private View parallaxedHeader;

    public ParallaxListView(Context context) {
        super(context);
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addParallaxedHeaderView(View view) {
        parallaxedHeader = view;
        addHeaderView(view);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        applyParallax();
        super.dispatchDraw(canvas);
    }

    private void applyParallax() {
        if (parallaxedHeader != null && getChildCount() > 0 && getChildAt(0) == parallaxedHeader) {
            parallaxedHeader.setTranslationY(-parallaxedHeader.getTop() / 2f);
        }
    }
}
