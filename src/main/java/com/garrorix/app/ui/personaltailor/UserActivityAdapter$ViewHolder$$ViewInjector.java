/*
 * Binds a list row's image and two text views into its ViewHolder by ID, and nulls them in reset;
 * findRequiredView fails if the row layout lacks any of these IDs.
 */
package com.garrorix.app.ui.personaltailor;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.ui.personaltailor.transformation.CustomImageView;

public class UserActivityAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<UserActivityAdapter.ViewHolder>
{
  public void inject(ButterKnife.Finder finder, UserActivityAdapter.ViewHolder holder, Object source)
  {
    // The view is cast to CustomImageView, so the row layout must use that view class for this ID.
    holder.headerImageView = ((CustomImageView)finder.findRequiredView(source, 2131559036, "field 'headerImageView'"));
    holder.titleView = ((TextView)finder.findRequiredView(source, 2131559037, "field 'titleView'"));
    holder.remainingTimeView = ((TextView)finder.findRequiredView(source, 2131559038, "field 'remainingTimeView'"));
  }

  public void reset(UserActivityAdapter.ViewHolder holder)
  {
    holder.headerImageView = null;
    holder.titleView = null;
    holder.remainingTimeView = null;
  }
}
