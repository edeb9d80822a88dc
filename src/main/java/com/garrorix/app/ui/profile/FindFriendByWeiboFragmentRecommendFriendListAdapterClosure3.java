/*
 * Observer for a follow or unfollow request made from the adapter, where followed holds the state
 * from before the request. Except for a result that arrives while the adapter has no activity,
 * each outcome first dismisses the progress dialog when there is one. A successful result and the
 * server codes 4040403 and 4040401 call access$3400 with the flipped state, 4040402 and error code
 * 2 only show a toast, and other failures pass the old state to access$3300.
 */
package com.garrorix.app.ui.profile;

import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixError;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

class FindFriendByWeiboFragmentRecommendFriendListAdapterClosure3 extends RetrofitObserver<Object> {
    final FindFriendByWeiboFragment$RecommendFriendListAdapter adapter;
    final boolean followed;
    final ProgressDialogCommonFragment progressDialog;
    final GarrorixUser user;

    FindFriendByWeiboFragmentRecommendFriendListAdapterClosure3(FindFriendByWeiboFragment$RecommendFriendListAdapter recommendFriendListAdapter, ProgressDialogCommonFragment progressDialogCommonFragment, boolean followed, GarrorixUser garrorixUser) {
        this.adapter = recommendFriendListAdapter;
        this.progressDialog = progressDialogCommonFragment;
        this.followed = followed;
        this.user = garrorixUser;
    }

    @Override
    public void onNext(Object t) {
        handleResult((CommonResult) t);
    }

    @Override
    public void onGarrorixError(GarrorixException ex) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (ex.getErrorCode() == 2L) {
            ToastHelper.show2(this.adapter.activity, "网络不给力，关注失败");
        } else if (ex.hasGarrorixError()) {
            GarrorixError error = ex.getGarrorixError();
            // These two codes get the same call as a successful result, with the flipped state.
            if (error.getErrorCode() == 4040403 || error.getErrorCode() == 4040401) {
                FindFriendByWeiboFragment$RecommendFriendListAdapter.access$3400(this.adapter, !this.followed, this.user);
            } else if (error.getErrorCode() == 4040402) {
                ToastHelper.show2(this.adapter.activity, "关注失败，你已经达到好友关注上限");
            } else {
                FindFriendByWeiboFragment$RecommendFriendListAdapter.access$3300(this.adapter, this.followed);
            }
        } else {
            FindFriendByWeiboFragment$RecommendFriendListAdapter.access$3300(this.adapter, this.followed);
        }
    }

    public void handleResult(CommonResult commonResult) {
        // With no activity on the adapter the result is dropped entirely, including the dialog
        // dismissal.
        if (this.adapter.activity != null) {
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            if (commonResult.isSuccess()) {
                FindFriendByWeiboFragment$RecommendFriendListAdapter.access$3400(this.adapter, !this.followed, this.user);
            } else {
                // A result that reports failure is handled like a generic error, passing on the
                // state from before the request.
                FindFriendByWeiboFragment$RecommendFriendListAdapter.access$3300(this.adapter, this.followed);
            }
        }
    }
}
