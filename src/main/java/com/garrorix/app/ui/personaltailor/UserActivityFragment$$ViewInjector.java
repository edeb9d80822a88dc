/*
 * Binds the fragment's list, empty-state text, swipe-to-refresh container and progress view by ID,
 * and nulls them again in reset. reset runs from onDestroyView, which is why stopRefreshing checks
 * listViewContainer for null.
 */
package com.garrorix.app.ui.personaltailor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserActivityFragment$$ViewInjector implements ButterKnife.Injector<UserActivityFragment>
{
  public void inject(ButterKnife.Finder finder, UserActivityFragment fragment, Object source)
  {
    fragment.listView = ((ListView)finder.findRequiredView(source, 16908298, "field 'listView'"));
    fragment.emptyView = ((TextView)finder.findRequiredView(source, 16908292, "field 'emptyView'"));
    fragment.listViewContainer = ((SwipeRefreshLayout)finder.findRequiredView(source, 2131558914, "field 'listViewContainer'"));
    // progressBar is kept as a plain View, so no cast is needed and any view type works at this
    // ID.
    fragment.progressBar = finder.findRequiredView(source, 2131558912, "field 'progressBar'");
  }

  public void reset(UserActivityFragment fragment)
  {
    fragment.listView = null;
    fragment.emptyView = null;
    fragment.listViewContainer = null;
    fragment.progressBar = null;
  }
}
