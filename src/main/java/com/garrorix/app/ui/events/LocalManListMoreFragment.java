/*
 * Two-tab screen that pages between a feed list and a user list for one activity. onAttach reads
 * the activity id, the start tab and an optional title from the arguments. onViewCreated then
 * builds the pager adapter, links the tab strip and opens the requested tab.
 */
package com.garrorix.app.ui.events;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.PagerSlidingTabStrip;

public class LocalManListMoreFragment extends GarrorixFragment {
   /**
    * Index 0 titles the feed page and 1 the user page; the array length sets the page count.
    */
   static String[] tabTitles = new String[]{"最新点评", "用户Top50"};
   Long activityId;
   private int position = -1;
   private LocalManListMoreFragment$LocalManMoreFragmentAdapter pagerAdapter;
   private ViewPager viewPager;


   public void onAttach(Activity activity) {
      super.onAttach(activity);
      Bundle arguments = this.getArguments();
      // The arguments must be present; position defaults to 0 and a missing activity id reads as
      // 0.
      this.position = arguments.getInt("position", 0);
      this.activityId = Long.valueOf(arguments.getLong("key_activity_id"));
      String title = arguments.getString("extra_actionbar_title");
      if(!TextUtils.isEmpty(title)) {
         this.setActionBarTitle(title);
      }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.activity_home_viewpager, (ViewGroup)null);
   }

   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.viewPager = (ViewPager)view.findViewById(R.id.pager);
      this.pagerAdapter = new LocalManListMoreFragment$LocalManMoreFragmentAdapter(this, this.getFragmentManager());
      this.viewPager.setAdapter(this.pagerAdapter);
      PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.tabs);
      tabStrip.setViewPager(this.viewPager);
      tabStrip.setShouldExpand(true);
      // Runs after the adapter is set, so the start tab can be selected.
      this.viewPager.setCurrentItem(this.position);
   }
}
