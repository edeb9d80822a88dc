/*
 * Click listener with the same behaviour as the previous one: a click calls activity.onActionClick
 * with the LikeView given at construction.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

import com.garrorix.app.ui.feed.detail.LikeView;

/**
 * Its onClick ignores the clicked view and always forwards the stored LikeView.
 */
class RankListDetailActivity$8 implements View.OnClickListener {
    final RankListDetailActivity activity;
    final LikeView likeView;

    RankListDetailActivity$8(RankListDetailActivity rankListDetailActivity, LikeView likeView) {
        activity = rankListDetailActivity;
        this.likeView = likeView;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick(likeView);
    }
}
