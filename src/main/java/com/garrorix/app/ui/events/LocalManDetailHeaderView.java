/*
 * Header view that shows an activity's name, introduction and date range, and offers two tab
 * buttons plus a detail link. A tab click restyles both buttons and posts a tab-change event on
 * the bus, and a detail click opens a web page for the stored activity. Views are bound on
 * inflate, so setUserActivity and the click handlers depend on that binding. onDetailClicked also
 * needs setUserActivity to have run first.
 */
package com.garrorix.app.ui.events;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.ui.others.WebViewActivity;
import com.garrorix.app.ui.personaltailor.model.UserActivity;

import java.text.SimpleDateFormat;

public class LocalManDetailHeaderView extends LinearLayout {
   Button newFeedTabButton;
   Button userTabButton;
   TextView titleTextView;
   TextView introductionTextView;
   TextView timeTextView;
   View detailLayout;
   ViewGroup tabLayout;
   private Handler handler = new Handler();
   /**
    * Set by setUserActivity and read on each detail click.
    */
   UserActivity userActivity;

   public LocalManDetailHeaderView(Context context) {
      super(context);
   }

   public LocalManDetailHeaderView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public LocalManDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   void onDetailClicked(View view) {
      Intent intent = new Intent(this.getContext(), WebViewActivity.class);
      intent.putExtra("extra_actionbar_title", this.userActivity.getName() + "详情");
      intent.putExtra("extra_url", this.userActivity.getDetail());
      this.getContext().startActivity(intent);
   }

   /**
    * Swaps the selected and normal backgrounds so one tab looks selected, then posts index 0.
    */
   void onFeedTabClicked(View view) {
      this.newFeedTabButton.setBackgroundResource(R.drawable.local_man_tab_selected);
      this.userTabButton.setBackgroundResource(R.drawable.local_man_tab_normal);
      BusProvider.getBus().post(new LocalManDetailHeaderView$LocalManTabChange(this, 0));
   }

   void onUserTabClicked(View view) {
      this.userTabButton.setBackgroundResource(R.drawable.local_man_tab_selected);
      this.newFeedTabButton.setBackgroundResource(R.drawable.local_man_tab_normal);
      BusProvider.getBus().post(new LocalManDetailHeaderView$LocalManTabChange(this, 1));
   }

   /**
    * Binding runs after the children are inflated; before it, every bound field is null.
    */
   protected void onFinishInflate() {
      super.onFinishInflate();
      ButterKnife.inject(this);
   }

   public void setUserActivity(UserActivity activity) {
      this.userActivity = activity;
      this.titleTextView.setText(activity.getName());
      this.introductionTextView.setText(activity.getIntroduction());
      long beginTs = activity.getActivityBeginTs();
      long endTs = activity.getActivityEndTs();
      // format receives the timestamps as Number values, read as milliseconds since the epoch in
      // the default time zone; 0 would show as 1970-01-01 in UTC.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      String begin = format.format(Long.valueOf(beginTs));
      String end = format.format(Long.valueOf(endTs));
      this.timeTextView.setText(begin + " 至 " + end);
      if(TextUtils.isEmpty(activity.getDetail())) {
         this.detailLayout.setVisibility(View.GONE);
      }

   }

   public void hideTabLayout() {
      this.tabLayout.setVisibility(View.GONE);
   }
}
