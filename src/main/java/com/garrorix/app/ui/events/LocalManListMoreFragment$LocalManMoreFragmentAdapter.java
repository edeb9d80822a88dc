/*
 * Pager adapter for the list-more screen. Page 0 is a feed list and any other page is a user list,
 * each given the parent's activity id as an argument, and the titles come from the parent's static
 * tab titles.
 */
package com.garrorix.app.ui.events;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;

class LocalManListMoreFragment$LocalManMoreFragmentAdapter extends FragmentStatePagerAdapter {
   final LocalManListMoreFragment fragment;

   public LocalManListMoreFragment$LocalManMoreFragmentAdapter(LocalManListMoreFragment fragment, FragmentManager manager) {
      super(manager);
      this.fragment = fragment;
   }

   /**
    * The page count follows tabTitles, so there are two pages with the current titles.
    */
   public int getCount() {
      return LocalManListMoreFragment.tabTitles.length;
   }

   public Fragment getItem(int position) {
      Object item;
      // activityId must already be set by onAttach, since its longValue is read here.
      if(position == 0) {
         item = new LocalManMoreFeedFragment();
         Bundle feedArgs = new Bundle();
         feedArgs.putLong("key_activity_id", this.fragment.activityId.longValue());
         ((Fragment)item).setArguments(feedArgs);
      } else {
         item = new LocalManMoreUserFragment();
         Bundle userArgs = new Bundle();
         userArgs.putLong("key_activity_id", this.fragment.activityId.longValue());
         ((Fragment)item).setArguments(userArgs);
      }

      return (Fragment)item;
   }

   public CharSequence getPageTitle(int position) {
      return LocalManListMoreFragment.tabTitles[position];
   }
}
