/*
 * Rank-list tab of the search screen: the rank lists matching the searched word ("extra_query_key"
 * argument), in one page.
 */
package com.garrorix.app.ui.explore.search;

import android.view.View;

import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.service.RankingListService;
import com.garrorix.app.ui.ranklist.RankListFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ExploreRanklistSearchFragment extends RankListFragment {

    @Inject
    RankingListService rankingListService;

    @Override
    protected Observable<List<GarrorixRankinglist>> loadRankingLists(Observable<Integer> pages) {
        setLoadMoreEnabled(false);
        return rankingListService.searchRankingLists(getArguments().getString("extra_query_key"));
    }

    @Override
    protected void showSumNumber(long sum) {
        sumView.setVisibility(View.GONE);
    }
}
