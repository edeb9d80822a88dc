/*
 * Click handler for the button bound to closeSplash. Butter Knife's DebouncingOnClickListener
 * calls doClick and drops clicks that follow too closely.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SplashActivity$$ViewInjector$1 extends DebouncingOnClickListener {
   final SplashActivity target;

   SplashActivity$$ViewInjector$1(SplashActivity target) {
      this.target = target;
   }

   public void doClick(View view) {
      this.target.closeSplash();
   }
}
