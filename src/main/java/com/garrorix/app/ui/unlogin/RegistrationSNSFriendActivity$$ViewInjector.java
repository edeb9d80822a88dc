/*
 * Binds the list, the empty layout and the progress bar of RegistrationSNSFriendActivity by
 * resource id from the given source, and clears them again in reset.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class RegistrationSNSFriendActivity$$ViewInjector implements butterknife.ButterKnife.Injector<RegistrationSNSFriendActivity> {
  public void inject(Finder finder, final RegistrationSNSFriendActivity target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws if the id is missing, quoting the description string.
    view = finder.findRequiredView(source, 2131558714, "field 'mListView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, 2131558715, "field 'mEmptyLayout'");
    target.emptyLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131558416, "field 'mProgressBar'");
    target.progressBar = view;
  }

  /**
   * The three fields stay null after this until inject runs again.
   */
  public void reset(RegistrationSNSFriendActivity target) {
    target.listView = null;
    target.emptyLayout = null;
    target.progressBar = null;
  }
}
