/*
 * Forwards list row taps to the fragment's openRankingList with the AdapterView and position,
 * ignoring the row view and id.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;
import android.widget.AdapterView;

class RankListFragment$1 implements AdapterView.OnItemClickListener {
    final RankListFragment fragment;

    RankListFragment$1(RankListFragment rankFragment) {
        fragment = rankFragment;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        fragment.openRankingList(adapterview, position);
    }
}
