/*
 * Backs a list that mixes timeline feeds and leaderboard entries, choosing how to draw each row by
 * the item's runtime type. Feed items are drawn by TimelineViewBinder and then given a fixed top
 * margin. Any other item is cast to GarrorixActivityLeaderboard and drawn into a rank row whose
 * child views are cached in LocalManAdapter$ViewsHolder. The injected UserManager decides which
 * leaderboard row is highlighted, and tapping a row opens PeoplePageActivity for that user.
 */
package com.garrorix.app.ui.events;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.GarrorixActivityLeaderboard;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.timeline.controller.TimelineViewBinder;
import com.garrorix.app.ui.timeline.util.FeedParseHelper;

import java.util.List;

import javax.inject.Inject;

public class LocalManAdapter extends BaseAdapter {

    @Inject
    UserManager userManager;

    private TimelineViewBinder timelineBinder;
    /**
     * Starts empty so getCount works when the constructor gets null. A non-null list from the
     * caller replaces it and is kept as is, so setItems later clears and refills that same list
     * object.
     */
    private List<Object> items = GarrorixCollections.newArrayList();
    Activity activity;

    private LayoutInflater inflater;

    public LocalManAdapter(Activity activity, List<Object> items) {
        GarrorixApp.get(activity).inject(this);
        timelineBinder = new TimelineViewBinder(activity);
        if (items != null) {
            this.items = items;
        }
        this.activity = activity;
        if (activity != null) {
            this.inflater = LayoutInflater.from(activity);
        }
    }

    /**
     * Replaces the contents in place rather than swapping the reference, then tells the list to
     * redraw.
     */
    public void setItems(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override public Object getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View view, ViewGroup viewGroup) {
        // This branch must agree with getItemViewType: GarrorixFeed items come here, and
        // everything else is treated as a leaderboard entry.
        if (getItem(position) instanceof GarrorixFeed) {

            GarrorixFeed feed = (GarrorixFeed) getItem(position);
            view = timelineBinder.getView(feed, position, view, viewGroup);
            // The margin is set again on every bind because the row may be recycled. The cast
            // requires layout_wrap to sit in a parent that uses margin params.
            ViewGroup wrapLayout = (ViewGroup) view.findViewById(R.id.layout_wrap);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wrapLayout.getLayoutParams();
            // 16dp top margin, scaled by the screen density
            params.topMargin = (int) (16 * GarrorixApp.get(activity.getApplicationContext()).getDensity());
            wrapLayout.setLayoutParams(params);
        } else {
            final GarrorixActivityLeaderboard item = (GarrorixActivityLeaderboard) getItem(position);
            LocalManAdapter$ViewsHolder holder = null;
            // With nothing to recycle, inflate the rank row and store its children in a holder
            // kept as the tag, so later binds skip findViewById.
            if (view == null) {
                view = inflater.inflate(R.layout.item_event_rank, null);
                holder = new LocalManAdapter$ViewsHolder();
                holder.nickNameView = (TextView) view.findViewById(R.id.text_nick_name);
                holder.rankView = (TextView) view.findViewById(R.id.text_rank);
                holder.pointView = (TextView) view.findViewById(R.id.text_point);
                holder.highlightLayout = (ViewGroup) view.findViewById(R.id.layout_highlight);
                holder.avatarView = (AvatarView) view.findViewById(R.id.image_avatar);
                holder.rowView = view.findViewById(R.id.layout_item);
                view.setTag(holder);
            } else {
                holder = (LocalManAdapter$ViewsHolder) view.getTag();
            }

            // Highlight the row of the signed-in user
            if (item.getUserId() == this.userManager.getUserId()) {
                holder.highlightLayout.setBackgroundColor(Color.parseColor("#fee4dc"));
            } else {
                // Color 0 clears the background; without this reset, a recycled row would keep the
                // previous user's highlight.
                holder.highlightLayout.setBackgroundColor(Color.TRANSPARENT);
            }

            // A new listener is set on every bind so it captures this row's item; an old listener
            // would open the wrong user.
            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity.getApplicationContext(), PeoplePageActivity.class);
                    intent.putExtra("extra_user_id", item.getUserId());
                    activity.startActivity(intent);
                }
            });

            holder.nickNameView.setText(item.getNickName());
            // The rank is the position plus one, so list order is the ranking: item 0 shows 1.
            holder.rankView.setText(String.valueOf(position + 1));
            // Ranks 1 to 3 (position 0 to 2) get white text on their own badge drawable. From
            // position 3 on, the text is colored and the background is cleared, which also resets a
            // recycled top-three row.
            if (position == 0) {
                holder.rankView.setTextColor(Color.WHITE);
                holder.rankView.setBackgroundResource(R.drawable.bg_rank_0);
            } else if (position == 1) {
                holder.rankView.setTextColor(Color.WHITE);
                holder.rankView.setBackgroundResource(R.drawable.bg_rank_1);
            } else if (position == 2) {
                holder.rankView.setTextColor(Color.WHITE);
                holder.rankView.setBackgroundResource(R.drawable.bg_rank_2);
            } else {
                holder.rankView.setTextColor(Color.parseColor("#e85628"));
                holder.rankView.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.pointView.setText(item.getPoint() + "分");
            holder.avatarView.setAvatar(item.getAvatarImageUrl(), 0L);
        }
        return view;
    }

    // 0: feed with image, 1: feed without image, 2: leaderboard row
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof GarrorixActivityLeaderboard) {
            return 2;
        } else {
            GarrorixFeed feed = (GarrorixFeed) getItem(position);
            // Feeds with and without images get separate types, so a recycled row is only reused
            // for a feed of the same kind.
            if (FeedParseHelper.hasImage(feed)) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
