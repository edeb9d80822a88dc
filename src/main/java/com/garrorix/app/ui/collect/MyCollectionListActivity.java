/*
 * Opens with an empty title and fills the whole content area with a new MyCollectListFragment.
 */
package com.garrorix.app.ui.collect;

import android.os.Bundle;

import com.garrorix.app.ui.base.GarrorixActivity;

public class MyCollectionListActivity extends GarrorixActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("");
    getFragmentManager()
        .beginTransaction()
        .replace(android.R.id.content, new MyCollectListFragment())
        .commit();
  }
}
