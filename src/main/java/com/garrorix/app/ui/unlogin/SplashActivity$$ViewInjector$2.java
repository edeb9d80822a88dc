/*
 * Click handler that opens the web page through openWebView. The debouncing base class keeps a
 * fast double tap from reaching openWebView twice.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SplashActivity$$ViewInjector$2 extends DebouncingOnClickListener {
   final SplashActivity target;

   SplashActivity$$ViewInjector$2(SplashActivity target) {
      this.target = target;
   }

   public void doClick(View view) {
      this.target.openWebView();
   }
}
