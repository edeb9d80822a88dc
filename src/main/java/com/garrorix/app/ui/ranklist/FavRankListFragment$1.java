/*
 * Converts one page of favorited ranking lists into its item list and stores the page's next
 * cursor on FavRankListFragment, so the next load asks for the following page. A next cursor of -1
 * marks the end: load-more is disabled at that point and stays so.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistListResult;

import java.util.List;

import rx.functions.Func1;

class FavRankListFragment$1
  implements Func1<GarrorixRankinglistListResult, List<GarrorixRankinglist>>
{
  final FavRankListFragment fragment;
  
  FavRankListFragment$1(FavRankListFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public List<GarrorixRankinglist> call(GarrorixRankinglistListResult result)
  {
    return toRankingLists(result);
  }
  
  public List<GarrorixRankinglist> toRankingLists(GarrorixRankinglistListResult result)
  {
    this.fragment.cursor = result.getNextCursor();
    if (this.fragment.cursor == -1) {
      this.fragment.setLoadMoreEnabled(false);
    }
    return result.getGarrorixRankinglists();
  }
}
