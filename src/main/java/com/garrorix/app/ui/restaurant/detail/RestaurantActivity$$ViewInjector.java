/*
 * Binds the views RestaurantActivity marks with @InjectView (written by hand as the annotation
 * processor does not run in this build).
 */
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

/**
 * Implements ButterKnife's Injector contract for RestaurantActivity: inject fills each view field
 * from the layout and reset clears the same fields, so a field added to one method needs a
 * matching line in the other.
 */
public class RestaurantActivity$$ViewInjector implements butterknife.ButterKnife.Injector<RestaurantActivity> {
  /**
   * Each id is looked up through the finder against source and cast to the field's type;
   * findRequiredView fails when an id is absent and puts the quoted field description in its
   * message, so a missing view surfaces here rather than as a later null, and a cast throws if the
   * layout declares another view class for that id.
   */
  public void inject(Finder finder, final RestaurantActivity target, Object source) {
    target.mainView = (RestaurantMainView) finder.findRequiredView(source, com.garrorix.app.R.id.restaurant_main_view, "field 'mainView'");
    target.contentView = (RestaurantContentView) finder.findRequiredView(source, com.garrorix.app.R.id.restaurant_content_view, "field 'contentView'");
    target.collectButton = (CollectButton) finder.findRequiredView(source, com.garrorix.app.R.id.collect_button, "field 'collectButton'");
    target.titleContainer = (FrameLayout) finder.findRequiredView(source, com.garrorix.app.R.id.title_container_layout, "field 'titleContainer'");
    target.coverContainer = (FrameLayout) finder.findRequiredView(source, com.garrorix.app.R.id.image_container_layout, "field 'coverContainer'");
    target.coverFrame = (FrameLayout) finder.findRequiredView(source, com.garrorix.app.R.id.frame_layout, "field 'coverFrame'");
    target.photoPager = (ViewPager) finder.findRequiredView(source, com.garrorix.app.R.id.image_view_pager, "field 'photoPager'");
    // backgroundView, progressView, emptyView, errorView and footerView are stored as plain View
    // without a cast, so any view type in the layout is accepted for those ids.
    target.backgroundView = finder.findRequiredView(source, com.garrorix.app.R.id.background_layout, "field 'backgroundView'");
    // Field names and ids do not match here and below (contentLayout from black, headerLayer from
    // spacer, headerContainer from info_layout), so find a field's view by the id on its line, not
    // by its name.
    target.contentLayout = (ViewGroup) finder.findRequiredView(source, com.garrorix.app.R.id.black, "field 'contentLayout'");
    target.headerLayer = (ViewGroup) finder.findRequiredView(source, com.garrorix.app.R.id.spacer, "field 'headerLayer'");
    target.pageIndicator = (LinePageIndicator) finder.findRequiredView(source, com.garrorix.app.R.id.indicator, "field 'pageIndicator'");
    target.headerContainer = (ViewGroup) finder.findRequiredView(source, com.garrorix.app.R.id.info_layout, "field 'headerContainer'");
    target.nameText = (TextView) finder.findRequiredView(source, com.garrorix.app.R.id.restaurant_name_text_view, "field 'nameText'");
    target.tagLayout = (FlowLayout) finder.findRequiredView(source, com.garrorix.app.R.id.flowlayout_tag, "field 'tagLayout'");
    target.progressView = finder.findRequiredView(source, com.garrorix.app.R.id.progress_view, "field 'progressView'");
    target.emptyView = finder.findRequiredView(source, com.garrorix.app.R.id.empty_view, "field 'emptyView'");
    target.errorView = finder.findRequiredView(source, com.garrorix.app.R.id.error_view, "field 'errorView'");
    target.scrollView = (ObservableScrollView) finder.findRequiredView(source, com.garrorix.app.R.id.scroll_view, "field 'scrollView'");
    target.footerView = finder.findRequiredView(source, com.garrorix.app.R.id.button_container, "field 'footerView'");
    target.reloadButton = (Button) finder.findRequiredView(source, com.garrorix.app.R.id.reload_button, "field 'reloadButton'");
    target.titleText = (TextView) finder.findRequiredView(source, com.garrorix.app.R.id.restaurant_title_textView, "field 'titleText'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, com.garrorix.app.R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity holds no view references
   * after reset and must be injected again before these fields are used.
   */
  public void reset(RestaurantActivity target) {
    target.mainView = null;
    target.contentView = null;
    target.collectButton = null;
    target.titleContainer = null;
    target.coverContainer = null;
    target.coverFrame = null;
    target.photoPager = null;
    target.backgroundView = null;
    target.contentLayout = null;
    target.headerLayer = null;
    target.pageIndicator = null;
    target.headerContainer = null;
    target.nameText = null;
    target.tagLayout = null;
    target.progressView = null;
    target.emptyView = null;
    target.errorView = null;
    target.scrollView = null;
    target.footerView = null;
    target.reloadButton = null;
    target.titleText = null;
    target.toolbar = null;
  }
}
