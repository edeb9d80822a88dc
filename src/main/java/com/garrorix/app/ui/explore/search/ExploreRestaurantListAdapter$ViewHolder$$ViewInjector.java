/*
 * Connects each field of the restaurant list row holder to a view found by numeric id in a source,
 * and later clears those fields. inject looks up every view as required, passing a field
 * description for the finder's error message, then casts it to the field's declared type. reset
 * sets the same twenty-one fields to null so the holder drops its view references.
 * ButterKnife.inject in the holder's constructor leads to inject on this class.
 */
package com.garrorix.app.ui.explore.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ExploreRestaurantListAdapter$ViewHolder$$ViewInjector implements butterknife.ButterKnife.Injector<com.garrorix.app.ui.explore.search.ExploreRestaurantListAdapter.ViewHolder> {
  /**
   * One local view variable is reused for every lookup. Each lookup is required, so a layout
   * missing any of these ids fails the whole injection instead of leaving one field null.
   */
  public void inject(Finder finder, final com.garrorix.app.ui.explore.search.ExploreRestaurantListAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted string only names the field in the finder's failure message; the numeric id alone
    // selects the view.
    view = finder.findRequiredView(source, 2131558880, "field 'layout'");
    // The cast must match the view's real class, or injection fails with a ClassCastException.
    target.layout = (ViewGroup) view;
    view = finder.findRequiredView(source, 2131559078, "field 'imageLayout'");
    target.imageLayout = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, 2131559084, "field 'imageMoreLayout'");
    target.imageMoreLayout = (ViewGroup) view;
    view = finder.findRequiredView(source, 2131559085, "field 'imageMore'");
    target.imageMore = (ImageView) view;
    view = finder.findRequiredView(source, 2131559086, "field 'imageMoreButton'");
    target.imageMoreButton = (TextView) view;
    view = finder.findRequiredView(source, 2131559079, "field 'image1'");
    target.image1 = (ImageView) view;
    view = finder.findRequiredView(source, 2131559080, "field 'image2'");
    target.image2 = (ImageView) view;
    view = finder.findRequiredView(source, 2131559081, "field 'image3'");
    target.image3 = (ImageView) view;
    view = finder.findRequiredView(source, 2131559082, "field 'image4'");
    target.image4 = (ImageView) view;
    view = finder.findRequiredView(source, 2131559083, "field 'image5'");
    target.image5 = (ImageView) view;
    view = finder.findRequiredView(source, 2131559065, "field 'favImage'");
    target.favImage = (ImageView) view;
    view = finder.findRequiredView(source, 2131558507, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, 2131559068, "field 'enjoyTag'");
    target.enjoyTag = (ImageView) view;
    view = finder.findRequiredView(source, 2131559069, "field 'hotTag'");
    target.hotTag = (ImageView) view;
    view = finder.findRequiredView(source, 2131559070, "field 'waitTag'");
    target.waitTag = (ImageView) view;
    view = finder.findRequiredView(source, 2131559071, "field 'newTag'");
    target.newTag = (ImageView) view;
    view = finder.findRequiredView(source, 2131559073, "field 'food'");
    target.food = (TextView) view;
    view = finder.findRequiredView(source, 2131559074, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, 2131559066, "field 'distance'");
    target.distance = (TextView) view;
    view = finder.findRequiredView(source, 2131559076, "field 'tag'");
    target.tag = (ImageView) view;
    view = finder.findRequiredView(source, 2131559077, "field 'tagContent'");
    target.tagContent = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigned, in the same order. A holder must be injected again
   * before anything binds it.
   */
  public void reset(com.garrorix.app.ui.explore.search.ExploreRestaurantListAdapter.ViewHolder target) {
    target.layout = null;
    target.imageLayout = null;
    target.imageMoreLayout = null;
    target.imageMore = null;
    target.imageMoreButton = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.favImage = null;
    target.title = null;
    target.enjoyTag = null;
    target.hotTag = null;
    target.waitTag = null;
    target.newTag = null;
    target.food = null;
    target.price = null;
    target.distance = null;
    target.tag = null;
    target.tagContent = null;
  }
}
