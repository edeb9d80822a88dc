/*
 * Receives pages of the user's friends from the request that loadFriends starts, and drives paging
 * and the final display. Each page's users are appended to the activity's users list and
 * nextCursor is stored; while the cursor is not -1 another page is requested, and only when -1
 * arrives are sections built and the list shown. An error, or a page with a null user list, hides
 * the loading view and shows the empty view.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.GarrorixUserListResult;
import com.garrorix.app.utils.ToastHelper;

class ChoiceFriendsActivity$1 extends RetrofitObserver {

    final ChoiceFriendsActivity activity;

    ChoiceFriendsActivity$1(ChoiceFriendsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object model) {
        handleUserList((GarrorixUserListResult) model);
    }

    @Override
    public void onGarrorixError(GarrorixException error) {
        // Only error code 2 adds a toast; every error still falls through to the empty view.
        if (error.getErrorCode() == 2L) {
            ToastHelper.show2(activity.getActivity().getApplicationContext(), "网络不给力，暂时无法访问");
        }
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }

    public void handleUserList(GarrorixUserListResult result) {
        if (result.getGarrorixUsers() != null) {
            activity.nextCursor = result.getNextCursor();
            activity.users.addAll(result.getGarrorixUsers());
            if (activity.nextCursor != -1) {
                activity.loadFriends();
            } else {
                activity.buildFriendSections();
                activity.loadingView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
