/*
 * Binds MyCollectListFragment's tab strip and pager from the R.id.pager_title_strip and R.id.pager
 * views, failing through findRequiredView if either is absent; reset nulls both so the fragment
 * holds no views after destroy.
 */
package com.garrorix.app.ui.collect;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.custom.PagerSlidingTabStrip;

public class MyCollectListFragment$$ViewInjector implements butterknife.ButterKnife.Injector<MyCollectListFragment> {
  public void inject(ButterKnife.Finder finder, final MyCollectListFragment target, Object source) {
    target.tabStrip = (PagerSlidingTabStrip) finder.findRequiredView(source, R.id.pager_title_strip, "field 'pagerSlidingTabStrip'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
  }

  public void reset(MyCollectListFragment target) {
    target.tabStrip = null;
    target.viewPager = null;
  }
}
