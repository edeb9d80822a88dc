/*
 * Binds the header view's fields to views found in a source view and wires three click listeners,
 * each forwarding to one header method. inject looks up each view by resource id and stores it in
 * the target's field. For the two tab buttons and the detail layout it also attaches a listener,
 * and reset clears every bound field.
 */
package com.garrorix.app.ui.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LocalManDetailHeaderView$$ViewInjector implements ButterKnife.Injector<LocalManDetailHeaderView> {
   public void inject(ButterKnife.Finder finder, LocalManDetailHeaderView target, Object source) {
      // findRequiredView fails rather than return null when the id is absent, and the text names
      // the field and method for that failure message.
      Button button = (Button)finder.findRequiredView(source, 2131559132, "field \'mNewFeedTabButton\' and method \'OnFeedTabClicked\'");
      target.newFeedTabButton = button;
      button.setOnClickListener(new LocalManDetailHeaderView$$ViewInjector$1(target));
      button = (Button)finder.findRequiredView(source, 2131559133, "field \'mUserTabButton\' and method \'OnUserTabClicked\'");
      target.userTabButton = button;
      button.setOnClickListener(new LocalManDetailHeaderView$$ViewInjector$2(target));
      target.titleTextView = (TextView)finder.findRequiredView(source, 2131558681, "field \'mTitleTextView\'");
      target.introductionTextView = (TextView)finder.findRequiredView(source, 2131558687, "field \'mIntroductionTextView\'");
      target.timeTextView = (TextView)finder.findRequiredView(source, 2131558694, "field \'mTimeTextView\'");
      View detailLayout = finder.findRequiredView(source, 2131558688, "field \'mDetailLayout\' and method \'onDetailClicked\'");
      target.detailLayout = detailLayout;
      detailLayout.setOnClickListener(new LocalManDetailHeaderView$$ViewInjector$3(target));
      target.tabLayout = (ViewGroup)finder.findRequiredView(source, 2131559131, "field \'mTabLayout\'");
   }

   /**
    * Drops all seven view references so the target no longer holds views from the source.
    */
   public void reset(LocalManDetailHeaderView target) {
      target.newFeedTabButton = null;
      target.userTabButton = null;
      target.titleTextView = null;
      target.introductionTextView = null;
      target.timeTextView = null;
      target.detailLayout = null;
      target.tabLayout = null;
   }
}
