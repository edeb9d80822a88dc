/*
 * Finishes a row removal once the fade and collapse animations end: it drops the item from the
 * adapter and resets the row view for reuse.
 */
package com.garrorix.app.ui.events;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

class LocalManMoreFeedFragment$3 extends AnimatorListenerAdapter {
   final LocalManMoreFeedFragment fragment;
   final int position;
   final View view;
   final ViewGroup.LayoutParams layoutParams;

   LocalManMoreFeedFragment$3(LocalManMoreFeedFragment fragment, int position, View view, ViewGroup.LayoutParams layoutParams) {
      this.fragment = fragment;
      this.position = position;
      this.view = view;
      this.layoutParams = layoutParams;
   }

   public void onAnimationEnd(Animator animator) {
      // The item leaves the data only now, after the row has visibly vanished.
      this.fragment.adapter.removeItem(this.position);
      // Alpha, height and transient state are restored because the list may recycle this view for
      // another row.
      this.view.setAlpha(1.0F);
      this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      this.view.setLayoutParams(this.layoutParams);
      ViewCompat.setHasTransientState(this.view, false);
   }
}
