/*
 * Binds the twelve child views of a timeline row to the fields of TimelineViewBinder.ViewHolder.
 * inject looks up each id under the source view and casts the result to the field's type. reset
 * nulls the same fields, so the holder no longer keeps the views. Every lookup is required, so a
 * row missing any id fails inside inject instead of leaving a null field. Both layouts that
 * TimelineViewBinder inflates pass through here, so each must contain all twelve ids, including
 * the image view.
 */
package com.garrorix.app.ui.timeline.controller;

import butterknife.ButterKnife;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.garrorix.app.R;
import com.garrorix.app.ui.timeline.TimelineImageView;

public class TimelineViewBinder$ViewHolder$$ViewInjector implements ButterKnife.Injector<TimelineViewBinder.ViewHolder> {
  public void inject(Finder finder, final TimelineViewBinder.ViewHolder target, Object source) {
    View view;
    // The third argument only names the field in the failure raised when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.profile, "field 'profileLayout'");
    target.profileLayout = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.card_view, "field 'feedContendView'");
    target.feedContentView = view;
    view = finder.findRequiredView(source, R.id.img, "field 'image'");
    // The view at R.id.img must be a TimelineImageView; any other view class there makes this cast
    // throw ClassCastException.
    target.image = (TimelineImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.avatar_view, "field 'avatarView'");
    target.avatarView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.primary, "field 'primaryTextView'");
    target.primaryTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.secondary, "field 'secondaryTextView'");
    target.secondaryTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.feed_action_button, "field 'actionButton'");
    target.actionButton = (Button) view;
    view = finder.findRequiredView(source, R.id.content, "field 'contentView'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shared_info, "field 'sharedInfoView'");
    target.sharedInfoView = (TextView) view;
    view = finder.findRequiredView(source, R.id.rating_levels, "field 'rateLevelContainer'");
    target.rateLevelContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.enjoy_image_view, "field 'enjoyView'");
    target.enjoyView = (TextView) view;
  }

  public void reset(TimelineViewBinder.ViewHolder target) {
    // Clears exactly the fields that inject set, so none of the row's views stay reachable through
    // the holder.
    target.profileLayout = null;
    target.feedContentView = null;
    target.image = null;
    target.titleView = null;
    target.avatarView = null;
    target.primaryTextView = null;
    target.secondaryTextView = null;
    target.actionButton = null;
    target.contentView = null;
    target.sharedInfoView = null;
    target.rateLevelContainer = null;
    target.enjoyView = null;
  }
}
