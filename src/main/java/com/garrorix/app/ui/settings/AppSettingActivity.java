/*
 * Hosts the settings fragment in a single-pane activity and forwards fragment results to it.
 */
package com.garrorix.app.ui.settings;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class AppSettingActivity extends SimpleSinglePaneActivity {
  @Override
  protected Fragment createFragment() {
    return new AppSettingFragment();
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle args) {
    FragmentManager fragmentManager = getFragmentManager();
    // The pane is looked up by the "single_pane" tag. If it is missing or is not an
    // AppSettingFragment, the result is dropped.
    final Fragment f = fragmentManager.findFragmentByTag("single_pane");

    if (f != null && f instanceof AppSettingFragment) {
      ((AppSettingFragment) f).onDialogResult(requestCode, resultCode, args);
    }
  }
}
