/*
 * ButterKnife injector that binds the pager and its page indicator from the inflated layout by id,
 * and clears both fields on reset. findRequiredView fails when an id is missing from the source
 * view.
 */
package com.garrorix.app.ui.timeline.controller;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.viewpagerindicator.IconPageIndicator;

public class TimelineHeaderView$$ViewInjector implements ButterKnife.Injector<TimelineHeaderView> {
    public void inject(ButterKnife.Finder finder, final TimelineHeaderView target, Object source) {
        // The quoted field names are used only in the error that findRequiredView reports.
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.vp_viewpager, "field 'viewPager'");
        target.pageIndicator = (IconPageIndicator) finder.findRequiredView(source, R.id.cpi, "field 'pageIndicator'");
    }

    public void reset(TimelineHeaderView target) {
        target.viewPager = null;
        target.pageIndicator = null;
    }
}
