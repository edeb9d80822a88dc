/*
 * Click listener that the view injector attaches to the header's detail layout; each click that
 * passes the debounce goes to onDetailClicked.
 */
package com.garrorix.app.ui.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LocalManDetailHeaderView$$ViewInjector$3 extends DebouncingOnClickListener {
   final LocalManDetailHeaderView headerView;

   LocalManDetailHeaderView$$ViewInjector$3(LocalManDetailHeaderView headerView) {
      this.headerView = headerView;
   }

   public void doClick(View view) {
      this.headerView.onDetailClicked(view);
   }
}
