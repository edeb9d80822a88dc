/*
 * Binds NotificationIndicator's count text and icon views by resource id, and clears both
 * references again in reset.
 */
package com.garrorix.app.ui.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NotificationIndicator$$ViewInjector implements ButterKnife.Injector<NotificationIndicator> {
  public void inject(ButterKnife.Finder finder, NotificationIndicator target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure.
    view = finder.findRequiredView(source, 2131559140, "field 'countView'");
    target.countView = (TextView) view;
    view = finder.findRequiredView(source, 2131558506, "field 'icon'");
    target.icon = (ImageView) view;
  }

  public void reset(NotificationIndicator target) {
    target.countView = null;
    target.icon = null;
  }
}
