/*
 * Binds SplashActivity's image view and wires its two buttons by resource id: one click handler
 * calls closeSplash and the other calls openWebView. reset clears only imageView, because the
 * buttons are not kept in fields.
 */
package com.garrorix.app.ui.unlogin;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SplashActivity$$ViewInjector implements ButterKnife.Injector<SplashActivity> {
  public void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558797, "field 'imageView'");
    target.imageView = (ImageView) view;
    // The button views are not stored; only their listeners hold a reference to the target.
    view = finder.findRequiredView(source, 2131558799, "method 'splashButtonOnclicked'");
    view.setOnClickListener(new SplashActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, 2131558798, "method 'buttonOnclicked'");
    view.setOnClickListener(new SplashActivity$$ViewInjector$2(target));
  }

  public void reset(SplashActivity target) {
    target.imageView = null;
  }
}
