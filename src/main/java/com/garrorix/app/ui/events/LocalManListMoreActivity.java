/*
 * Single-pane screen whose content is a new LocalManListMoreFragment from createFragment.
 */
package com.garrorix.app.ui.events;

import android.app.Fragment;

import com.garrorix.app.ui.base.SimpleSinglePaneActivity;

public class LocalManListMoreActivity extends SimpleSinglePaneActivity {
   protected Fragment createFragment() {
      return new LocalManListMoreFragment();
   }
}
