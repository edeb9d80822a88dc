/*
 * Maps one page of created ranking lists to its list of items and, as a side effect, writes the
 * page's next cursor into the fragment for the following request. When that cursor is -1,
 * load-more is switched off on the fragment, so no further page is asked for after the last one
 * arrives.
 */
package com.garrorix.app.ui.ranklist;

import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistListResult;

import java.util.List;

import rx.functions.Func1;

class CreatedRankListFragment$1
  implements Func1<GarrorixRankinglistListResult, List<GarrorixRankinglist>>
{
  final CreatedRankListFragment fragment;
  
  CreatedRankListFragment$1(CreatedRankListFragment fragment)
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
