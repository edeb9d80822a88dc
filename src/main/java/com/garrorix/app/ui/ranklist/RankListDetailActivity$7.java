/*
 * Click listener that passes a tapped view's action on to the activity's onActionClick, always
 * with the LikeView captured when it was built.
 */
package com.garrorix.app.ui.ranklist;

import android.view.View;

import com.garrorix.app.ui.feed.detail.LikeView;

/**
 * Its onClick ignores the clicked view and always forwards the stored LikeView.
 */
class RankListDetailActivity$7 implements View.OnClickListener {
    final RankListDetailActivity activity;
    final LikeView likeView;

    RankListDetailActivity$7(RankListDetailActivity rankListDetailActivity, LikeView likeView) {
        activity = rankListDetailActivity;
        this.likeView = likeView;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick(likeView);
    }
}
