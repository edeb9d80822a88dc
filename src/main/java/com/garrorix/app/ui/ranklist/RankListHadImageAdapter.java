/*
 * Binds ranking-list rows that show a cover image, author avatar and nickname, reusing recycled
 * rows through a view holder stored in the tag. Each row is made clickable with its own listener
 * carrying the bound position. Taps therefore reach openRankingList here rather than the list's
 * item-click listener. Row ids are ranking-list ids, not positions.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.images.ImageLoader;

import java.util.List;

public class RankListHadImageAdapter extends RankListAdapter {

    public RankListHadImageAdapter(Activity activity, List<GarrorixRankinglist> rankingListList, int layoutId) {
        super(activity, rankingListList, layoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        RankListHadImageAdapter$ViewHolder holder;

        if (convertView == null) {
            view = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
            holder = new RankListHadImageAdapter$ViewHolder(this);
            holder.titleView = (TextView) view.findViewById(R.id.rank_item_title_name);
            holder.contentView = (TextView) view.findViewById(R.id.rank_item_content);
            holder.avatarView = (AvatarView) view.findViewById(R.id.rank_item_user_avatar);
            holder.nickNameView = (TextView) view.findViewById(R.id.rank_item_user_name);
            holder.coverView = (ImageView) view.findViewById(R.id.rank_item_image);
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row carries the holder that was set when it was inflated in the branch
            // above.
            holder = (RankListHadImageAdapter$ViewHolder) view.getTag();
        }
        view.setClickable(true);
        view.setBackgroundResource(R.drawable.btn_white_bg);

        // A new listener is made on every bind, so a recycled row opens the item it now shows and
        // not the one it was first inflated for.
        view.setOnClickListener(new RankListHadImageAdapter$1(this, position));

        GarrorixRankinglist rankinglist = getRankingList(position);

        holder.titleView.setText(rankinglist.getRankingListName());
        // The author object is read here and twice more below, so it must not be null.
        holder.avatarView.setAvatar(rankinglist.getAuthor().getAvatarUrl(), rankinglist.getAuthor().getUserId());

        float scale = GarrorixApp.get(getActivity()).getDensity();
        // The cover size is 105 by 70 dp scaled to pixels; at density 2.0 that gives 210 by 140,
        // and fractional results are truncated.
        int imageWidth = (int) (105 * scale);
        int imageHeight = (int) (70 * scale);

        // The image is cropped to fill those bounds, with the default product photo shown until it
        // loads.
        ImageLoader.getPicasso(getActivity()).load(rankinglist.getImageUrl())
                .resize(imageWidth, imageHeight)
                .centerCrop()
                .placeholder(R.drawable.product_photo_default)
                .into(holder.coverView);
        holder.nickNameView.setText(rankinglist.getAuthor().getNickName());
        holder.contentView.setText(rankinglist.getContent());

        return view;
    }

    final void openRankingList(int position) {
        GarrorixRankinglist rankingList = getRankingList(position);
        ToActivities.openRankListDetail(getActivity(), rankingList.getRankingListId());
    }


    @Override
    public long getItemId(int position) {
        // Returns the ranking-list id, so ids stay tied to items rather than to list positions.
        return getRankingList(position).getRankingListId();
    }
}
