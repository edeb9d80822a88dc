/*
 * ButterKnife view injector that fills the fragment's five view fields from the inflated layout
 * and clears them on reset. findRequiredView fails if an id is missing from the layout; the quoted
 * field names are used only in that failure message.
 */
package com.garrorix.app.ui.notification.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garrorix.app.R;

public class NotificationListFragment$$ViewInjector implements butterknife.ButterKnife.Injector<NotificationListFragment> {
  public void inject(ButterKnife.Finder finder, final NotificationListFragment target, Object source) {
    target.listView = (ListView) finder.findRequiredView(source, R.id.lv_garrorix_listview, "field 'mGarrorixListview'");
    target.refreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipe_ptr_layout, "field 'mPtrLayout'");
    target.emptyContainer = (FrameLayout) finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyContainer'");
    target.errorContainer = (FrameLayout) finder.findRequiredView(source, R.id.error_container, "field 'mErrorContainer'");
    target.progressBar = finder.findRequiredView(source, R.id.pb_progressbar, "field 'mProgressbar'");
  }

  /**
   * Sets every bound field to null, so any code that reaches the views after reset must allow for
   * null.
   */
  public void reset(NotificationListFragment target) {
    target.listView = null;
    target.refreshLayout = null;
    target.emptyContainer = null;
    target.errorContainer = null;
    target.progressBar = null;
  }
}
