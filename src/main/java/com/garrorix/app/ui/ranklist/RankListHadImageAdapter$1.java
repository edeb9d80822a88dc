/*
 * Click listener fixed to one row position at bind time; it asks the adapter to open that ranking
 * list's detail screen.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

class RankListHadImageAdapter$1 implements View.OnClickListener {
    final RankListHadImageAdapter adapter;
    final int position;

    RankListHadImageAdapter$1(RankListHadImageAdapter rankingadapter, int position) {
        adapter = rankingadapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.openRankingList(position);
    }
}
