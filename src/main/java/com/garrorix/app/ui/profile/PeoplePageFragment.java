/*
 * Shows one user's profile page inside a fading action bar layout. It loads the user whose id
 * comes from the fragment arguments, then fills in the counts, level, verification, follow button,
 * stat rows, cover and avatar, and sends taps on to the timeline, rank list, favourites, points
 * and friends/fans screens. Server results arrive through RetrofitObserver callbacks that store
 * the shared user field and call updateUserView, which redraws everything from that field.
 * Changing the avatar or cover runs as a chain of activity results: a gallery pick (2) or a camera
 * shot (1) goes to the crop screen (3), and the cropped image is then resized and uploaded. The
 * imageType field carries the choice of avatar or cover through every step of that chain.
 */
package com.garrorix.app.ui.profile;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.flurry.android.FlurryAgent;
import com.manuelpeinado.fadingactionbar.FadingActionBarHelper;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.ShowLoginDialogEvent;
import com.garrorix.app.core.rx.RetrofitObserver;
import com.garrorix.app.core.rx.GarrorixObservable;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.GarrorixGender;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.api.model.UploadImage;
import com.garrorix.app.data.api.service.UserService;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.data.model.enums.UserLevelType;
import com.garrorix.app.service.BackgroundService;
import com.garrorix.app.ui.base.ProgressFragment;
import com.garrorix.app.ui.custom.AvatarStrokeView;
import com.garrorix.app.ui.custom.DialogResultListener;
import com.garrorix.app.ui.custom.dialog.ListItemDialogFragment;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.ui.images.crop.CropImageIntentBuilder;
import com.garrorix.app.ui.notification.NotificationController;
import com.garrorix.app.ui.photos.Intents;
import com.garrorix.app.ui.photos.Intents$PhotoViewIntentBuilder;
import com.garrorix.app.ui.ranklist.RankListActivity;
import com.garrorix.app.ui.timeline.UserTimelineActivity;
import com.garrorix.app.ui.unlogin.LoginActivity;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.ToastHelper;
import com.garrorix.app.utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class PeoplePageFragment extends ProgressFragment implements DialogResultListener {
    /**
     * Id of the profile shown. It is read from the "extra_user_id" argument in onAttach and
     * overwritten by loadUser. A value of 0 means loadUser loads nothing.
     */
    long userId;
    /**
     * Holds IMAGE_TYPE_AVATAR or IMAGE_TYPE_BG. It is set when the picker opens and read by later
     * onActivityResult calls to choose the crop shape, the resize target and the upload endpoint.
     */
    int imageType;
    @Inject
    UserService userService;
    /**
     * The last user loaded, or null until the first load succeeds. onClick ignores taps while it
     * is null, and applyFollowingState writes the following flag back into it.
     */
    GarrorixUser user;
    @Inject
    UserManager userManager;
    @Inject
    Picasso picasso;

    @InjectView(R.id.cover_image)
    ImageView coverImage;
    @InjectView(R.id.activity_profile_settings)
    View settingsView;
    @InjectView(R.id.activity_profile_imageview_avatar)
    AvatarStrokeView avatarView;
    @InjectView(R.id.activity_profile_textview_nickname)
    TextView nicknameView;
    @InjectView(R.id.activity_profile_textview_gender)
    TextView genderView;
    @InjectView(R.id.activity_profile_textview_verified)
    TextView verifiedView;
    @InjectView(R.id.activity_profile_verify_reason)
    TextView verifyReasonView;
    @InjectView(R.id.activity_profile_textview_city)
    TextView cityView;
    @InjectView(R.id.activity_profile_textview_level)
    TextView levelView;

    @InjectView(R.id.activity_profile_button_follow)
    TextView followText;
    @InjectView(R.id.activity_profile_button_follow_container)
    ViewGroup followContainer;

    @InjectView(R.id.activity_peopleroot_textview_following)
    TextView friendsLabel;
    @InjectView(R.id.activity_peopleroot_textview_following_count)
    TextView friendsCountView;
    @InjectView(R.id.activity_peopleroot_following_container)
    ViewGroup friendsContainer;

    @InjectView(R.id.activity_peopleroot_textview_fans)
    TextView fansLabel;
    @InjectView(R.id.activity_peopleroot_textview_fans_count)
    TextView fansCountView;
    @InjectView(R.id.activity_peopleroot_fans_container)
    ViewGroup fansContainer;

    @InjectView(R.id.activity_peopleroot_textview_point)
    TextView pointsLabel;
    @InjectView(R.id.activity_peopleroot_textview_point_count)
    TextView pointsCountView;
    @InjectView(R.id.activity_peopleroot_point_container)
    ViewGroup pointsContainer;
    @InjectView(R.id.activity_peopleroot_fav_restaurant_container)
    ViewGroup favRestaurantContainer;
    @InjectView(R.id.activity_peopleroot_fav_ranklist_container)
    ViewGroup favRankListContainer;

    @InjectView(R.id.activity_peopleroot_timeline_container)
    ViewGroup feedCommentsContainer;
    @InjectView(R.id.activity_peopleroot_ranklist_container)
    ViewGroup rankListContainer;
    @InjectView(R.id.activity_profile_fading_button)
    Button actionButton;
    @InjectView(R.id.activity_profile_placeholder)
    View placeholderView;
    @InjectView(R.id.activity_peopleroot_fading_title)
    TextView titleView;
    @InjectView(R.id.activity_peopleroot_fading_subtitle)
    TextView subtitleView;
    @InjectView(R.id.cover_shadow_view)
    View coverShadowView;

    View loadingView;
    View contentView;

    private FadingActionBarHelper fadingActionBarHelper;
    private String imagePath;
    /**
     * Set when request 201 returns. The next updateUserView then repeats the follow toggle against
     * the freshly loaded user and clears the flag, so the toggle runs only once.
     */
    private boolean followPending;
    /**
     * Holds "我" on the user's own profile and otherwise "他" or "她" by gender. It is set in
     * updateUserView and prefixed to the stat row labels and to titles passed to other screens, so
     * it must be set before those are built.
     */
    private String pronoun;

    /**
     * Registered only between onResume and onPause, so bus events are delivered to this fragment
     * only while it is resumed.
     */
    private Bus eventBus = BusProvider.getBus();
    /**
     * One observer shared by every fetchUser call. Each success replaces user with the server copy
     * and redraws the page.
     */
    private RetrofitObserver<GarrorixUser> userObserver = new RetrofitObserver<GarrorixUser>() {
        @Override public void onNext(GarrorixUser garrorixUser) {
            dismissProgressDialog();
            user = garrorixUser;
            updateUserView();
        }

        @Override public void onGarrorixError(GarrorixException e) {
            dismissProgressDialog();
            if (user == null) {
                placeholderView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The avatar and cover items open the picker with the matching image type. Settings opens with
     * request 10, and an OK result for it reloads the logged-in user in onActivityResult.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.activity_profile_modify_avatar:
                showImagePickerDialog(IMAGE_TYPE_AVATAR);
                FlurryAgent.logEvent("PR_AB_AVATAR_EDIT");
                break;
            case R.id.activity_profile_modify_bg:
                FlurryAgent.logEvent("PR_AB_BG_EDIT");
                showImagePickerDialog(IMAGE_TYPE_BG);
                break;
            case R.id.activity_profile_setting:
                FlurryAgent.logEvent("PR_AB_PERSONAL_SEETING");
                ToActivities.openPeopleSettingForResult(getActivity(), user, 10);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // On anyone else's profile, one item is hidden by comparing the shown id with the
        // logged-in id.
        if (userId != userManager.getUserId()) {
            menu.findItem(R.id.action_more).setVisible(false);
        }
    }

    /**
     * When the flag argument is set, notifications are cleared by starting BackgroundService with
     * the reset-count action and clearing NotificationController. The helper built here is what
     * onCreateView creates the view from, so this must run first.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getLong("extra_user_id");
            if (args.getBoolean("action.clean.notification")) {
                Intent intent = new Intent(getActivity().getApplicationContext(), BackgroundService.class);
                intent.setAction("com.garrorix.activity.notification.reset.count");
                getActivity().startService(intent);
                NotificationController.getInstance(getActivity()).clear();
            }
        }
        fadingActionBarHelper = new FadingActionBarHelper().actionBarBackground(
                new ColorDrawable(getResources().getColor(R.color.white)))
                .headerOverlayLayout(R.layout.people_actionbar)
                .headerLayout(R.layout.people_root_stretch_headerview).contentLayout(R.layout.people_root_stretch_listview)
                .parallax(true).lightActionBar(false);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = fadingActionBarHelper.createView(inflater);
        getActivity().setTitle("");
        ButterKnife.inject(this, view);
        loadingView = view.findViewById(R.id.activity_profile_loading);
        contentView = view.findViewById(R.id.activity_profile_content);
        ActionBarActivity actionBarActivity = (ActionBarActivity) getActivity();
        fadingActionBarHelper.initActionBar(actionBarActivity);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the load starts, but onClick ignores taps until user is
        // set.
        bindClickListeners(view);
        loadUser(userId);
    }


    /**
     * A zero id does nothing. For the logged-in user's id, the copy from userManager is drawn
     * first, and its success callback then calls fetchUser for the server copy, so the page draws
     * twice. Any other id is fetched from the server directly.
     */
    public void loadUser(long userId) {

        if (userId != 0) {
            showProgressDialog(R.string.sending_follow_request);
            this.userId = userId;
            if (userId == userManager.getUserId()) {
                GarrorixObservable.bindFragment(this, userManager.loadUser())
                        .subscribe(new RetrofitObserver<GarrorixUser>() {
                            @Override public void onGarrorixError(GarrorixException e) {
                                fetchUser(PeoplePageFragment.this.userId);
                            }

                            @Override public void onNext(GarrorixUser garrorixUser) {
                                // Reads the field rather than the parameter; the field was
                                // assigned the same value just above.
                                fetchUser(PeoplePageFragment.this.userId);
                                user = garrorixUser;
                                updateUserView();
                            }
                        });
            } else {
                fetchUser(userId);
            }
        }
    }

    private void fetchUser(long userId) {
        // bindFragment ties the request to this fragment's lifecycle, and the result goes into the
        // shared userObserver.
        GarrorixObservable.bindFragment(this, userService.getUserInfo(userId)).subscribe(userObserver);
    }

    @Override public void onPause() {
        super.onPause();
        // Unregistering when paused pairs with the register in onResume, so every pause and resume
        // cycle stays balanced.
        eventBus.unregister(this);
    }

    @Override public void onResume() {
        eventBus.register(this);
        super.onResume();
    }

    /** The follow button's login (request 201) is started here, so its result comes back to this fragment. */
    @Subscribe public void onShowLoginDialog(ShowLoginDialogEvent event) {
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 201);
    }

    /**
     * Only request 111 with an OK result and a bundle is handled. It sends the verify flag and
     * reason to the server, and on success refetches the user so the page shows the new status.
     */
    @Override public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK && bundle != null) {
                boolean verfity = bundle.getBoolean("verfity");
                String verifiedReason = bundle.getString("verified_reason");
                if (verfity) {
                    Timber.d("onDialogResult------%s,%s", "true", verifiedReason);
                } else {
                    Timber.d("onDialogResult------%s,%s", "false", verifiedReason);
                }
                GarrorixObservable.bindFragment(this, userService.updateVerifyInfo(verfity, userId, verifiedReason)).subscribe(new RetrofitObserver<CommonResult>() {
                    @Override public void onNext(CommonResult result) {
                        fetchUser(userId);
                    }

                    @Override public void onGarrorixError(GarrorixException e) {
                    }
                });
            }
        }
    }

    /**
     * Redraws the whole page from user, so user must be non-null and the views injected. The
     * pronoun is set before the stat rows that use it.
     */
    final void updateUserView() {
        loadingView.setVisibility(View.GONE);
        //展示contentView
        contentView.setVisibility(View.VISIBLE);
        //不展示“网络连接错误页面”
        placeholderView.setVisibility(View.INVISIBLE);

        if (user.isCurrentLoginUser(userManager)) {
            pronoun = "我";
        } else {
            GarrorixGender gender = user.getGender();
            // A missing gender is treated the same as male.
            pronoun = (gender == null || gender == GarrorixGender.Male) ? "他" : "她";
        }
        avatarView.setGarrorixUser(user);
        long points = user.getPointValue();
        // The level is derived from the points, and the text reads as the level number, the rank
        // string, a space and then the title.
        final UserLevelType userLevelType = UserLevelType.getByPoint(points);
        setCounts(user.getFriendsCount(), user.getFollowerCount(), points);
        levelView.setText(userLevelType.getLevel() + getResources().getString(R.string.user_level_dank) + " " + userLevelType.getTitle());

        boolean verified = user.isVerify();
        // The verify reason reaches setNameInfo only for a verified user; otherwise null is
        // passed, which hides it.
        if (verified) {
            verifiedView.setVisibility(View.VISIBLE);
            verifiedView.setText(getString(R.string.verified));
            setNameInfo(user.getNickName(), user.getCityName(), user.getVerifyReason(), verified);
        } else {
            verifiedView.setVisibility(View.GONE);
            setNameInfo(user.getNickName(), user.getCityName(), null, verified);
        }
        updateGenderView(user.getGender());

        // The user's own profile hides the follow button; anyone else shows the current follow
        // state.
        if (user.isCurrentLoginUser(userManager)) {
            followContainer.setVisibility(View.GONE);

        } else {//不是自己
            followContainer.setVisibility(View.VISIBLE);
            refreshFollowing(user.isFollowing());
        }
        if (followPending) {
            toggleFollow(user.isFollowing());
            followPending = false;
        }
        // On the user's own profile these labels read "我的点评" and so on. Each count is turned into
        // text by concatenating it with an empty string.
        setupStatItem(feedCommentsContainer, pronoun + "的点评", user.getFeedCount() + "", R.drawable.people_root_stat_feed);
        setupStatItem(rankListContainer, pronoun + "的榜单", user.getRankListCount() + "", R.drawable.people_root_stat_theme);
        setupStatItem(favRankListContainer, pronoun + "收藏的榜单", user.getFavRankListCount() + "", R.drawable.people_root_fav_theme);
        setupStatItem(favRestaurantContainer, pronoun + "收藏的餐馆", user.getFavRestaurantCount() + "", R.drawable.people_root_fav_restaurant);

        // The cover is sized to the full screen width and 318 scaled by density; for example, a
        // density of 2.0 gives a height of 636 px.
        float scale = GarrorixApp.get(getActivity().getApplicationContext()).getDensity();
        int screenWidth = GarrorixApp.get(getActivity().getApplicationContext()).getScreenSize().x;
        // With a cover URL the remote image is loaded. Without one, a bundled resource is loaded
        // and the shadow overlay is hidden.
        if (!TextUtils.isEmpty(user.getCoverUrl())) {
            picasso.load(user.getCoverUrl())
                    .resize(screenWidth, (int) (scale * 318.0F))
                    .centerCrop()
                    .placeholder(R.color.popup_window_child_color)
                    .error(R.drawable.people_default_cover)
                    .into(coverImage);
            coverShadowView.setVisibility(View.VISIBLE);
        } else {
            picasso.load(R.drawable.people_default_cover)
                    .resize(screenWidth, (int) (scale * 318.0F))
                    .centerCrop()
                    .into(coverImage);
            coverShadowView.setVisibility(View.INVISIBLE);
        }

        final String avatarUrl = user.getAvatarUrl();
        // The avatar is loaded at IMAGE_SIZE_140, and the view is made clickable so the avatar
        // case in onClick can fire.
        avatarView.loadAvatar(avatarUrl, 0L, ImageSizeType.IMAGE_SIZE_140);
        avatarView.setClickable(true);
    }

    private void refreshFollowing(boolean isFollowing) {
        applyFollowingState(isFollowing);
    }

    /**
     * Sets the text, background, colour and icon of the follow button. In the following state, the
     * colour and icon depend on whether the user has a cover. The flag is also written back into
     * user, so the next tap sends the opposite request.
     */
    private void applyFollowingState(boolean isFollowing) {
        Resources resources = getResources();
        Drawable leftIcon;
        if (isFollowing) {
            followText.setText("已关注");
            followContainer.setBackgroundResource(R.drawable.bg_userinfo_rightbtn_following);
            if (!TextUtils.isEmpty(user.getCoverUrl())) {
                followText.setTextColor(getResources().getColor(R.color.dust_white));
                leftIcon = resources.getDrawable(R.drawable.userinfo_icon_following);
            } else {
                followText.setTextColor(getResources().getColor(R.color.white));
                leftIcon = resources.getDrawable(R.drawable.userinfo_icon_following_white);
            }
            user.setFollowing(true);
        } else {
            followText.setText("关注");
            followContainer.setBackgroundResource(R.drawable.bg_userinfo_rightbtn_unfollow);
            followText.setTextColor(getResources().getColor(R.color.userinfo_common_blue));
            leftIcon = resources.getDrawable(R.drawable.userinfo_icon_unfollow);
            user.setFollowing(false);
        }
        // setCompoundDrawables draws nothing without bounds, so bounds are set from the drawable's
        // minimum size.
        leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
        followText.setCompoundDrawables(leftIcon, null, null, null);
    }

    private void updateGenderView(GarrorixGender gender) {
        // A missing gender shows as "男", the same as male.
        genderView.setText((gender == null || gender == GarrorixGender.Male) ? "男" : "女");
    }

    /**
     * The fragment itself is the click listener for the avatar, cover, settings, follow button and
     * stat rows, and onClick dispatches by view id. The action button retries the load.
     */
    private void bindClickListeners(View view) {
        avatarView.setOnClickListener(this);
        coverImage.setOnClickListener(this);

        setLabels("关注", "粉丝", "积分");
        settingsView.setOnClickListener(this);
        followContainer.setOnClickListener(this);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadUser(userId);
            }
        });
    }

    /**
     * Fills the title, count and icon views inside one stat row by child id, and routes taps on
     * the row to onClick.
     */
    private void setupStatItem(ViewGroup container, String label, String desc, int iconRes) {
        ((TextView) container.findViewById(R.id.people_root_stat_item_title)).setText(label);
        ((TextView) container.findViewById(R.id.people_root_stat_item_desc)).setText(desc);
        ((ImageView) container.findViewById(R.id.people_root_stat_item_ic)).setImageResource(iconRes);
        container.setOnClickListener(this);
    }

    private void setCounts(long friendsCount, long fansCount, long points) {
        friendsCountView.setText(friendsCount + "");
        fansCountView.setText(fansCount + "");
        pointsCountView.setText(points + "");
    }

    final static int IMAGE_TYPE_AVATAR = 0;
    final static int IMAGE_TYPE_BG = 1;

    /**
     * The verify reason appears only when it is non-empty and the user is verified, prefixed with
     * the meat_people string; in every other case it is hidden.
     */
    private void setNameInfo(String name, String hometown, String verifiedReason, boolean verified) {
        nicknameView.setText(name);
        cityView.setText(hometown);
        if (TextUtils.isEmpty(verifiedReason)) {
            verifyReasonView.setVisibility(View.GONE);
        } else {
            if (verified) {
                verifyReasonView.setText(getString(R.string.meat_people) + verifiedReason);
                verifyReasonView.setVisibility(View.VISIBLE);
            } else {
                verifyReasonView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Besides setting the labels, this attaches the click listeners of the three count containers,
     * so it must run for those taps to work.
     */
    private void setLabels(String followingLabel, String fansLabel, String pointsLabel) {
        this.friendsLabel.setText(followingLabel);
        this.fansLabel.setText(fansLabel);
        this.pointsLabel.setText(pointsLabel);

        friendsContainer.setOnClickListener(this);
        fansContainer.setOnClickListener(this);
        pointsContainer.setOnClickListener(this);
    }

    /**
     * Taps do nothing until user is loaded. Most cases log an analytics event split by own or
     * other profile and then open a screen. The friends and fans screens use request 9, so an OK
     * result reloads the page. The follow button needs a login: without one it posts
     * ShowLoginDialogEvent and returns before super.onClick.
     */
    @Override public void onClick(View root) {
        if (user == null) {
            return;
        }
        switch (root.getId()) {
            case R.id.activity_peopleroot_timeline_container: //点评
                if (user.isCurrentLoginUser(userManager)) {
                    FlurryAgent.logEvent("PR_MY_COMMENTS--MY");
                } else {
                    FlurryAgent.logEvent("PR_MY_COMMENTS--OTHER");
                }
                FlurryAgent.logEvent("PR_MY_COMMENTS");
                Intent intentComment = new Intent(getActivity().getApplicationContext(), UserTimelineActivity.class);
                intentComment.putExtra("extra_actionbar_title", pronoun + "的点评");
                intentComment.putExtra("extra_user_id", userId);
                startActivity(intentComment);
                break;
            case R.id.activity_peopleroot_ranklist_container: //榜单
                if (user.isCurrentLoginUser(userManager)) {
                    FlurryAgent.logEvent("PR_MY_LIST--MY");
                } else {
                    FlurryAgent.logEvent("PR_MY_LIST--OTHER");
                }
                openRankList(1, user.getRankListCount());
                break;
            case R.id.activity_peopleroot_fav_restaurant_container: //收藏的餐馆
                if (user.isCurrentLoginUser(userManager)) {
                    FlurryAgent.logEvent("PR_MY_FAV_LIST--MY");
                } else {
                    FlurryAgent.logEvent("PR_MY_FAV_LIST--OTHER");
                }
                ToActivities.openFriendCollectList(getActivity().getApplicationContext(), userId,
                        user.getFavRestaurantCount(), pronoun + "收藏的餐馆");
                break;
            case R.id.activity_peopleroot_fav_ranklist_container: //收藏的榜单
                if (user.isCurrentLoginUser(userManager)) {
                    FlurryAgent.logEvent("PR_MY_FAV_REST--MY");
                } else {
                    FlurryAgent.logEvent("PR_MY_FAV_REST--OTHER");
                }
                openRankList(2, user.getFavRankListCount());
                break;
            case R.id.activity_peopleroot_point_container: //积分
                if (user != null) {
                    FlurryAgent.logEvent("PR_POINTS");
                    Intent intentpoint = new Intent(getActivity().getApplicationContext(), StandingsActivity.class);
                    intentpoint.putExtra("extra_user", user);
                    startActivity(intentpoint);
                }
                break;
            case R.id.activity_peopleroot_fans_container: //粉丝

                if (user != null) {
                    FlurryAgent.logEvent("PR_FOLLOWER");
                    Intent intentFans = new Intent(getActivity().getApplicationContext(), FriendAndFansActivity.class);
                    intentFans.putExtra("extra_user", user);
                    // Position 1 opens the fans tab; the following container passes 0.
                    intentFans.putExtra("position", 1);
                    startActivityForResult(intentFans, 9);
                }

                break;
            case R.id.activity_peopleroot_following_container: //关注
                if (user != null) {
                    FlurryAgent.logEvent("PR_FOLLOWING");
                    Intent intentFriends = new Intent(getActivity().getApplicationContext(), FriendAndFansActivity.class);
                    intentFriends.putExtra("position", 0);
                    intentFriends.putExtra("extra_user", user);
                    startActivityForResult(intentFriends, 9);
                }
                break;
            case R.id.activity_profile_button_follow_container: //添加关注
                if (!userManager.isLoggedIn()) {
                    eventBus.post(new ShowLoginDialogEvent());
                    return;
                }
                toggleFollow(user.isFollowing());
                break;
            case R.id.activity_profile_imageview_avatar://设置头像
                FlurryAgent.logEvent("PR_AVATAR");
                if (user.isCurrentLoginUser(userManager)) {
                    // The option order matches avatarDialogListener: position 0 views the image
                    // and position 1 changes it. Other users' avatars go straight to the viewer.
                    ListItemDialogFragment.show(getActivity(), 1, avatarDialogListener, "", new String[]{"查看大图", "设置头像"});
                } else {
                    showPhotoViewer();
                }
                break;
            case R.id.cover_image://设置背景图
                // Only the profile owner can change the cover; taps from anyone else do nothing.
                if (user.isCurrentLoginUser(userManager)) {
                    showImagePickerDialog(IMAGE_TYPE_BG);
                }
                break;
        }

        super.onClick(root);
    }

    /**
     * Opens the photo viewer on the current avatar URL; user must already be loaded.
     */
    final void showPhotoViewer() {
        Intents$PhotoViewIntentBuilder builder = Intents.createBuilder(getActivity().getApplicationContext());
        builder.setImageUrl(user.getAvatarUrl());
        startActivity(builder.build());
    }

    private AdapterView.OnItemClickListener avatarDialogListener = new AdapterView.OnItemClickListener() {

        @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            switch (position) {
                case 0:
                    showPhotoViewer();
                    break;
                case 1:
                    showImagePickerDialog(IMAGE_TYPE_AVATAR);
                    break;
            }
        }
    };

    /**
     * Does nothing without a loaded user. It records the image type for the later result steps,
     * and a cover that already has a URL gets a third option.
     */
    private void showImagePickerDialog(int type) {
        if (user != null) {
            imageType = type;
            String[] items;
            if (type == IMAGE_TYPE_AVATAR) {
                items = new String[]{"相册", "拍照"};
            } else if (!TextUtils.isEmpty(user.getCoverUrl())) {
                items = new String[]{"相册", "拍照", "恢复为默认背景"};
            } else {
                items = new String[]{"相册", "拍照"};
            }
            ListItemDialogFragment.show(getActivity(), 0, new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    switch (position) {
                        // The gallery result comes back as request 2, which starts the crop.
                        case 0: // Pick from library
                            Intent pickIntent = new Intent(Intent.ACTION_PICK);
                            pickIntent.setType("image/*");
                            startActivityForResult(pickIntent, 2);
                            break;
                        // The camera writes into the fixed temp file, and request 1 later reads
                        // the same file back through getTempPicFile.
                        case 1: // Capture a new picture
                            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            File tempPicFile = getTempPicFile();
                            if (tempPicFile == null) {
                                return;
                            }
                            Uri fileUri = Uri.fromFile(tempPicFile);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            startActivityForResult(captureIntent, 1);
                            break;
                    }

                }
            }, null, items);
        }
    }

    /**
     * Cancelled results are dropped entirely, including the call to super. Request 201 injects
     * again, sets followPending and reloads; 9 reloads; 10 reloads the logged-in user from
     * userManager; 2 and 1 go to the crop screen; 3 resizes and uploads.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 201) {
                GarrorixApp.get(getActivity()).inject(this);
                followPending = true;
                loadUser(userId);
            } else if (9 == requestCode && resultCode == Activity.RESULT_OK) {
                loadUser(userId);
            } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
                GarrorixObservable.bindFragment(this, userManager.loadUser()).subscribe(new RetrofitObserver<GarrorixUser>() {
                    @Override public void onNext(GarrorixUser garrorixUser) {
                        user = garrorixUser;
                        updateUserView();
                    }

                    @Override public void onGarrorixError(GarrorixException e) {
                    }
                });
            } else if (requestCode == 2) {
                // picked from the gallery: crop it
                imagePath = getRealPathFromUri(data.getData());
                CropImageIntentBuilder cropImageIntentBuilder = new CropImageIntentBuilder(getActivity().getApplicationContext());
                cropImageIntentBuilder.setImageUri(data.getData());
                // An aspect ratio of 10 to 10 gives a square crop, and avatars are also cut as a
                // circle.
                cropImageIntentBuilder.setAspectRatioX(10);
                cropImageIntentBuilder.setAspectRatioY(10);
                if (imageType == IMAGE_TYPE_AVATAR) {
                    cropImageIntentBuilder.setCropCircle(true);
                }
                startActivityForResult(cropImageIntentBuilder.build(), 3);
            } else if (requestCode == 1) {
                // taken with the camera: crop the temp picture
                File tempPicFile = getTempPicFile();
                if (tempPicFile == null) {
                    return;
                }
                // The camera photo is cropped from its file path, with no aspect ratio or circle
                // set.
                CropImageIntentBuilder cropImageIntentBuilder = new CropImageIntentBuilder(getActivity().getApplicationContext());
                cropImageIntentBuilder.setImagePath(tempPicFile.getAbsolutePath());
                startActivityForResult(cropImageIntentBuilder.build(), 3);
            } else if (requestCode == 3) {
                // cropped: scale down and upload
                final Bitmap resizedBitmap;
                // The crop screen returns the cropped file's path in the "CROP_PATH" extra.
                String cropPath = data.getStringExtra("CROP_PATH");
                File cropfile = new File(cropPath);
                Bitmap originBitmap = ImageHelper.loadBitmap(getActivity().getApplicationContext(), Uri.fromFile(cropfile));
                if (originBitmap == null) {
                    ToastHelper.show2(getActivity().getApplicationContext(), "保存失败");
                    return;
                }
                // ImageHelper.resizeBitmap is given 300 for avatars and 800 for covers.
                if (imageType == IMAGE_TYPE_AVATAR) {
                    resizedBitmap = ImageHelper.resizeBitmap(originBitmap, 300.0F);
                } else {
                    resizedBitmap = ImageHelper.resizeBitmap(originBitmap, 800.0F);
                }
                showProgressDialog("保存中");
                // The upload goes to the cover endpoint or the avatar endpoint by imageType. On
                // success the temp file is deleted, and a new cover is shown at once from the
                // resized bitmap.
                GarrorixObservable.bindFragment(this,
                        (imageType == IMAGE_TYPE_BG) ? userService.updateProfileImage(UploadImage.fromBitmap(resizedBitmap)) : userService
                                .updateAvatar(UploadImage.fromBitmap(resizedBitmap)))
                        .subscribe(new RetrofitObserver<CommonResult>() {
                            @Override public void onGarrorixError(GarrorixException e) {
                                dismissProgressDialog();
                                ToastHelper.show2(getActivity().getApplicationContext(), "保存失败");
                            }

                            @Override public void onNext(CommonResult result) {
                                dismissProgressDialog();
                                deleteTempPicFile();
                                if (imageType == IMAGE_TYPE_BG) {
                                    coverImage.setImageBitmap(resizedBitmap);
                                }
                            }
                        });
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Reads the DATA column of the first row for the given content URI. If the query returns no
     * cursor, the URI's own path is returned; any exception returns null.
     */
    public String getRealPathFromUri(Uri contentUri) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            ContentResolver resolver = getActivity().getApplicationContext().getContentResolver();
            Cursor cursor = resolver.query(contentUri, proj, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    return cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
            } else {
                return contentUri.getPath();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One fixed file name in the picture directory is shared by capture, crop and
     * deleteTempPicFile.
     */
    final File getTempPicFile() {
        File pictureDir = ImageUtils.getPictureDirectory();
        return new File(pictureDir, "temp_take_pic.png");
    }

    final void deleteTempPicFile() {
        File pictureDir = ImageUtils.getPictureDirectory();
        Utils.deleteFile(new File(pictureDir, "temp_take_pic.png"));
    }

    /**
     * The argument is the current state: true sends an unfollow request and false sends a follow
     * request. On success the button flips to the opposite state, and on failure a toast names the
     * action that failed.
     */
    private void toggleFollow(final boolean following) {
        showProgressDialog(R.string.sending_follow_request);
        GarrorixObservable.bindFragment(this,
                !following ? userService.followUser(user.getUserId()) : userService.unfollowUser(user.getUserId()))
                .subscribe(new RetrofitObserver<CommonResult>() {
                    @Override public void onNext(CommonResult result) {
                        dismissProgressDialog();
                        applyFollowingState(!following);
                    }

                    @Override public void onError(Throwable throwable) {
                        dismissProgressDialog();
                        showFollowError(following);
                    }

                    @Override public void onGarrorixError(GarrorixException e) {
                    }
                });

    }

    final void showFollowError(boolean following) {
        // A true value means an unfollow attempt failed, so that message is shown; otherwise the
        // follow attempt failed.
        if (following) {
            ToastHelper.show2(getActivity().getApplicationContext(), "取消关注失败");
        } else {
            ToastHelper.show2(getActivity().getApplicationContext(), "关注失败");
        }
    }

    /**
     * Type 1 is used for the user's own rank lists and 2 for favourite rank lists. The count and
     * the profile id are passed along as extras.
     */
    public void openRankList(int type, long sumNumber) {
        Intent rankListIntent = new Intent(getActivity().getApplicationContext(), RankListActivity.class);
        rankListIntent.putExtra("extra_ranklist_type", type);
        rankListIntent.putExtra("extra_sum_number", sumNumber);
        rankListIntent.putExtra("extra_user_id", userId);
        startActivity(rankListIntent);
    }
}
