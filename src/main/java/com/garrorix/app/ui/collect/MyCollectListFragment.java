/*
 * Hosts the favorites screen: a ViewPager paged by CollectionTabAdapter, with a
 * PagerSlidingTabStrip whose tabs stretch to fill the width.
 */
package com.garrorix.app.ui.collect;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.PagerSlidingTabStrip;

public class MyCollectListFragment extends GarrorixFragment {

  PagerSlidingTabStrip tabStrip;
  ViewPager viewPager;

  private String stateKey = "state_key";
  private String positionKey = "position";

  private int position;
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_collect_list, container, false);
    // Binds tabStrip and viewPager through the ViewInjector; they must be set before the adapter
    // lines below and are cleared again in onDestroyView.
    ButterKnife.inject(this, view);

    CollectionTabAdapter adapter = new CollectionTabAdapter(getActivity(), getChildFragmentManager());
    viewPager.setAdapter(adapter);
    tabStrip.setViewPager(viewPager);
    tabStrip.setShouldExpand(true);

    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setActionBarTitle(R.string.collect_detail_my_collect);
  }

  @Override public void onStart() {
    super.onStart();
    // Rebuilds the activity's options menu each time this fragment starts.
    getActivity().invalidateOptionsMenu();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Saves the position under a nested bundle keyed by stateKey rather than directly in outState.
    Bundle bundle = new Bundle();
    bundle.putInt(positionKey, position);
    outState.putBundle(stateKey, bundle);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.reset(this);
  }
}
