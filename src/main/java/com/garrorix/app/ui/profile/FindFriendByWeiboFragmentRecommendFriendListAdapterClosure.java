/*
 * Click listener that keeps the adapter, a user and that user's row position, and on click passes
 * them to access$3500 together with the user's following state as read at click time, not when the
 * listener was created.
 */
package com.garrorix.app.ui.profile;

import android.view.View;

import com.garrorix.app.data.api.model.GarrorixUser;

class FindFriendByWeiboFragmentRecommendFriendListAdapterClosure implements View.OnClickListener {
    final FindFriendByWeiboFragment$RecommendFriendListAdapter adapter;
    final GarrorixUser user;
    final int position;

    FindFriendByWeiboFragmentRecommendFriendListAdapterClosure(FindFriendByWeiboFragment$RecommendFriendListAdapter recommendFriendListAdapter, GarrorixUser garrorixUser, int position) {
        this.adapter = recommendFriendListAdapter;
        this.user = garrorixUser;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FindFriendByWeiboFragment$RecommendFriendListAdapter.access$3500(this.adapter, this.user.isFollowing(), this.user, this.position);
    }
}
