package com.garrorix.app.ui.restaurant.detail;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.ui.custom.CollectButton;
import com.garrorix.app.ui.custom.FlowLayout;
import com.garrorix.app.ui.custom.ObservableScrollView;
import com.viewpagerindicator.LinePageIndicator;

public class RestaurantActivity$$ViewInjector {
  public static void inject(Finder finder, final RestaurantActivity target, Object source) {
    target.restaurantMainView = ((RestaurantMainView) finder.findRequiredView(source, 2131558729, "field 'mRestaurantMainView'"));
    target.restaurantContentView = ((RestaurantContentView) finder.findRequiredView(source, 2131558730, "field 'mRestaurantContentView'"));
    target.feedCollectButton = ((CollectButton) finder.findRequiredView(source, 2131558821, "field 'mFeedCollectButton'"));
    target.feedCollectButtonLayout = ((FrameLayout) finder.findRequiredView(source, 2131558596, "field 'mFeedCollectButtonLayout'"));
    target.viewpagerContainer = ((FrameLayout) finder.findRequiredView(source, 2131558713, "field 'mViewpagerContainer'"));
    target.rootView = ((FrameLayout) finder.findRequiredView(source, 2131558725, "field 'mRootView'"));
    target.viewpager = ((ViewPager) finder.findRequiredView(source, 2131558613, "field 'mViewpager'"));
    target.headerBackgroundBox = finder.findRequiredView(source, 2131558587, "field 'mHeaderBackgroundBox'");
    target.detailsContainer = ((ViewGroup) finder.findRequiredView(source, 2131558728, "field 'mDetailsContainer'"));
    target.headerBox = ((ViewGroup) finder.findRequiredView(source, 2131558586, "field 'mHeaderBox'"));
    target.indicator = ((LinePageIndicator) finder.findRequiredView(source, 2131558567, "field 'mIndicator'"));
    target.headerContentBox = ((ViewGroup) finder.findRequiredView(source, 2131558588, "field 'mHeaderContentBox'"));
    target.titleTextview = ((TextView) finder.findRequiredView(source, 2131558589, "field 'mTitleTextview'"));
    target.tagsLineBreakLayout = ((FlowLayout) finder.findRequiredView(source, 2131558731, "field 'mTagsLineBreakLayout'"));
    target.loadingView = finder.findRequiredView(source, 2131558416, "field 'mLoadingView'");
    target.netWorkEmptyView = finder.findRequiredView(source, 2131558597, "field 'mNetWorkEmptyView'");
    target.emptyView = finder.findRequiredView(source, 16908292, "field 'mEmptyView'");
    target.scrollView = ((ObservableScrollView) finder.findRequiredView(source, 2131558726, "field 'mScrollView'"));
    target.reConnectionButton = ((Button) finder.findRequiredView(source, 2131558602, "field 'mReConnectionButton'"));
    target.favLayout = finder.findRequiredView(source, 2131559193, "field 'mFavLayout'");
    target.favTextview = ((TextView) finder.findRequiredView(source, 2131559194, "field 'mFavTextview'"));
    target.toolbar = ((Toolbar) finder.findRequiredView(source, 2131558426, "field 'toolbar'"));
  }

  public static void reset(RestaurantActivity target) {
    target.restaurantMainView = null;
    target.restaurantContentView = null;
    target.feedCollectButton = null;
    target.feedCollectButtonLayout = null;
    target.viewpagerContainer = null;
    target.rootView = null;
    target.viewpager = null;
    target.headerBackgroundBox = null;
    target.detailsContainer = null;
    target.headerBox = null;
    target.indicator = null;
    target.headerContentBox = null;
    target.titleTextview = null;
    target.tagsLineBreakLayout = null;
    target.loadingView = null;
    target.netWorkEmptyView = null;
    target.emptyView = null;
    target.scrollView = null;
    target.reConnectionButton = null;
    target.favLayout = null;
    target.favTextview = null;
    target.toolbar = null;
  }
}
