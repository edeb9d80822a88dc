/*
 * Hosts one ranking-list fragment chosen by the integer extra extra_ranklist_type: 1 gives the
 * created lists, 2 the favorite lists. The activity's own extras become the fragment's arguments,
 * so the user id and other settings pass straight through; any other type, or a missing extra,
 * leaves the screen without a fragment.
 */
package com.garrorix.app.ui.ranklist;

import android.os.Bundle;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;

public class RankListActivity
  extends GarrorixActivity
{
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.content_frame);
    showFragment(createFragment());
  }
  
  private RankListFragment createFragment()
  {
    switch (getIntent().getIntExtra("extra_ranklist_type", -1))
    {
    default: 
      return null;
    case 1: 
      return new CreatedRankListFragment();
    case 2: 
      return new FavRankListFragment();
    }
  }
  
  private void showFragment(RankListFragment fragment)
  {
    if (fragment != null)
    {
      fragment.setArguments(getIntent().getExtras());
      getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
  }
}
