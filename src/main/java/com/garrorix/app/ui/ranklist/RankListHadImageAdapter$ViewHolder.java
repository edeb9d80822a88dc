/*
 * Caches the five child views of one inflated row so that rebinding a recycled row skips the
 * findViewById lookups; it also keeps the adapter that created it.
 */
package com.garrorix.app.ui.ranklist;

import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.ui.custom.AvatarView;

class RankListHadImageAdapter$ViewHolder {
    public AvatarView avatarView;
    public ImageView coverView;
    public TextView nickNameView;
    public TextView contentView;
    public TextView titleView;
    final RankListHadImageAdapter adapter;

    RankListHadImageAdapter$ViewHolder(RankListHadImageAdapter rankinglisthadimageadapter) {
        adapter = rankinglisthadimageadapter;
    }
}
