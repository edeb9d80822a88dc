/*
 * Binds the drawer layout, drawer content and toolbar views to HomeActivity by id, and reset sets
 * all three back to null.
 */
package com.garrorix.app.ui;

import butterknife.ButterKnife;

import com.garrorix.app.R;

/**
 * A class representation to inject the views for the com.garrorix.app.ui.HomeActivity class.
 *
 */
public class HomeActivity$$ViewInjector implements ButterKnife.Injector<HomeActivity> {
  public void inject(final ButterKnife.Finder finder, final HomeActivity target, Object source) {
    // findRequiredView fails if the id is not found, and its message names the field.
    target.drawerLayout = (android.support.v4.widget.DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerContent = (android.view.View) finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
  }

  public void reset(HomeActivity target) {
    target.drawerLayout = null;
    target.drawerContent = null;
    target.toolbar = null;
  }
}
