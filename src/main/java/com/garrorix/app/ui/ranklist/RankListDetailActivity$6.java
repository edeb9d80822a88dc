/*
 * Shows the result of loading one ranking list on RankListDetailActivity and picks the error,
 * empty or content state from it. onNext passes the list to handleRankList, which stores it on the
 * activity, binds it and restores the favourite state. onGarrorixError chooses the message and
 * state from the error codes. Both paths use activity.rankinglist == null to decide whether a list
 * is already on screen.
 */
package com.garrorix.app.ui.ranklist;

import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.data.api.model.GarrorixRankinglist;

import java.util.List;

class RankListDetailActivity$6 extends RetrofitObserver<GarrorixRankinglist> {
    final RankListDetailActivity activity;

    RankListDetailActivity$6(RankListDetailActivity rankListDetailActivity) {
        activity = rankListDetailActivity;
    }

    public void onNext(GarrorixRankinglist garrorixRankinglist) {
        handleRankList(garrorixRankinglist);
    }

    @Override
    public void onGarrorixError(GarrorixException e) {
        // For code 2, and for unmatched errors, the error state replaces the screen only when no
        // list has loaded yet, so an earlier list stays visible.
        if (e.getErrorCode() == 2) {
            if (activity.rankinglist == null) {
                ((TextView) activity.findViewById(R.id.tv_network_error)).setText("\u5662\u54df\uff0c\u6728\u6709\u7f51\u8036");
                activity.showErrorState();
            }
        } else if (e.hasGarrorixError()) {
            GarrorixError garrorixError = e.getGarrorixError();
            // These two server codes each set their own text on the empty view, whether or not a
            // list is already shown.
            if (garrorixError.getErrorCode() == 4040601) {
                activity.emptyTextView.setText("\u6b64\u699c\u5355\u4e0d\u5b58\u5728");
                activity.showEmptyState();
            } else if (garrorixError.getErrorCode() == 4040602) {
                activity.emptyTextView.setText("\u6b64\u699c\u5355\u5df2\u7ecf\u5220\u9664");
                activity.showEmptyState();
            } else if (activity.rankinglist == null) {
                activity.showErrorState();
            }
        } else if (activity.rankinglist == null) {
            activity.showErrorState();
        }
    }

    public void handleRankList(GarrorixRankinglist rankList) {
        // A null list and one flagged as deleted both end here with the same error text, and
        // nothing is stored on the activity.
        if (rankList == null || rankList.isDelete()) {
            ((TextView) activity.findViewById(R.id.tv_network_error)).setText("\u8be5\u699c\u5355\u53ef\u80fd\u5df2\u88ab\u5220\u9664");
            activity.showErrorState();
            return;
        }
        activity.showContentState();
        // The list is stored before bindData, so it is set while binding runs, and later errors
        // find it non-null and leave the content alone.
        activity.rankinglist = rankList;
        activity.bindData();
        // A logged-out user with no "key_collect_rank" cache entry gets no favourite count at all.
        if (activity.userManager.isLoggedIn()) {
            activity.showFavoritedCount(activity.favoritedCount);
        } else if (activity.cacheManager.contains("key_collect_rank")) {
            List<GarrorixRankinglist> list = activity.rankListCache.getFavoriteRankinglists();
            // indexOf matches through GarrorixRankinglist.equals; when the list is not cached
            // (-1), favorited keeps its previous value.
            int idx = list.indexOf(activity.rankinglist);
            if (idx != -1) {
                activity.favorited = list.get(idx).isFavorited();
            }
            if (activity.favorited) {
                activity.showFavoritedCount(activity.favoritedCount);
                activity.setupCollectState(false, false);
            } else {
                activity.showFavoritedCount(activity.favoritedCount);
            }
        }
    }
}
