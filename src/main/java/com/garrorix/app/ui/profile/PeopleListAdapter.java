/*
 * Rows of users (avatar, nickname, a verified mark and a subtitle) for the following / fans lists
 * and the people search. With followEnabled each row of another user carries a follow button that
 * follows or unfollows at once; a change marks the host activity's result as OK so the profile
 * that opened it reloads its counts. With showSubtitle the row shows the verify reason, or else
 * the user's city and review count.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrorix.app.GarrorixApp;
import com.garrorix.app.R;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.custom.dialog.LoginDialogFragment;
import com.garrorix.app.ui.custom.dialog.ProgressDialogCommonFragment;
import com.garrorix.app.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PeopleListAdapter extends BaseAdapter {

    @Inject
    UserService userService;
    @Inject
    UserManager userManager;

    private final Activity activity;
    private final boolean followEnabled;
    private final boolean showSubtitle;
    private final LayoutInflater inflater;
    private final List<GarrorixUser> users = new ArrayList<GarrorixUser>();

    public PeopleListAdapter(Activity activity, boolean followEnabled, boolean showSubtitle) {
        this.activity = activity;
        this.followEnabled = followEnabled;
        this.showSubtitle = showSubtitle;
        this.inflater = LayoutInflater.from(activity);
        GarrorixApp.get(activity).inject(this);
    }

    public void addUsers(List<GarrorixUser> newUsers) {
        if (newUsers != null) {
            users.addAll(newUsers);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return users.get(position).getUserId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fans_attention_layout, parent, false);
            holder = new ViewHolder();
            holder.avatar = (AvatarView) convertView.findViewById(R.id.item_fans_attention_icon_imagebutton);
            holder.name = (TextView) convertView.findViewById(R.id.item_fans_attention_name_textview);
            holder.verified = convertView.findViewById(R.id.people_page_level_button);
            holder.subtitle = (TextView) convertView.findViewById(R.id.item_fans_attention_content_textview);
            holder.followButton = (TextView) convertView.findViewById(R.id.item_fans_attention_button);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GarrorixUser user = users.get(position);
        holder.avatar.setAvatar(user.getAvatarUrl(), user.getUserId());
        holder.name.setText(user.getNickName());
        holder.verified.setVisibility(user.isVerify() ? View.VISIBLE : View.GONE);

        String subtitle = null;
        if (showSubtitle) {
            if (!TextUtils.isEmpty(user.getVerifyReason())) {
                subtitle = user.getVerifyReason();
            } else if (!TextUtils.isEmpty(user.getCityName())) {
                subtitle = activity.getString(R.string.people_city_feed_count, user.getCityName(), user.getFeedCount());
            }
        }
        holder.subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        holder.subtitle.setText(subtitle);

        if (followEnabled && !user.isCurrentLoginUser(userManager)) {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.followButton.setText(user.isFollowing() ? R.string.people_following : R.string.people_follow);
            holder.followButton.setSelected(user.isFollowing());
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow(user);
                }
            });
        } else {
            holder.followButton.setVisibility(View.GONE);
            holder.followButton.setOnClickListener(null);
        }
        return convertView;
    }

    private void toggleFollow(final GarrorixUser user) {
        if (!userManager.isLoggedIn()) {
            LoginDialogFragment.show(activity);
            return;
        }
        final boolean following = user.isFollowing();
        final ProgressDialogCommonFragment progressDialog =
            ProgressDialogCommonFragment.show(activity, activity.getString(R.string.sending_follow_request));
        GarrorixObservable.bindActivity(activity,
            following ? userService.unfollowUser(user.getUserId()) : userService.followUser(user.getUserId()))
            .subscribe(new RetrofitObserver<CommonResult>() {
                @Override
                public void onNext(CommonResult result) {
                    progressDialog.dismissAllowingStateLoss();
                    user.setFollowing(!following);
                    notifyDataSetChanged();
                    activity.setResult(Activity.RESULT_OK);
                }

                @Override
                public void onGarrorixError(GarrorixException e) {
                    progressDialog.dismissAllowingStateLoss();
                    ToastHelper.show2(activity, activity.getString(following ? R.string.people_unfollow_failed : R.string.people_follow_failed));
                }
            });
    }

    static class ViewHolder {
        AvatarView avatar;
        TextView name;
        View verified;
        TextView subtitle;
        TextView followButton;
    }
}
