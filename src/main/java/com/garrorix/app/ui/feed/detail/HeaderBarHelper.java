/*
 * Positions a collapsing header over a ParallaxListView. layoutHeaders measures the views and
 * sizes the cover, pager, shadow and scaled view. onScrolled then moves a sticky container and
 * title bar with the list and stretches the scaled view. The list's scroll offset is estimated
 * from cached row heights, because the list only reports where its visible children sit. setViews
 * must run first, and layoutHeaders must run after layout and before scrolling, since onScrolled
 * reads the heights it stores and those are zero until then.
 */
package com.garrorix.app.ui.feed.detail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.manuelpeinado.fadingactionbar.view.ParallaxListView;
import com.garrorix.app.GarrorixApp;

import java.util.Dictionary;
import java.util.Hashtable;

public class HeaderBarHelper {

    /**
     * Row height last seen for each adapter position while that row was first visible; getScrollY
     * sums these to rebuild the offset of rows that have scrolled away.
     */
    private Dictionary<Integer , Integer> pageHeights = new Hashtable<Integer, Integer>();

    private ViewPager viewPager;
    private Activity activity;

    private ViewGroup headerContainer;
    private ViewGroup contentContainer;

    private View shadowView;
    private View coverView;
    private View toolbarView;
    private View scaledView;
    private ViewGroup stickyContainer;
    private int baseHeight;
    private int maxHeight;
    private int containerHeight;
    private boolean wideCover;
    private ParallaxListView listView;
    /**
     * Notified at the start of every onScrolled, before any header movement.
     */
    FeedDetailBottomHelper bottomHelper;
    private FrameLayout titleBar;
    private int titleBarHeight;

    public void setViews(Activity activity, View coverView, View toolbarView, ViewPager viewPager, View scaledView, ViewGroup headerContainer, ViewGroup contentContainer,
                         View shadowView, ViewGroup stickyContainer, ParallaxListView listView, FrameLayout titleBar) {
        this.coverView = coverView;
        this.toolbarView = toolbarView;
        this.viewPager = viewPager;
        this.scaledView = scaledView;
        this.activity = activity;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.shadowView = shadowView;
        this.stickyContainer = stickyContainer;
        this.listView = listView;
        this.titleBar = titleBar;
    }

    public void setWideCover(boolean wideCover)
    {
        this.wideCover = wideCover;
    }

    /**
     * Whether the previous onScrolled left the scaled view stretched; for a wide cover the scale
     * animation starts only when this changes, not on every scroll event.
     */
    private boolean expanded;

    public void onScrolled() {
        if (getActivity() != null) {
            int scrollY = getScrollY();
            if (bottomHelper != null) {
                bottomHelper.onScroll();
            }

            // The sticky container follows the cover's bottom edge, maxHeight - scrollY, until
            // that edge reaches baseHeight, then stays pinned there. With baseHeight 100 and
            // maxHeight 400, scrollY 120 gives 280, and scrollY 300 or more gives 100, so the two
            // branches meet without a jump.
            int distanceToTop = Math.max(maxHeight, baseHeight+scrollY);
            //set sticky_container connect to the cover image
            if (baseHeight+scrollY < distanceToTop) {
                // Zero-duration animators apply the translation at once. The title bar is placed
                // containerHeight below the container's top minus half its own height, so it
                // straddles the container's bottom edge.
                ObjectAnimator.ofFloat(stickyContainer, "translationY", stickyContainer.getTranslationY(), distanceToTop - scrollY)
                        .setDuration(0).start();
                ObjectAnimator.ofFloat(titleBar, "translationY", titleBar.getTranslationY(), distanceToTop - scrollY + containerHeight - titleBarHeight/2)
                        .setDuration(0).start();
            }else{
                stickyContainer.setTranslationY(baseHeight);
                titleBar.setTranslationY(baseHeight+containerHeight - titleBarHeight/2);
            }
            scaledView.setPivotY(containerHeight);
            // With baseHeight 100 and containerHeight 50, detectHeight is 150 and the stretched
            // scale is (50 + 150 + 1) / 50 = 4.02; the pivot is the bottom edge, so the view grows
            // upward. A non-wide cover is always stretched, while a wide one with maxHeight 400
            // stretches only once scrollY passes 250.
            int detectHeight = (int)(baseHeight * 1.5F);
            boolean wideCoverNeedScaleUp = !wideCover || scrollY > (maxHeight - detectHeight);
            float scale = !wideCoverNeedScaleUp ? 1.0F : 1.0F * (containerHeight + detectHeight + 1) / containerHeight;
            if (!wideCover) {
                scaledView.setScaleY(scale);
            } else {
                if (expanded != wideCoverNeedScaleUp) {
                    scaledView.animate().scaleY(scale).setInterpolator(new DecelerateInterpolator(2)).setDuration(250).start();
                }
            }
            expanded = wideCoverNeedScaleUp;
        }

    }

    /**
     * The offset is how far the first visible row sits above the list top plus the cached heights
     * of all earlier positions. For example, first visible position 2 with top -30 and cached
     * heights 400 and 120 gives 550. Positions never seen as first add nothing, and a list with no
     * children returns 0.
     */
    private int getScrollY() {
        int top = 0;
        View c = this.listView.getChildAt(0);

        if (c != null) {
            top = -c.getTop();

            pageHeights.put(this.listView.getFirstVisiblePosition(), c.getHeight());
            for(int i=0;i< this.listView.getFirstVisiblePosition();++i){
                if(pageHeights.get(i) != null){
                    top += pageHeights.get(i);
                }
            }
        }
        return top;
    }

    public void layoutHeaders() {
        titleBarHeight = this.titleBar.getHeight();
        // The lowest point the sticky container is pinned at: action bar height less the header
        // container's top padding.
        baseHeight = GarrorixApp.get(getActivity()).getActionBarHeight() - headerContainer.getPaddingTop();
        this.containerHeight = headerContainer.getHeight();
        maxHeight = baseHeight;

        //base on layout
        if (wideCover) {
            // A wide cover is width / 1.5 tall, capped at two thirds of the content container.
            // Width 1080 gives 720, but a 900-pixel content container caps it at 600.
            maxHeight = (int) (coverView.getWidth() / 1.5F);
            maxHeight = Math.min(maxHeight, contentContainer.getHeight() * 2 / 3);
        }

        // Each view gets new LayoutParams only when its height differs, so repeated calls don't
        // request layout needlessly. An exception, such as a view with no layout params yet or a
        // null scaledView, is printed and skips the rest of the block, but the list reset below
        // still runs.
        try {
            if (viewPager != null) {
                ViewGroup.LayoutParams top = viewPager.getLayoutParams();
                if (top.height != maxHeight) {
                    top.height = maxHeight;
                    viewPager.setLayoutParams(top);
                }
            }
            int height = this.containerHeight;
            if (shadowView != null) {
                ViewGroup.LayoutParams params = this.shadowView.getLayoutParams();
                if (params.height != height) {
                    params.height = height;
                    this.shadowView.setLayoutParams(params);
                }
            }
            if (coverView != null) {
                ViewGroup.LayoutParams articleHeadLayoutParams = this.coverView.getLayoutParams();
                if(articleHeadLayoutParams.height != maxHeight){
                    articleHeadLayoutParams.height = maxHeight;
                    this.coverView.setLayoutParams(articleHeadLayoutParams);
                }
            }
            ViewGroup.LayoutParams scaledParams = scaledView.getLayoutParams();
            if (scaledParams.height != containerHeight) {
                scaledParams.height = containerHeight;
                scaledView.setLayoutParams(scaledParams);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Scrolls the list's own content back to the origin after resizing.
        listView.scrollTo(0, 0);
    }


    private Activity getActivity() {
        return activity;
    }
}
