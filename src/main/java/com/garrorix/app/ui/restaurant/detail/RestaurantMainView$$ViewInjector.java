/*
 * Binds RestaurantMainView's child views by resource id and wires their clicks. inject runs from
 * ButterKnife.inject in onFinishInflate, and reset clears the same fields. Every lookup is
 * required, so a missing id fails with the quoted description. The address, phone and more rows
 * each get a debounced listener that calls back into the view.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garrorix.app.ui.custom.FlowLayout;
import com.garrorix.app.ui.feed.detail.LikeView;

public class RestaurantMainView$$ViewInjector implements butterknife.ButterKnife.Injector<RestaurantMainView> {
  public void inject(ButterKnife.Finder finder, final RestaurantMainView target, Object source)
  {
    // The quoted names only label a missing-view failure; they differ from the target field names.
    target.tagMarginBottomView = finder.findRequiredView(source, 2131559183, "field 'mTagMarginBottomView'");
    target.tagMarginBottomLine = finder.findRequiredView(source, 2131559184, "field 'mTagMarginBottomLine'");
    target.timeTextView = ((TextView)finder.findRequiredView(source, 2131559192, "field 'mTimeTextView'"));
    target.mapImageView = ((ImageView)finder.findRequiredView(source, 2131559186, "field 'mMapImageView'"));
    target.phoneTextView = ((TextView)finder.findRequiredView(source, 2131559189, "field 'mPhontTextView'"));
    target.addressTextView = ((TextView)finder.findRequiredView(source, 2131559187, "field 'mTextViewAddress'"));
    target.tagFlowLayout = ((FlowLayout)finder.findRequiredView(source, 2131559067, "field 'mTagFlowLayout'"));
    // Taps on the address row open the map screen through openMap.
    target.addressContainer = finder.findRequiredView(source, 2131559185, "field 'mAddressContainer' and method 'onClickAddress'");
    target.addressContainer.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.openMap(view);
      }
    });
    // Taps on the phone row go to callPhone, which builds its number list from phoneTextView's
    // text.
    ViewGroup phoneLayout = (ViewGroup)finder.findRequiredView(source, 2131559188, "field 'mPhontLayout' and method 'makeCall'");
    target.phoneLayout = phoneLayout;
    phoneLayout.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.callPhone(view);
      }
    });
    target.timeLayout = ((ViewGroup)finder.findRequiredView(source, 2131559191, "field 'mTimeLayout'"));
    target.favLayout = finder.findRequiredView(source, 2131559193, "field 'mFavLayout'");
    target.favTextView = ((TextView)finder.findRequiredView(source, 2131559194, "field 'mFavTextview'"));
    // Tapping the more row itself collapses it back into the separate hours and favourite rows.
    View moreLayout = finder.findRequiredView(source, 2131559195, "field 'mMoreLayout' and method 'showMoreLayout'");
    target.moreLayout = moreLayout;
    moreLayout.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.hideMoreLayout();
      }
    });
    // This is the view whose height hideMoreLayout animates.
    target.flowLayout = finder.findRequiredView(source, 2131559190, "field 'mFlowLayout'");
    target.shareButton = ((LikeView)finder.findRequiredView(source, 2131559115, "field 'mShareButton'"));
    target.postButton = ((LikeView)finder.findRequiredView(source, 2131559197, "field 'mPostButton'"));
    // The deal section, and the container that bindRestaurant fills with deal cells.
    target.enjoyItemsLayout = ((ViewGroup)finder.findRequiredView(source, 2131559198, "field 'restaurantDetailEnjoyItemsLayout'"));
    target.enjoyItemsCellLayout = ((ViewGroup)finder.findRequiredView(source, 2131559199, "field 'restaurantDetailEnjoyItemsCellLayout'"));
  }

  /**
   * Nulls every field that inject set; the click listeners stay on the views.
   */
  public void reset(RestaurantMainView target)
  {
    target.tagMarginBottomView = null;
    target.tagMarginBottomLine = null;
    target.timeTextView = null;
    target.mapImageView = null;
    target.phoneTextView = null;
    target.addressTextView = null;
    target.tagFlowLayout = null;
    target.addressContainer = null;
    target.phoneLayout = null;
    target.timeLayout = null;
    target.favLayout = null;
    target.favTextView = null;
    target.moreLayout = null;
    target.flowLayout = null;
    target.shareButton = null;
    target.postButton = null;
    target.enjoyItemsLayout = null;
    target.enjoyItemsCellLayout = null;
  }
}
