/*
 * Bus event naming the tab the header selected; the header posts index 0 for the feed tab and 1
 * for the user tab.
 */
package com.garrorix.app.ui.events;

public class LocalManDetailHeaderView$LocalManTabChange {
   final LocalManDetailHeaderView headerView;
   int tabIndex;


   public LocalManDetailHeaderView$LocalManTabChange(LocalManDetailHeaderView headerView, int tabIndex) {
      this.headerView = headerView;
      this.tabIndex = tabIndex;
   }

   public int getTabIndex() {
      return this.tabIndex;
   }
}
