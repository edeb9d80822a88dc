/*
 * Fills list rows with an activity's header image, its title and a deadline label. newView
 * inflates a row and stores a ViewHolder in its tag, and bindView reads that holder back when it
 * fills the row for a position. The deadline label depends on the remaining time: an end date when
 * more than seven days remain, a day count from one to seven days, and a one-day or ended label
 * within the last day. replaceItems swaps the whole item list on a refresh.
 */
package com.garrorix.app.ui.personaltailor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.personaltailor.model.UserActivity;
import com.garrorix.app.ui.personaltailor.transformation.CustomImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

public class UserActivityAdapter extends ItemBaseAdapter<UserActivity> {

    @Inject
    Picasso picasso;

    public UserActivityAdapter(Context context) {
        super(context);
        // Injection runs in the constructor, so picasso is set before any row is bound.
        GarrorixApp.get(context).inject(this);
    }

    @Override
    public View newView(int i, View view) {
        View retView = getInflater().inflate(R.layout.item_user_activity, null);
        // The tag is the only link to the holder, and bindView casts it back, so every row passed
        // to bindView must come from newView.
        retView.setTag(new ViewHolder(retView));
        return retView;
    }

    @Override
    public void bindView(int position, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        final UserActivity userActivity = getItem(position);

        // header image
        String headerImageUrl = userActivity.getHeaderImageUrl();
        if (!TextUtils.isEmpty(headerImageUrl)) {
            viewHolder.headerImageView.loadUrl(headerImageUrl);
        }

        // activity name
        String title = userActivity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            viewHolder.titleView.setText(title);
        } else {
            // When this item has no title, the text is cleared so no earlier value stays on the
            // row.
            viewHolder.titleView.setText(null);
        }

        // time
        long endTime = userActivity.getEndTime();
        long remainingTime = userActivity.getRemainingTime();

        String hintString = "截止";
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日" + hintString);
        String endTimeTxt = timeFormat.format(endTime);

        // remainingTime is in milliseconds, and integer division truncates, so 3 days and 5 hours
        // gives 3.
        long remainingDays = remainingTime / (24 * 60 * 60 * 1000);

        // For example, 10 days left shows the end date and 3 days left shows a count of 3; both
        // use the normal border.
        if (remainingDays > 7) {
            viewHolder.remainingTimeView.setText(endTimeTxt);
            viewHolder.remainingTimeView.setBackgroundResource(R.drawable.bg_border_remaining_time);
        } else if (remainingDays > 0) {
            String remainTimeHint = String.valueOf("剩余" + remainingDays + "天");
            viewHolder.remainingTimeView.setText(remainTimeHint);
            viewHolder.remainingTimeView.setBackgroundResource(R.drawable.bg_border_remaining_time);
        } else {
            // Within the last day the leftover hours, minutes and seconds are checked, and any
            // positive part, such as 5 hours left, still shows the one-day label. A negative
            // remaining time makes every part zero or negative, so it falls to the ended label
            // with the expired border.
            long hours = (remainingTime % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long minutes = (remainingTime % (60 * 60 * 1000)) / (1000 * 60);
            long seconds = (remainingTime % (60 * 1000)) / 1000;

            if (hours > 0 || minutes > 0 || seconds > 0) {
                viewHolder.remainingTimeView.setText("剩余1天");
                viewHolder.remainingTimeView.setBackgroundResource(R.drawable.bg_border_remaining_time);
            } else {
                viewHolder.remainingTimeView.setText("已结束");
                viewHolder.remainingTimeView.setBackgroundResource(R.drawable.bg_border_activity_expired);
            }
        }
    }

    /**
     * A null list leaves the current items untouched; otherwise the items are cleared and refilled
     * before the list is told to redraw.
     */
    public void replaceItems(List<UserActivity> activities) {
        if (activities != null) {
            clearItems();
            addItems(activities);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {

        CustomImageView headerImageView;

        TextView titleView;

        TextView remainingTimeView;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
