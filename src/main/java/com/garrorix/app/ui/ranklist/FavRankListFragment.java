/*
 * Lists the ranking lists a user has favorited, fetched page by page from the service at the
 * cursor field, which FavRankListFragment$1 updates after each page. The user id comes from the
 * arguments bundle, and the total count is shown through a favorites-specific format string.
 */
package com.garrorix.app.ui.ranklist;

import android.os.Bundle;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.util.List;

import rx.Observable;

public class FavRankListFragment
  extends RankListFragment
{
  /**
   * Starts at 0; set to -1 once the last page has been received.
   */
  int cursor = 0;
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    getActivity().setTitle("收藏的榜单");
    super.onViewCreated(view, savedInstanceState);
  }
  
  @Override
  protected Observable<List<GarrorixRankinglist>> loadRankingLists(Observable<Integer> pages)
  {
    return this.rankingListService.listFavoriteRankingLists(getUserId().longValue(), this.cursor).map(new FavRankListFragment$1(this));
  }
  
  @Override
  protected String formatSumNumber(long number)
  {
    return getActivity().getApplicationContext().getString(R.string.rank_list_fav_title, new Object[] { Long.valueOf(number) });
  }
  
  private Long getUserId()
  {
    if (getArguments() == null) {
      return null;
    }
    return Long.valueOf(getArguments().getLong("extra_user_id"));
  }
}
