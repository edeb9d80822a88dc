/*
 * Shows the current user's favorite ranking lists using rows with images. When nobody is logged
 * in, loading emits the favorites held in the injected FavCache as one page; otherwise it pages
 * through the service at the cursor that MyFavRankListFragment$2 advances. favCache and
 * userManager are filled by injection, which has to happen before the first load.
 */
package com.garrorix.app.ui.ranklist;

import android.os.Bundle;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.utils.FavCache;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MyFavRankListFragment
  extends RankListFragment
{
  int cursor = 0;
  @Inject
  FavCache favCache;
  @Inject
  UserManager userManager;
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    getActivity().setTitle("收藏的榜单");
    super.onViewCreated(view, savedInstanceState);
  }
  
  @Override
  protected Observable<List<GarrorixRankinglist>> loadRankingLists(Observable<Integer> pages)
  {
    // without a login the favorites come from the local cache
    if (!this.userManager.isLoggedIn()) {
      return Observable.create(new MyFavRankListFragment$1(this));
    }
    return this.rankingListService.listFavoriteRankingLists(getUserId().longValue(), this.cursor).map(new MyFavRankListFragment$2(this));
  }
  
  @Override
  protected String formatSumNumber(long number)
  {
    return getActivity().getApplicationContext().getString(R.string.rank_list_fav_title, new Object[] { Long.valueOf(number) });
  }
  
  @Override
  protected RankListAdapter createAdapter()
  {
    // The adapter starts empty, since its constructor skips a null list.
    return new RankListHadImageAdapter(getActivity(), null, R.layout.layout_ranklist_with_image_item);
  }
  
  private Long getUserId()
  {
    if (getArguments() == null) {
      return null;
    }
    return Long.valueOf(getArguments().getLong("extra_user_id"));
  }
}
