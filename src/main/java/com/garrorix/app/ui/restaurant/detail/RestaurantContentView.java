/*
 * Restaurant detail section that shows a featured review card, a friend card, a non-friend card
 * and tag fragments. The constructor asks the application object to inject userManager, and
 * onFinishInflate binds the child-view fields, so both must have happened before bind or bindTags
 * is called. bind saves the activity, restaurant id and both review counts, and click listeners
 * later read these to open a feed's detail screen or the feed list activity. bindTags passes the
 * tag list to fragments found by id in the activity, and their results decide which tag divider
 * lines show.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flurry.android.FlurryAgent;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.RestaurantFeedInfoResult;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRestaurantTag;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.ui.restaurant.RestaurantFeedListActivity;
import com.garrorix.app.utils.FeedTypeUtils;
import com.garrorix.app.utils.ViewHelper;

import java.util.List;

import javax.inject.Inject;

public class RestaurantContentView extends LinearLayout {
    @Inject
    UserManager userManager;
    // Views below are bound by RestaurantContentView$$ViewInjector
    View tagTopLine;
    View tagBottomLine;
    ViewGroup tagContainer;

    ViewGroup trustCardContainer;
    TextView trustCardContent;
    AvatarView trustCardUserImage;

    FrameLayout friendFeedCardContainer;
    FrameLayout notFriendFeedCardContainer;
    View feedCardLineLayout;
    View feedCardMidLineLayout;
    View noFeedCommentContainer;

    /**
     * Set by bind or bindTags. showFeedCard inflates through it, and the click listeners and
     * tag-fragment lookups also depend on it.
     */
    Activity activity;
    /**
     * These three values are saved by bind and sent as intent extras when a card header opens the
     * feed list.
     */
    long restaurantId;
    int friendFeedCount;
    int notFriendFeedCount;

    public RestaurantContentView(Context context) {
        this(context, null);
    }

    public RestaurantContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RestaurantContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Injection happens here so that userManager is ready before any binding. showFeedCard
        // reads it to choose the non-friend header text.
        GarrorixApp.get(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child-view fields stay null until this runs, so bind and bindTags only work on a
        // fully inflated view.
        ButterKnife.inject(this);
    }

    /**
     * Order matters here. The activity must be stored before showFeedCard inflates through it. The
     * counts must be saved before the cards are built, so the header totals and the later
     * feed-list launch use the same numbers.
     */
    public void bind(Activity activity, RestaurantFeedInfoResult restaurantFeedInfoResult, long restaurantId) {
        this.activity = activity;
        this.restaurantId = restaurantId;
        showTrustCard(restaurantFeedInfoResult.getTrustFeed(), restaurantFeedInfoResult.getTrustEnjoyDeal(),
                restaurantFeedInfoResult.getNormalEnjoyDeal());

        friendFeedCount = restaurantFeedInfoResult.getFriendFeedCount();
        notFriendFeedCount = restaurantFeedInfoResult.getNotFriendFeedCount();
        showFeedCard(friendFeedCardContainer, restaurantFeedInfoResult.getFriendFeed(), true, friendFeedCount);
        showFeedCard(notFriendFeedCardContainer, restaurantFeedInfoResult.getNotFriendFeed(), false, notFriendFeedCount);

        // Friend 3 and non-friend 0: both lines hide. Both 0: both lines hide and the empty-state
        // view shows. The cards themselves depend on feed ids, not on these counts.
        if (notFriendFeedCount == 0 || friendFeedCount == 0) {
            ViewHelper.hide(feedCardMidLineLayout);
            if (notFriendFeedCount == 0 && friendFeedCount == 0) {
                ViewHelper.show(noFeedCommentContainer);
                ViewHelper.hide(feedCardLineLayout);
            } else {
                ViewHelper.hide(feedCardLineLayout);
            }
        } else {
            ViewHelper.show(feedCardMidLineLayout);
        }
    }

    public void bindTags(Activity activity, List<GarrorixRestaurantTag> tags) {
        this.activity = activity;
        showTags(tags);
    }

    /**
     * The feed candidates are tried in order: trusted enjoy-deal, then normal enjoy-deal, then
     * trust feed. A candidate counts only if it is non-null with a non-zero id. For example, a
     * trusted deal with id 0 and a normal deal with id 42 selects the normal deal, with its own
     * title and icon. The first and third choices share the same title and icon.
     */
    private void showTrustCard(GarrorixFeed trustFeed, GarrorixFeed trustEnjoyDeal, GarrorixFeed normalEnjoyDeal) {
        GarrorixFeed shareFeed;
        String title;
        int icon;

        if (trustEnjoyDeal != null && trustEnjoyDeal.getFeedId() != 0) {
            shareFeed = trustEnjoyDeal;
            title = "你可能信任的好友点评";
            icon = R.drawable.restaurant_trust_card_obc;
        } else if (normalEnjoyDeal != null && normalEnjoyDeal.getFeedId() != 0) {
            shareFeed = normalEnjoyDeal;
            icon = R.drawable.restaurant_onsite_enjoy;
            title = "对 ENJOY 礼遇的点评";
        } else if (trustFeed != null && trustFeed.getFeedId() != 0) {
            shareFeed = trustFeed;
            title = "你可能信任的好友点评";
            icon = R.drawable.restaurant_trust_card_obc;
        } else {
            // With no usable feed, the card and the tag top line hide and the method returns
            // before any listener, text or image is set.
            ViewHelper.hide(trustCardContainer);
            ViewHelper.hide(tagTopLine);
            return;
        }

        ViewHelper.show(tagBottomLine);
        ViewHelper.show(trustCardContainer);
        trustCardContainer.setOnClickListener(new RestaurantContentView$1(this, shareFeed));

        try {
            BaseGarrorixFeed baseFeed = shareFeed.getBaseFeed();
            // A missing base feed or an empty body hides the content text rather than showing an
            // empty line.
            if (baseFeed != null && !TextUtils.isEmpty(baseFeed.getContent())) {
                trustCardContent.setText(shareFeed.getBaseFeed().getContent());
            } else {
                trustCardContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // The title, icon and name views are looked up by id on each call instead of being held in
        // fields.
        TextView shareTitleTv = (TextView) findViewById(R.id.restaurant_trust_card_title);
        ImageView shareIconIv = (ImageView) findViewById(R.id.restaurant_trust_card_icon);
        shareTitleTv.setText(title);
        shareIconIv.setImageResource(icon);

        TextView sharerNameTv = (TextView) findViewById(R.id.user_share_enjoy_nickname_tv);
        BaseGarrorixFeed sharerBaseFeed = shareFeed.getBaseFeed();
        // The rating text is appended after a space only when a base feed exists. The first
        // argument to getRatingText is true only for RECOMMEND feeds.
        sharerNameTv.setText(shareFeed.getAuthor().getNickName() + (sharerBaseFeed == null ? "" : " " +
                FeedTypeUtils.getRatingText(shareFeed.getFeedType() == FeedType.RECOMMEND, sharerBaseFeed.getRating())));

        String avatarUrl = shareFeed.getAuthor().getAvatarUrl();
        // The user id passed here is 0, while the feed cards pass the author's real user id.
        trustCardUserImage.setAvatar(avatarUrl, 0L);

    }

    /**
     * Fills a container from one feed when it is non-null with a non-zero id, and otherwise hides
     * the container. The header total comes from the caller's count, not from the single feed
     * shown.
     */
    private void showFeedCard(ViewGroup feedCardContainer, GarrorixFeed restaurantFeed, boolean isFriendFeed, int feedCommentTotal) {
        if (restaurantFeed != null && restaurantFeed.getFeedId() != 0) {
            ViewHelper.show(feedCardContainer);
            // Removing the old views first keeps repeated bind calls from stacking several card
            // layouts in one container.
            feedCardContainer.removeAllViews();

            View feedCompoundView = activity.getLayoutInflater().inflate(R.layout.partial_restaurant_detail_and_restaurant_tab_feed_card, null);
            feedCardContainer.addView(feedCompoundView);

            feedCompoundView.findViewById(R.id.restaurant_detail_feed_card_header).setOnClickListener(new RestaurantContentView$2(this, isFriendFeed));

            TextView feedCountView = (TextView) feedCompoundView.findViewById(R.id.restaurant_detail_feed_card_text);
            // The header text is a prefix, a fixed label, a space and the total. Friend cards use
            // one prefix. Non-friend cards use a second prefix when the user is logged in and a
            // third when not. For example, a logged-in user with 12 non-friend reviews sees the
            // second prefix, the label and 12.
            StringBuffer headBuffer = new StringBuffer();
            if (isFriendFeed) {
                headBuffer.append("好友");
            } else {
                if (userManager.isLoggedIn()) {
                    headBuffer.append("陌生人");
                } else {
                    headBuffer.append("全部");
                }
            }
            headBuffer.append("点评").append(" ").append(feedCommentTotal);
            feedCountView.setText(headBuffer.toString());

            AvatarView userIconView = (AvatarView) feedCompoundView.findViewById(R.id.restaurant_detail_feed_card_user_icon);
            // The avatar is set only for a non-empty URL, so a missing URL leaves whatever image
            // the view already shows.
            if (!TextUtils.isEmpty(restaurantFeed.getAuthor().getAvatarUrl())) {
                userIconView.setAvatar(restaurantFeed.getAuthor().getAvatarUrl(), restaurantFeed.getAuthor().getUserId());
            }
            TextView usernameView = (TextView) feedCompoundView.findViewById(R.id.restaurant_detail_feed_card_username);
            usernameView.setText(restaurantFeed.getAuthor().getNickName() + " " +
                    FeedTypeUtils.getRatingText(restaurantFeed.getFeedType() == FeedType.RECOMMEND, restaurantFeed.getBaseFeed().getRating()));

            TextView commentView = (TextView) feedCompoundView.findViewById(R.id.restaurant_detail_feed_card_comment);
            // The name line's top padding depends on the comment. It is 16 times the density when
            // the comment is hidden and 8 times when shown. At density 2.0 this gives 32 or 16
            // pixels, and the int cast drops any fraction.
            if (TextUtils.isEmpty(restaurantFeed.getBaseFeed().getContent())) {
                commentView.setVisibility(View.GONE);
                usernameView.setPadding(usernameView.getPaddingLeft(), (int) (GarrorixApp.get(getContext()).getDensity() * 16), usernameView.getPaddingRight(), usernameView.getPaddingBottom());
            } else {
                usernameView.setPadding(usernameView.getPaddingLeft(), (int) (GarrorixApp.get(getContext()).getDensity() * 8), usernameView.getPaddingRight(), usernameView.getPaddingBottom());
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(restaurantFeed.getBaseFeed().getContent());
            }
        } else {
            ViewHelper.hide(feedCardContainer);
        }
    }

    /**
     * A different analytics event is logged for friend and non-friend lists. The list activity
     * then gets the restaurant id and both counts saved by bind, so this is only meaningful after
     * bind.
     */
    void openFeedList(boolean isFriendFeed) {
        if (isFriendFeed) {
            FlurryAgent.logEvent("REST_DETAIL_FR_COMMENT_ALL");
        } else {
            FlurryAgent.logEvent("REST_DETAIL_ST_COMMENT_ALL");
        }

        Intent intent = new Intent(getContext(), RestaurantFeedListActivity.class);
        intent.putExtra("extra_is_friend_feed", isFriendFeed);
        intent.putExtra("extra_restaurant_id", restaurantId);
        intent.putExtra("flag_friend_feed_list_size", friendFeedCount);
        intent.putExtra("flag_stranger_feed_list_size", notFriendFeedCount);
        activity.startActivity(intent);
    }

    /**
     * A null list hides both tag lines and leaves the container unchanged. Otherwise five
     * fragments get the list in turn, and the flag passed on stays true until one reports that it
     * showed tags. For example, position returns false and type returns true: position and type
     * receive true, while food, euip and tomato receive false.
     */
    private void showTags(List<GarrorixRestaurantTag> allTags) {
        if (allTags == null) {
            ViewHelper.hide(tagTopLine);
            ViewHelper.hide(tagBottomLine);
        } else {
            boolean needHideTopDividerLine = true;
            if (updateTagFragment(allTags, R.id.restaurant_detail_tag_position, true)) {
                needHideTopDividerLine = false;
            }
            if (updateTagFragment(allTags, R.id.restaurant_detail_tag_type, needHideTopDividerLine)) {
                needHideTopDividerLine = false;
            }
            if (updateTagFragment(allTags, R.id.restaurant_detail_tag_food, needHideTopDividerLine)) {
                needHideTopDividerLine = false;
            }
            if (updateTagFragment(allTags, R.id.restaurant_detail_tag_euip, needHideTopDividerLine)) {
                needHideTopDividerLine = false;
            }
            if (updateTomatoTagFragment(allTags, R.id.restaurant_detail_tag_tomato, needHideTopDividerLine)) {
                needHideTopDividerLine = false;
            }

            // If any fragment showed tags, both lines appear. If none did, only the top line is
            // hidden, and the bottom line keeps the state showTrustCard left it in.
            if (!needHideTopDividerLine) {
                ViewHelper.show(tagBottomLine);
                ViewHelper.show(tagTopLine);
            } else {
                ViewHelper.hide(tagTopLine);
            }
            ViewHelper.show(tagContainer);
        }
    }

    /**
     * Returns false when no fragment is found at that id, so a missing fragment counts as showing
     * no tags. Otherwise the fragment's own bindTags result is returned.
     */
    private boolean updateTagFragment(List<GarrorixRestaurantTag> tags, int viewResId, boolean needHideTopDividerLine) {
        BaseTagFragment positionFragment = (BaseTagFragment) activity.getFragmentManager().findFragmentById(viewResId);

        if (positionFragment != null) {
            return positionFragment.bindTags(tags, needHideTopDividerLine);
        }
        return false;
    }

    /**
     * Uses the same lookup as updateTagFragment, but typed as TomatoTagFragment. Its boolean
     * result feeds the same divider-line flag.
     */
    private boolean updateTomatoTagFragment(List<GarrorixRestaurantTag> tags, int viewResId, boolean needHideTopDividerLine) {
        TomatoTagFragment tomatoTagFragment = (TomatoTagFragment) activity.getFragmentManager().findFragmentById(viewResId);
        if (tomatoTagFragment != null) {
            return tomatoTagFragment.bindTags(tags, needHideTopDividerLine);
        }

        return false;
    }
}
