/*
 * Shows a paged list of ranking lists and opens a detail screen when a row is tapped. Subclasses
 * start loading and may swap in another adapter. Pages arrive through onNext and onError, and both
 * read the adapter built in onViewCreated, so the adapter must exist before loadData runs. An
 * optional sum from the arguments either fills a header label or, when absent, hides the label and
 * switches the action bar to its custom view.
 */
package com.garrorix.app.ui.ranklist;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.service.RankingListService;
import com.garrorix.app.ui.base.PagedListFragment;

import java.util.List;

import rx.Observable;

import javax.inject.Inject;

public abstract class RankListFragment extends PagedListFragment {

    @Inject
    RankingListService rankingListService;
    protected RankListAdapter adapter;
    protected TextView sumView;

    /**
     * Each page from the paging base class is taken to be a list of ranking lists; the unchecked
     * cast fails here if it is not a List.
     */
    @Override
    public void onNext(Object t) {
        showRankingLists((List<GarrorixRankinglist>) t);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_rank_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = createAdapter();
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(new RankListFragment$1(this));

        sumView = (TextView) view.findViewById(R.id.rank_list_sum_number);
        if (getArguments() != null) {
            // The default of -1 marks a missing argument, which showSumNumber handles as the
            // no-sum case.
            showSumNumber(getArguments().getLong("extra_sum_number", -1));
        }

        loadFirstPage();

    }

    protected abstract Observable<List<GarrorixRankinglist>> loadRankingLists(Observable<Integer> pages);

    @Override
    protected Observable createPageObservable(Observable pages) {
        return loadRankingLists(pages);
    }

    protected RankListAdapter createAdapter() {
        return new RankListAdapter(getActivity(), null, R.layout.layout_rank_list_item);
    }

    @Override
    public void onError(Throwable e) {
        // An error replaces the screen only when nothing has loaded yet, so a failed later page
        // leaves existing rows in place.
        if (adapter.getCount() == 0) {
            showErrorView();
        }
    }

    public void showRankingLists(List<GarrorixRankinglist> t) {
        // The empty view needs both an empty adapter and an empty or null page; an empty later
        // page falls through to addItems.
        if (adapter.getCount() == 0 && (t == null || t.size() == 0)) {
            showEmptyView();
            return;
        }
        adapter.addRankingLists(t);
        showContentView();
    }


    public void openRankingList(AdapterView<?> parent, int position) {
        // The item is read from the adapter the view reports, so the position is counted the same
        // way the view counts it.
        GarrorixRankinglist rank = (GarrorixRankinglist) parent.getAdapter().getItem(position);
        ToActivities.openRankListDetail(getActivity().getApplicationContext(), rank.getRankingListId());
    }

    protected void showSumNumber(long sum) {
        if (sum == -1) {
            sumView.setVisibility(View.GONE);
            getActivity().setTitle("");
            ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);
            getActivity().invalidateOptionsMenu();
        } else {
            sumView.setVisibility(View.VISIBLE);
            // Negative sums other than the -1 sentinel show as 0; for example, -5 becomes 0.
            sum = sum <= 0 ? 0 : sum;
            String text = formatSumNumber(sum);
            sumView.setText(text);
        }
    }

    protected String formatSumNumber(long number) {
        return getActivity().getApplicationContext().getString(R.string.rank_list_sum, number);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("没有榜单");
    }
}
