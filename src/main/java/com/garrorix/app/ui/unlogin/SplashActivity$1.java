/*
 * Loads the splash image once the image view has been laid out, sized to the view's width and
 * height.
 */
package com.garrorix.app.ui.unlogin;

import android.view.ViewTreeObserver;

import com.garrorix.app.R;

class SplashActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
   final SplashActivity activity;

   SplashActivity$1(SplashActivity activity) {
      this.activity = activity;
   }

   public void onGlobalLayout() {
      // The listener removes itself first, so the load runs only on the first layout pass. Before
      // layout, getWidth and getHeight return 0, which is why the load waits for this callback.
      this.activity.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      this.activity.picasso.load(R.drawable.splash_event_promo).resize(this.activity.imageView.getWidth(), this.activity.imageView.getHeight()).centerCrop().into(this.activity.imageView);
   }
}
