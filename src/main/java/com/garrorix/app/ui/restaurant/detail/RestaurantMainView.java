/*
 * Renders the top section of a restaurant detail screen. After inflation it binds its child views
 * and fixes a 48 dp collapsed height. bindRestaurant then fills the deal cells, address, phone
 * numbers, hours, favourite count and feature tags, and wires the share and post buttons.
 * bindRestaurant must run before share, callPhone, openMap or the comment dialog, because they
 * read the activity and restaurant it stores. moreShown records whether the combined more row
 * stands in for the separate hours and favourite rows; hideMoreLayout switches back with
 * animations, and updateFavCount either rewrites the text or animates the favourite row depending
 * on that flag.
 */
package com.garrorix.app.ui.restaurant.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flurry.android.FlurryAgent;
import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.analytics.FlurryAgentUtils;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.EnjoyDeal;
import com.garrorix.app.data.api.model.EnjoyDealExtension;
import com.garrorix.app.data.api.model.RestaurantFeature;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.model.enums.ImageSizeType;
import com.garrorix.app.ui.custom.FlowLayout;
import com.garrorix.app.ui.custom.dialog.ListItemBottomDialogFragment;
import com.garrorix.app.ui.custom.dialog.ListItemDialogFragment;
import com.garrorix.app.ui.feed.detail.LikeView;
import com.garrorix.app.ui.feed.detail.ShareHelper;
import com.garrorix.app.ui.feed.post.PostFeedActivity;
import com.garrorix.app.utils.DealHelper;
import com.garrorix.app.utils.ImageHelper;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RestaurantMainView extends LinearLayout {

    /**
     * Set by bindRestaurant; share and callPhone return early while it is still null.
     */
    private GarrorixRestaurant restaurant;
    /**
     * Used to inflate deal cells and tags and to start activities and dialogs, so bindRestaurant
     * must have run first.
     */
    Activity activity;
    View tagMarginBottomView;
    View tagMarginBottomLine;
    TextView timeTextView;
    ImageView mapImageView;
    TextView phoneTextView;
    TextView addressTextView;
    FlowLayout tagFlowLayout;
    View addressContainer;
    ViewGroup phoneLayout;
    ViewGroup timeLayout;
    View favLayout;
    TextView favTextView;
    View moreLayout;
    View flowLayout;
    LikeView shareButton;
    LikeView postButton;
    ViewGroup enjoyItemsLayout;
    ViewGroup enjoyItemsCellLayout;
    @Inject
    Picasso picasso;
    @Inject
    UserManager userManager;
    /**
     * True while the combined more row replaces the separate hours and favourite rows;
     * refreshTimeAndFav sets it and hideMoreLayout clears it.
     */
    boolean moreShown;
    /**
     * 48 dp converted to pixels in onFinishInflate, e.g. density 2.0 gives 96. It is the full
     * height of the favourite row and the start height of flowLayout's animation.
     */
    int collapsedHeight;
    /**
     * Target height of flowLayout when hideMoreLayout grows it from collapsedHeight.
     */
    int expandedHeight;
    /**
     * Created on the first share and reused afterwards, so its title and content come from the
     * restaurant as it was at that first share.
     */
    ShareHelper shareHelper;
    /**
     * Bound to the thread that constructs the view; used only to delay the map image load.
     */
    private Handler handler = new Handler();

    /**
     * Each constructor requests member injection, so picasso and userManager are set before any
     * bind call.
     */
    public RestaurantMainView(Context context) {
        super(context);
        GarrorixApp.get(context).inject(this);
    }

    public RestaurantMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GarrorixApp.get(context).inject(this);
    }

    public RestaurantMainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        GarrorixApp.get(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills all child view fields and attaches their click listeners; until this runs those
        // fields are null.
        ButterKnife.inject(this);
        // The cast truncates, e.g. density 1.5 gives 72.
        collapsedHeight = (int)(GarrorixApp.get(getContext()).getDensity() * 48);
    }

    /**
     * Stores the activity and restaurant, then fills each section in turn. Deal cells are rebuilt
     * from scratch on every call, but for state 2 the name suffix is appended to the passed
     * restaurant object itself.
     */
    public void bindRestaurant(final Activity activity, GarrorixRestaurant restaurant) {
        this.activity = activity;
        this.restaurant = restaurant;

        // When the list is empty, the section's visibility and any earlier cells are left as they
        // are.
        if (!GarrorixCollections.isEmpty(restaurant.getSealingProductList())) {
            enjoyItemsLayout.setVisibility(View.VISIBLE);
            // Drops the cells from an earlier bind before adding the new ones.
            enjoyItemsCellLayout.removeAllViews();
            View view;

            List<EnjoyDeal> sealingProductList = restaurant.getSealingProductList();
            int size = sealingProductList.size();
            for (int i = 0; i < size; i++) {
                // Inflated without a parent, so the cell gets default layout params when addView
                // attaches it.
                view = activity.getLayoutInflater().inflate(R.layout.list_item_restaurant_detail_enjoy_items_cell, null);
                final EnjoyDeal deal = sealingProductList.get(i);
                EnjoyDealExtension dealExtension = deal.getDealExtension();
                // A deal without an extension still has its cell added, with the layout's default
                // content and no click handler.
                if (dealExtension != null) {
                    // Only the last cell hides its separator, e.g. with 3 deals only i == 2 hides
                    // it.
                    if (i + 1 == size) {
                        view.findViewById(R.id.restaurant_detail_enjoy_item_cell_separateline_layout).setVisibility(View.GONE);
                    }
                    ImageView enjoyItemsImageView = (ImageView)view.findViewById(R.id.restaurant_detail_enjoy_item_cell_imageview);
                    TextView nameTextView = (TextView)view.findViewById(R.id.restaurant_detail_enjoy_item_cell_name);
                    TextView priceTextView = (TextView)view.findViewById(R.id.restaurant_detail_enjoy_item_cell_price);
                    TextView unitTextView = (TextView)view.findViewById(R.id.restaurant_detail_enjoy_item_cell_unit);
                    TextView originPriceTextView = (TextView)view.findViewById(R.id.restaurant_detail_enjoy_item_cell_origin_price);
                    // deal is final per iteration, so each cell opens its own product.
                    view.findViewById(R.id.restaurant_detail_enjoy_items_cell_linearlayout).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startDealDetail(activity, deal.getProductId());
                        }
                    });
                    // The image URL is requested at ImageSizeType.IMAGE_SIZE_400.
                    picasso.load(ImageHelper.getSizedImageUrl(dealExtension.getSingleImg(), ImageSizeType.IMAGE_SIZE_400))
                            .placeholder(new ColorRandom(activity).getDrawable())
                            .resizeDimen(R.dimen.enjoy_item_w, R.dimen.enjoy_item_h)
                            .centerCrop()
                            .into(enjoyItemsImageView);
                    nameTextView.setText(deal.getName());
                    // Unit text is a per-entity suffix after the price, e.g. entity name X gives "
                    // 元/X".
                    unitTextView.setText(" 元/" + dealExtension.getEntityName());
                    float price = deal.getPrice();
                    priceTextView.setText(DealHelper.formatAmount(price));
                    String originPriceString;
                    float originPrice = dealExtension.getOriginPrice();
                    // An original price of exactly zero hides the field; any other value is
                    // formatted with a yuan suffix and struck through.
                    if (originPrice == 0) {
                        originPriceString = "";
                    } else {
                        originPriceString = DealHelper.formatAmount(originPrice) + " 元";
                    }
                    if (!Strings.isEmpty(originPriceString)) {
                        SpannableString spanStr = new SpannableString(originPriceString);
                        // The strikethrough covers the whole string.
                        spanStr.setSpan(new StrikethroughSpan(), 0, originPriceString.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        originPriceTextView.setText(spanStr);
                    } else {
                        originPriceTextView.setVisibility(View.GONE);
                    }
                }
                enjoyItemsCellLayout.addView(view);
            }
        }

        // State 2 appends a closed marker to the name on the restaurant object, which the share
        // and post flows read later.
        if (this.restaurant.getState() == 2) {
            this.restaurant.setRestaurantName(new StringBuilder(this.restaurant.getRestaurantName()).append("（已停业）").toString());
        }

        // Joined as "lat,lng", e.g. 31.2 and 121.4 give "31.2,121.4".
        final String location = this.restaurant.getLatitude() + "," + this.restaurant.getLongitude();

        // 延迟加载地图图片
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second after bindRestaurant and uses the location captured above.
                ImageHelper.loadMapImage(picasso, mapImageView, location);
            }
        }, 1000);

        addressTextView.setText(this.restaurant.getRestaurantAddress());

        // Each number is followed by a space, e.g. ["123","456"] becomes "123 456 "; callPhone
        // later splits this text back apart. With no numbers the whole phone row is hidden.
        if ((this.restaurant.getRestaurantPhoneNumbers() != null) && (this.restaurant.getRestaurantPhoneNumbers().size() > 0)) {
            StringBuffer sbPhone = new StringBuffer();
            int count = this.restaurant.getRestaurantPhoneNumbers().size();
            for (int i = 0; i < count; i++) {
                String phone = this.restaurant.getRestaurantPhoneNumbers().get(i);
                sbPhone.append(phone).append(" ");
            }
            phoneTextView.setText(sbPhone.toString());
        } else {
            this.phoneLayout.setVisibility(View.GONE);
        }

        // Reads the restaurant stored above and may set moreShown.
        refreshTimeAndFav();
        updateFeatureTags();

        shareButton.setCommonButton(R.drawable.icon_share, R.string.rshare);
        // Debounced so rapid repeat taps do not start several share flows.
        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                share();
            }
        });

        postButton.setCommonButtonWithColor(R.drawable.icon_comment, R.string.rcomment, R.color.g_i);
        postButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                showCommentDialog();
            }
        });
    }

    /**
     * While the more row is shown, this only rewrites the text and stores the count on the
     * restaurant. Otherwise setFavViewsAnim fades and resizes the favourite row, and the
     * restaurant's stored count, which hideMoreLayout reads, is not updated.
     */
    public void updateFavCount(int favoritedCount) {
        if (moreShown) {
            restaurant.setFavoritedCount(favoritedCount);
            favTextView.setText(new StringBuilder(String.valueOf(favoritedCount)).append("人收藏这里").toString());
        } else {
            setFavViewsAnim(favoritedCount);
        }
    }

    /**
     * moreShown becomes true and the more row appears only when hours are non-empty and the count
     * is positive. Otherwise each row is filled on its own: the hours row is hidden when hours are
     * empty, and setFavViews hides the favourite row for a count of zero or less.
     */
    private void refreshTimeAndFav() {
        if ((!TextUtils.isEmpty(restaurant.getBussinesime())) && (restaurant.getFavoritedCount() > 0)) {
            moreShown = true;
            moreLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
            setFavViews(restaurant.getFavoritedCount());
            favLayout.setVisibility(View.GONE);
            setTime(restaurant.getBussinesime());
            timeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new RestaurantMainView$5(this));
        } else {
            if (TextUtils.isEmpty(restaurant.getBussinesime())) {
                timeLayout.setVisibility(View.GONE);
            } else {
                setTime(restaurant.getBussinesime());
            }
            setFavViews(restaurant.getFavoritedCount());
        }
    }

    /**
     * Shows the hours row and, after the next layout pass, top-aligns the text if its last line is
     * ellipsized and centres it vertically otherwise.
     */
    private void setTime(String bussinesime) {
        timeLayout.setVisibility(View.VISIBLE);
        timeTextView.setText(bussinesime);
        timeTextView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = timeTextView.getViewTreeObserver();
                    // Removed on the first callback, so the gravity check runs once per setTime
                    // call.
                    obs.removeGlobalOnLayoutListener(this);
                    Layout layout = timeTextView.getLayout();
                    // Layout is null when the text has not been laid out; gravity is then left
                    // unchanged.
                    if (layout != null) {
                        int lines = layout.getLineCount();
                        if (lines > 0) {
                            int ellipsisCount = layout.getEllipsisCount(lines - 1);
                            if (ellipsisCount > 0) {
                                timeTextView.setGravity(Gravity.TOP);
                            } else {
                                timeTextView.setGravity(Gravity.CENTER_VERTICAL);
                            }
                        }
                    }
                }
            }
        );
    }

    /**
     * Does nothing unless the more row is showing. Fades the more row out over 150 ms and then
     * removes it from layout. If the restaurant has favourites, it grows flowLayout and fades the
     * favourite row in after a 150 ms delay; the hours row always fades in after the same delay,
     * once the more row has gone.
     */
    void hideMoreLayout() {
        if (!moreShown) return;
        moreShown = false;
        moreLayout.animate().alpha(0)
        .setDuration(150)
        .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moreLayout.setVisibility(View.GONE);
            }
        }).start();
        if (restaurant.getFavoritedCount() > 0) {
            final LayoutParams flowLayoutParams = (LayoutParams)flowLayout.getLayoutParams();
            ValueAnimator height = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
            height.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // The same params object is changed and set again on every frame, which
                    // triggers a relayout at the new height.
                    flowLayoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    flowLayout.setLayoutParams(flowLayoutParams);
                }
            });
            height.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Sets the params once more at the end so the final height is laid out.
                    flowLayout.setLayoutParams(flowLayoutParams);
                }
            });
            height.setDuration(150);
            height.start();
            favLayout.setVisibility(View.VISIBLE);
            favLayout.animate().alpha(1)
            .setDuration(150)
            .setStartDelay(150)
            .start();
        }
        timeLayout.setVisibility(View.VISIBLE);
        timeLayout.animate().alpha(1)
        .setDuration(150)
        .setStartDelay(150)
        .start();
        moreShown = false;
    }

    /**
     * Sets text and visibility without animation, e.g. 5 gives "5人收藏这里". A count of zero or less
     * clears the text and removes the row from layout. Visibility is only changed when it differs.
     */
    private void setFavViews(int count) {
        if (count <= 0) {
            favTextView.setText("");
            if (favLayout.getVisibility() != View.GONE) {
                favLayout.setVisibility(View.GONE);
            }
        } else {
            favTextView.setText(new StringBuilder(String.valueOf(count)).append("人收藏这里").toString());
            if (favLayout.getVisibility() != View.VISIBLE) {
                favLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Animated counterpart of setFavViews. Hiding fades alpha from 1 to 0 while the height shrinks
     * from collapsedHeight to 0 over 400 ms, then sets GONE. Showing sets VISIBLE, fades in and
     * grows the height from 0 to collapsedHeight. When the row is already in the target state,
     * only the text changes.
     */
    private void setFavViewsAnim(int count) {
        if (count <= 0) {
            favTextView.setText("");
            if (favLayout.getVisibility() != View.GONE) {
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(favLayout, "alpha", 1f, 0f);
                // This interpolator belongs to the alpha animator alone; the height animator keeps
                // its own default.
                alphaAnimator.setInterpolator(new DecelerateInterpolator());
                alphaAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        favLayout.setVisibility(View.GONE);
                    }
                });
                final LayoutParams favLayoutParams = (LayoutParams)favLayout.getLayoutParams();
                ValueAnimator alphaValueAnimator = ValueAnimator.ofInt(collapsedHeight, 0);
                alphaValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        favLayoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                        favLayout.setLayoutParams(favLayoutParams);
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(alphaAnimator).with(alphaValueAnimator);
                animatorSet.setDuration(400);
                animatorSet.start();
            }
        } else {
            favTextView.setText(new StringBuilder(String.valueOf(count)).append("人收藏这里").toString());
            if (favLayout.getVisibility() != View.VISIBLE) {
                favLayout.setVisibility(View.VISIBLE);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(favLayout, "alpha", 0f, 1f);
                final LayoutParams favLayoutParams = (LayoutParams)favLayout.getLayoutParams();
                ValueAnimator alphaValueAnimator = ValueAnimator.ofInt(0, collapsedHeight);
                alphaValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        favLayoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                        favLayout.setLayoutParams(favLayoutParams);
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(alphaAnimator).with(alphaValueAnimator);
                animatorSet.setDuration(400);
                // Here the interpolator is set on the whole set, so both the fade and the height
                // animation decelerate.
                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.start();
            }
        }
    }

    /**
     * Clears the tags, adds one per enabled feature flag in a fixed order and counts them in i.
     * With no tags, the flow layout and divider line are hidden and the spacer view is shown; with
     * any tags, the reverse.
     */
    private void updateFeatureTags() {
        int featureState = restaurant.getFeatureState();
        tagFlowLayout.removeAllViews();
        int i = 0;
        if (RestaurantFeature.isEnabled(RestaurantFeature.ENJOY.getIndex(), featureState)) {
            addFeatureTag(tagFlowLayout, "ENJOY礼遇在售", R.drawable.icon_enjoy);
            // Setting 1 matches i++ because this is the first check.
            i = 1;
        }

        if (RestaurantFeature.isEnabled(RestaurantFeature.DIANPING_HOT.getIndex(), featureState)) {
            addFeatureTag(tagFlowLayout, "大众点评4星餐馆", R.drawable.icon_star);
            i++;
        }

        if (RestaurantFeature.isEnabled(RestaurantFeature.HOT.getIndex(), featureState)) {
            addFeatureTag(tagFlowLayout, "热门餐馆", R.drawable.icon_hot);
            i++;
        }

        if (RestaurantFeature.isEnabled(RestaurantFeature.WAIT.getIndex(), featureState)) {
            i++;
            addFeatureTag(tagFlowLayout, "等位吐槽", R.drawable.icon_wait);
        }

        if (RestaurantFeature.isEnabled(RestaurantFeature.NEW.getIndex(), featureState)) {
            addFeatureTag(tagFlowLayout, "新开餐馆", R.drawable.icon_new);
            i++;
        }

        if (i == 0) {
            ViewHelper.hide(tagFlowLayout);
            ViewHelper.show(tagMarginBottomView);
            ViewHelper.hide(tagMarginBottomLine);
        } else {
            ViewHelper.show(tagFlowLayout);
            ViewHelper.hide(tagMarginBottomView);
            ViewHelper.show(tagMarginBottomLine);
        }

    }

    private void addFeatureTag(FlowLayout tagFlowLayout, String text, int drawable) {
        // Inflated without a parent; the icon is drawn to the left of the text.
        TextView tv = (TextView)activity.getLayoutInflater().inflate(R.layout.list_item_restaurant_feature, null);
        tv.setText(text);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        tagFlowLayout.addView(tv);
    }

    private String getShareTitle() {
        return restaurant.getRestaurantName();
    }

    private String getShareContent() {
        return new StringBuffer("给你推荐一个餐馆：").append(restaurant.getRestaurantName()).append("。").toString();
    }

    /**
     * Positions follow the share menu labels built in share: 0 is a WeChat friend, 1 is WeChat
     * Moments, 2 is other apps; any other position does nothing.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            switch (position) {
            case 0:
                shareHelper.shareToWeixinFriend();
                break;
            case 1:
                shareHelper.shareToWeixinTimeline();
                break;
            case 2:
                shareHelper.shareByIntent();
                break;
            }
        }
    };

    /**
     * Analytics are logged before the null check, so a tap before binding still counts. Logged-in
     * users get a three-item share menu handled by itemClickListener; other users go straight to
     * the intent-based share.
     */
    final void share() {
        FlurryAgentUtils.logEvent("Detail Page", "Restaurant Detail", "share");
        FlurryAgent.logEvent("REST_DETAIL_SAB_SHARE");
        if (restaurant == null) return;
        if (shareHelper == null)
            shareHelper = new ShareHelper(activity, ShareHelper.ShareType.REST, getShareContent(), getShareTitle(), restaurant, picasso);
        if (userManager.isLoggedIn()) {
            ListItemBottomDialogFragment.show(activity, 1, itemClickListener, "",
                  new String[] {"分享给微信好友", "分享到微信朋友圈", "分享到其他应用"},
                  new int[] {R.drawable.icon_share_weixin, R.drawable.icon_share_friends, R.drawable.icon_share_other});
        } else {
            shareHelper.shareByIntent();
        }

    }

    public void openMap(View view) {
        // Passes a new restaurant object that carries only the name, address and coordinates to
        // the map screen.
        Intent intent = new Intent(activity, RestaurantMapActivity.class);
        GarrorixRestaurant r = new GarrorixRestaurant();
        r.setRestaurantName(restaurant.getRestaurantName());
        r.setRestaurantAddress(restaurant.getRestaurantAddress());
        r.setLatitude(restaurant.getLatitude());
        r.setLongitude(restaurant.getLongitude());
        intent.putExtra("extra_restaurant", r);
        activity.startActivity(intent);
    }

    /**
     * Builds the number list from the displayed text, not from the restaurant, so it depends on
     * the space-separated format written by bindRestaurant. For example "123 456 " splits into
     * ["123","456"], since String.split drops the trailing empty piece; empty pieces from doubled
     * spaces are skipped. Positions outside the list are ignored, and the chosen entry is dialled.
     */
    public void callPhone(View view) {
        if (restaurant == null) return;
        if (TextUtils.isEmpty(phoneTextView.getText())) return;
        String[] array = phoneTextView.getText().toString().split(" ");
        if ((array == null) || (array.length == 0)) return;
        List<String> list = new ArrayList<String>();
        for (String phone : array) {
            phone = phone.replace(" ", "");
            if (!TextUtils.isEmpty(phone)) {
                list.add(phone);
            }
        }

        final String[] ss = list.toArray(new String[list.size()]);
        FlurryAgent.logEvent("REST_DETAIL_TEL");
        ListItemDialogFragment.show(activity, 1024, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if ((position < 0) || (position >= ss.length)) return;
                String s = ss[position];
                Utils.dialPhone(activity, s);
            }

        }, null, ss);
    }

    /**
     * Position 0 starts a recommend post; any other position starts a complaint post.
     */
    final void showCommentDialog() {
        FlurryAgent.logEvent("REST_DETAIL_SAB_COMMENT");
        ListItemDialogFragment.show(activity, 0, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                    long id) {
                if (position == 0) {
                    startPostFeed(true);
                } else {
                    startPostFeed(false);
                }
            }
        }, "", new String[] {"推荐餐馆", "吐槽餐馆"});
    }

    private void startPostFeed(boolean recommend) {
        // A recommend post sends 1 and any other post sends 2. The result comes back to the
        // hosting activity under request code 8.
        int intExtra = recommend ? 1 : 2;
        Intent intent = new Intent(this.activity, PostFeedActivity.class);
        intent.putExtra("extra_restaurant", restaurant);
        intent.putExtra("extra_recommend_type", intExtra);
        this.activity.startActivityForResult(intent, 8);
    }
}
