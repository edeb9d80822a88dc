/*
 * Click listener that opens SendShareActivity to post a Sina Weibo invitation naming one Weibo
 * user. The mention is built as "@" plus the name plus a space, then placed into the
 * weibo_invite_new_people string through the fragment's resources. The text and SnsType.SINA go
 * into the content_tag and type_tag extras of the intent.
 */
package com.garrorix.app.ui.profile;

import android.content.Intent;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.core.thirdparty.sns.SendShareActivity;
import com.garrorix.app.data.api.service.weibo.WeiboUser;
import com.garrorix.app.data.model.enums.SnsType;

class FindFriendByWeiboFragmentRecommendFriendListAdapterClosure2 implements View.OnClickListener {
    final FindFriendByWeiboFragment$RecommendFriendListAdapter adapter;
    final WeiboUser user;

    FindFriendByWeiboFragmentRecommendFriendListAdapterClosure2(FindFriendByWeiboFragment$RecommendFriendListAdapter recommendFriendListAdapter, WeiboUser weiboUser) {
        this.adapter = recommendFriendListAdapter;
        this.user = weiboUser;
    }

    @Override
    public void onClick(View view) {
        StringBuffer stringBuffer = new StringBuffer();
        // For a name abc the argument becomes "@abc ", trailing space included.
        stringBuffer.append("@").append(this.user.getName() + " ");
        String string = this.adapter.fragment.getResources().getString(R.string.weibo_invite_new_people, stringBuffer.toString());
        Intent intent = new Intent(this.adapter.fragment.getActivity().getApplicationContext(), SendShareActivity.class);
        intent.putExtra("content_tag", string);
        intent.putExtra("type_tag", SnsType.SINA);
        this.adapter.fragment.startActivity(intent);
    }
}
