/*
 * Hosts a single fragment in a one-pane layout. On first creation it gets the fragment from the
 * subclass, gives it all Intent extras as arguments, and adds it under the tag "single_pane".
 * After recreation the fragment manager has restored the fragment, so it is looked up by that tag
 * instead.
 */
package com.garrorix.app.ui.base;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.garrorix.app.R;

public abstract class SimpleSinglePaneActivity extends GarrorixActivity {

  private Fragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // The optional title extra replaces the activity title; when the extra is absent the current
    // title is kept.
    CharSequence title = getIntent().getStringExtra("extra_actionbar_title");
    setTitle(title == null ? getTitle() : title);
    if (savedInstanceState == null) {
      fragment = createFragment();
      fragment.setArguments(buildFragmentArguments(getIntent()));
      getFragmentManager().beginTransaction()
          .add(R.id.layout_simple_singlepane_container, fragment, "single_pane").commit();
    } else {
      fragment = getFragmentManager().findFragmentByTag("single_pane");
    }
  }

  protected int getLayoutId() {
    return R.layout.content_frame;
  }

  protected abstract Fragment createFragment();

  public Fragment getFragment() {
    return fragment;
  }

  protected static Bundle buildFragmentArguments(Intent data) {
    Bundle bundle = new Bundle();
    // A null Intent or an Intent without extras yields an empty Bundle, never null.
    if (data != null && data.getExtras() != null) {
      bundle.putAll(data.getExtras());
    }
    return bundle;
  }
}
