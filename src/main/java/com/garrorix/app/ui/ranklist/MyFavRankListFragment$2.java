/*
 * Turns one page of the logged-in user's favorites into its item list while saving the page's next
 * cursor on MyFavRankListFragment for the following request. Once the server answers with -1 as
 * next cursor, load-more is disabled on the fragment.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistListResult;

import java.util.List;

import rx.functions.Func1;

class MyFavRankListFragment$2
  implements Func1<GarrorixRankinglistListResult, List<GarrorixRankinglist>>
{
  final MyFavRankListFragment fragment;
  
  MyFavRankListFragment$2(MyFavRankListFragment fragment)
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
