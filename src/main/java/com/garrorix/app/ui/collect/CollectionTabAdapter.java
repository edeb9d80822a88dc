/*
 * Pager adapter for two tabs. Position 0 builds a list of collected restaurants, and any other
 * position builds a ranking-list fragment. Each fragment gets a user id and a count as arguments.
 * The count comes from the cached logged-in user when someone is logged in, and from FavCache
 * otherwise.
 */
package com.garrorix.app.ui.collect;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.ui.ranklist.MyFavRankListFragment;
import com.garrorix.app.utils.FavCache;

import javax.inject.Inject;

public class CollectionTabAdapter extends FragmentStatePagerAdapter {

  @Inject
  UserManager userManager;
  @Inject
  FavCache favCache;

  private String[] tabTitles = {"餐馆", "榜单"};
  private boolean isSelf;

  public CollectionTabAdapter(Context context, FragmentManager fm) {
    super(fm);
    GarrorixApp.get(context).inject(this);
    // Login state is read only once here, so a later login or logout does not change which count
    // source getItem uses.
    isSelf = userManager.isLoggedIn();
  }

  @Override
  public Fragment getItem(int position) {

    Fragment fragment;
    Bundle bundle = new Bundle();
    long sum = 0;
    // The id always comes from UserManager, even when isSelf is false.
    bundle.putLong("extra_user_id", userManager.getUserId());
    if (position == 0) {
      fragment = new FriendCollectEateryListFragment();
      sum = isSelf ? userManager.getCachedUser().getFavRestaurantCount() : favCache.getFavoriteRestaurantCount();
      bundle.putLong("extra_sum_number", sum);
    } else {
      sum = isSelf ? userManager.getCachedUser().getFavRankListCount() : favCache.getFavoriteRankCount();
      bundle.putLong("extra_sum_number", sum);
      fragment = new MyFavRankListFragment();
    }
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public int getCount() {
    // The count is fixed at 2 to match tabTitles; getPageTitle throws
    // ArrayIndexOutOfBoundsException for any position above 1.
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabTitles[position];
  }

}
