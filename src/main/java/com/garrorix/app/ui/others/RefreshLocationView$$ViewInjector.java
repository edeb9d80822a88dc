/*
 * Binds the text and icon fields of RefreshLocationView by id and makes the icon call
 * onRefreshLocation when clicked; findRequiredView throws if an id is missing. reset sets both
 * fields back to null.
 */
package com.garrorix.app.ui.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RefreshLocationView$$ViewInjector implements ButterKnife.Injector<RefreshLocationView> {
  public void inject(ButterKnife.Finder paramFinder, RefreshLocationView paramRefreshLocationView, Object paramObject)
  {
    paramRefreshLocationView.locationText = ((TextView)paramFinder.findRequiredView(paramObject, 2131559137, "field 'locationText'"));
    View localView = paramFinder.findRequiredView(paramObject, 2131559136, "field 'loadingView' and method 'onRefreshLocation'");
    paramRefreshLocationView.loadingView = ((ImageView)localView);
    localView.setOnClickListener(new RefreshLocationView$$ViewInjector$1(paramRefreshLocationView));
  }
  
  public void reset(RefreshLocationView paramRefreshLocationView)
  {
    paramRefreshLocationView.locationText = null;
    paramRefreshLocationView.loadingView = null;
  }
}
