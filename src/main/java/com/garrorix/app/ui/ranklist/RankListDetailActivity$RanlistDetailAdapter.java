/*
 * ListView adapter that draws one row per restaurant entry of a ranking list. getCount and getItem
 * read the entries list of the current GarrorixRankinglist, which setRankinglist can replace.
 * getView reuses or inflates a row through createItemView, then binds image, note, name, area,
 * category and distance from the entry's restaurant. The activity supplies the inflater and the
 * Picasso context, and the location decides whether the area or the city name is shown.
 */
package com.garrorix.app.ui.ranklist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRankinglistObjects;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.utils.DistanceUtils;
import com.garrorix.app.utils.ImageHelper;
import com.squareup.picasso.Picasso;

public class RankListDetailActivity$RanlistDetailAdapter extends BaseAdapter {
    /**
     * Left package-visible because the row click listener reads it to open the restaurant screen.
     */
    Activity activity;
    GarrorixLocation location;
    /**
     * May be null before data arrives; getCount then reports zero rows.
     */
    private GarrorixRankinglist rankinglist;
    private UserManager userManager;

    public RankListDetailActivity$RanlistDetailAdapter(Activity activity, UserManager userManager, GarrorixRankinglist rankinglist, GarrorixLocation location) {
        this.userManager = userManager;
        this.rankinglist = rankinglist;
        this.activity = activity;
        this.location = location;
    }

    public void setRankinglist(GarrorixRankinglist rankinglist) {
        this.rankinglist = rankinglist;
        // notifyDataSetChanged makes the ListView ask for the count and rows again from the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        // Any exception, such as a null list or a null entries list, gives 0 rows instead of a
        // crash.
        try {
            return this.rankinglist.getRankingListObjects().size();
        } catch (Exception e) {
            e.printStackTrace();
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unguarded: it relies on the ListView asking only for positions below getCount.
        return this.rankinglist.getRankingListObjects().get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankListDetailActivity$RankListHolder rankListHolder;
        // A new row is inflated when there is no view to recycle, or when the recycled view's tag
        // is not a RankListHolder.
        if (convertView == null) {
            rankListHolder = new RankListDetailActivity$RankListHolder();
            convertView = createItemView(rankListHolder);
        } else if (convertView.getTag() instanceof RankListDetailActivity$RankListHolder) {
            rankListHolder = (RankListDetailActivity$RankListHolder) convertView.getTag();
        } else {
            rankListHolder = new RankListDetailActivity$RankListHolder();
            convertView = createItemView(rankListHolder);
        }
        GarrorixRankinglistObjects item = (GarrorixRankinglistObjects) getItem(position);
        String url = null;
        // Any failure here, such as a missing restaurant or an empty photo list, leaves url null
        // so the default image is loaded.
        try {
            url = item.getGarrorixRestaurant().getRestaurantPhotos().get(0).getImageUrl();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(url)) {
            Picasso.with(this.activity.getApplicationContext()).load(R.drawable.default_item_img).into(rankListHolder.image);
        } else {
            Picasso.with(this.activity.getApplicationContext()).load(ImageHelper.getSizedImageUrl(url, ImageSizeType.IMAGE_SIZE_80)).placeholder(R.drawable.default_item_img).into(rankListHolder.image);
        }
        if (TextUtils.isEmpty(item.getContent())) {
            // An entry with no note takes no space in the row.
            rankListHolder.content.setVisibility(View.GONE);
        } else {
            rankListHolder.content.setVisibility(View.VISIBLE);
            rankListHolder.content.setText(item.getContent());
        }
        // An exception at any point skips the rest of the bindings, including the click listener,
        // so those views stay cleared for this row.
        rankListHolder.name.setText("");
        rankListHolder.area.setVisibility(View.GONE);
        rankListHolder.category.setVisibility(View.GONE);
        rankListHolder.distance.setText("");
        convertView.setOnClickListener(null);
        try {
            rankListHolder.name.setText(item.getGarrorixRestaurant().getRestaurantName());
            String areaName;
            // Same city as the current location shows the area name, another city shows the city
            // name: cityId 1 against location cityId 1 shows the area.
            if (item.getGarrorixRestaurant().getCityId() == this.location.getCityId()) {
                areaName = item.getGarrorixRestaurant().getAreaName();
            } else {
                areaName = item.getGarrorixRestaurant().getCityName();
            }
            if (TextUtils.isEmpty(areaName)) {
                rankListHolder.area.setVisibility(View.GONE);
            } else {
                rankListHolder.area.setVisibility(View.VISIBLE);
                rankListHolder.area.setText(areaName);
            }
            if (TextUtils.isEmpty(item.getGarrorixRestaurant().getCategoryName())) {
                rankListHolder.category.setVisibility(View.GONE);
            } else {
                rankListHolder.category.setVisibility(View.VISIBLE);
                rankListHolder.category.setText(item.getGarrorixRestaurant().getCategoryName());
            }
            // A distance that DistanceUtils counts as out of range shows as empty text rather than
            // a formatted value.
            if (DistanceUtils.isInvalid(item.getGarrorixRestaurant().getDistance())) {
                rankListHolder.distance.setText("");
            } else {
                rankListHolder.distance.setText(DistanceUtils.formatDistance(item.getGarrorixRestaurant().getDistance()));
            }
            convertView.setOnClickListener(new RankListDetailActivity$RanlistDetailAdapter$1(this, item));
        } catch (Exception e2) {
        }
        return convertView;
    }

    private View createItemView(RankListDetailActivity$RankListHolder holder) {
        View convertView;
        // Inflated with a null parent, so the root view has no layout params from the list.
        convertView = this.activity.getLayoutInflater().inflate(R.layout.rank_list_detail_item, null);
        holder.image = (RoundedImageView) convertView.findViewById(R.id.rank_detail_item_image);
        holder.image.setCornerRadius(4.0f);
        holder.content = (TextView) convertView.findViewById(R.id.rank_detail_item_content);
        holder.name = (TextView) convertView.findViewById(R.id.rank_detail_item_name);
        holder.area = (TextView) convertView.findViewById(R.id.rank_detail_item_area);
        holder.category = (TextView) convertView.findViewById(R.id.rank_detail_item_category);
        holder.distance = (TextView) convertView.findViewById(R.id.rank_detail_item_distance);
        // The tag lets a recycled row hand its holder back to getView without calling findViewById
        // again.
        convertView.setTag(holder);
        return convertView;
    }
}
