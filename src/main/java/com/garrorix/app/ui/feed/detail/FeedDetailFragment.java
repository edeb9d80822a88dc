/*
 * Shows the detail of one feed post: its linked deal or the restaurant's deal list, like and
 * favourite counts, text, average fee, activity, companions, ranking lists, time and area.
 * onCreateView inflates the layout, and ButterKnife fills the view fields while Dagger fills the
 * injected ones. A host then calls bindFeed with the loaded feed; bindFeed looks up further views
 * through getView(), so it must run after the view exists. Separate methods switch the error,
 * network error and comment progress states, and retryNetwork posts an event on the shared bus so
 * a reload can start.
 */
package com.garrorix.app.ui.feed.detail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garrorix.app.R;
import com.garrorix.app.core.ColorRandom;
import com.garrorix.app.core.ToActivities;
import com.garrorix.app.core.controller.SubscriptionController;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.location.GarrorixLocationManager;
import com.garrorix.app.core.taghandler.CommondTagHandler;
import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.EnjoyDeal;
import com.garrorix.app.data.api.model.EnjoyDealExtension;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.data.model.GarrorixLocation;
import com.garrorix.app.ui.base.GarrorixFragment;
import com.garrorix.app.ui.custom.AvatarView;
import com.garrorix.app.utils.DealHelper;
import com.garrorix.app.utils.FeedTypeUtils;
import com.garrorix.app.utils.Strings;
import com.garrorix.app.utils.Utils;
import com.garrorix.app.utils.ViewHelper;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class FeedDetailFragment extends GarrorixFragment {

    private SubscriptionController subscriptionController = SubscriptionController.create();
    View commentProgressBar;
    View noFeedCommentContainer;
    View networkErrorContainer;
    View errorContainer;
    LikeView likeView;
    TextView favNumberTextview;
    /**
     * bindFeed reads the last known location from this manager to choose between the area name and
     * the city name.
     */
    @Inject
    GarrorixLocationManager locationManager;
    @Inject
    Picasso picasso;
    View feedBottomLineLayout;
    RelativeLayout feedEnjoyTitleLayout;
    ImageView feedEnjoyCardImageview;
    TextView feedEnjoyCardTitleTextview;
    TextView feedCardPriceTextview;
    TextView feedCardEntryTextview;
    TextView feedCardOldPriceTextview;
    RelativeLayout feedEnjoyCardLayout;
    LinearLayout feedDetailEnjoyItemsLayout;
    LinearLayout feedDetailEnjoyItemsCellLayout;

    /**
     * This is the shared Otto bus; retryNetwork posts its event here.
     */
    private Bus bus = BusProvider.getBus();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_feed_detail, container, false);
        // This must run before any bound field is read.
        ButterKnife.inject(this, rootView);
        // The share button is looked up by hand rather than bound, so ButterKnife.reset does not
        // clear it. It reuses LikeView only to show a star icon with the share label.
        LikeView likeButton = (LikeView) rootView.findViewById(R.id.like_button);
        likeButton.setCommonButton(R.drawable.like_star_white, R.string.action_share);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a FeedDetailActivity host can share; in any other activity the click does
                // nothing.
                if (getActivity() instanceof FeedDetailActivity) {
                    ((FeedDetailActivity) getActivity()).share();
                }
            }
        });
        return rootView;
    }

    public void showFeedBottomLine() {
        feedBottomLineLayout.setVisibility(View.VISIBLE);
    }

    public void hideFeedBottomLine() {
        feedBottomLineLayout.setVisibility(View.GONE);
    }

    public void hideCommentProgressBar() {
        ViewHelper.hide(commentProgressBar);
    }

    /**
     * Static, so it can fill a header row outside this fragment when given the row view and its
     * child views. A null feed leaves everything unchanged; otherwise the feed's author and
     * restaurant are read without null checks.
     */
    public static void bindFeedHeader(final Activity activity, final BaseGarrorixFeed feed, View convertView,
                                      AvatarView avatarView, TextView nickname, TextView restaurant, TextView rating) {
        if (feed != null) {
            avatarView.setAvatar(feed.getAuthor().getAvatarUrl(), feed.getAuthor().getUserId());
            setTextIfNotEmpty(nickname, feed.getAuthor().getNickName());

            nickname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToActivities.openPeoplePage(activity.getApplicationContext(), feed.getAuthor().getUserId());
                }
            });
            // Recommend feeds get the filled star image; every other type gets the empty one, and
            // the choice applies to all three stars.
            boolean isRecommend = feed.getFeedType() == FeedType.RECOMMEND;
            int imgRes = isRecommend ? R.drawable.feed_item_cat_star : R.drawable.feed_item_empty_star;

            setChildImageResource(convertView, R.id.feed_item_star_1, imgRes);
            setChildImageResource(convertView, R.id.feed_item_star_2, imgRes);
            setChildImageResource(convertView, R.id.feed_item_star_3, imgRes);
            int[] imageids = new int[]{R.id.feed_item_star_1, R.id.feed_item_star_2, R.id.feed_item_star_3};
            // The number of visible stars follows the rating. With rating 2, stars one and two
            // stay visible and star three is gone; a rating of 0 or below hides all three.
            for (int i = 0; i < imageids.length; i++) {
                convertView.findViewById(imageids[i]).setVisibility(i < feed.getRating() ? View.VISIBLE : View.GONE);
            }

            String textString = FeedTypeUtils.getRatingText(isRecommend, feed.getRating());
            rating.setText(textString);
            restaurant.setText(feed.getRestaurant().getRestaurantName());

            restaurant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToActivities.openRestaurantWithData(activity, feed.getRestaurant().getRestaurantId(), feed.getRestaurant());
                }
            });
        }
    }

    /**
     * Zero clears the text and fades the view out over 500 ms. A positive count shows the count
     * plus a fixed suffix and fades in over 800 ms. Each fade runs only when the visibility is not
     * already at its end state, so repeated calls with the same kind of count do not replay it.
     */
    public void showFavoriteCount(int count) {
        if (count == 0) {
            favNumberTextview.setText("");
        } else {
            favNumberTextview.setText(count + "人收藏这里");
        }

        if (count == 0) {
            if (favNumberTextview.getVisibility() != View.INVISIBLE) {
                Animator anim = ObjectAnimator.ofFloat(favNumberTextview, "alpha", 1f, 0f).setDuration(500L);
                anim.setInterpolator(new DecelerateInterpolator());

                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The field can be null when the fade ends after onDestroyView has run
                        // ButterKnife.reset.
                        if (favNumberTextview != null) {
                            // INVISIBLE keeps the view's space in the layout, and the check above
                            // sees this state next time, so the fade-out is not repeated.
                            favNumberTextview.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                anim.start();
            }
        } else {
            if (favNumberTextview.getVisibility() != View.VISIBLE) {
                // The view is made visible before the fade so the alpha change from 0 to 1 can be
                // seen. This also makes the next non-zero call skip the fade.
                favNumberTextview.setVisibility(View.VISIBLE);
                Animator anim = ObjectAnimator.ofFloat(favNumberTextview, "alpha", 0f, 1f).setDuration(800L);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
            }
        }
    }

    /**
     * Fills the detail views from one feed and does nothing for a null feed. The deal section
     * shows the feed's own deal when its product id is non-zero; otherwise it shows the
     * restaurant's deal list. showTag records whether any info line (fee, activity, companions or
     * ranking) was shown, and at the end it decides how the info block is laid out.
     */
    public void bindFeed(final BaseGarrorixFeed feed) {
        if (feed != null) {
            final EnjoyDeal enjoyDeal = feed.getEnjoyDeal();
            // A product id of 0 counts as no deal, and the restaurant's list is used instead. A
            // deal without an extension leaves the card hidden and does not fall back to the list.
            if (enjoyDeal != null && enjoyDeal.getProductId() != 0) {
                final EnjoyDealExtension entry = feed.getEnjoyDeal().getDealExtension();
                if (entry != null) {
                    feedEnjoyTitleLayout.setVisibility(View.VISIBLE);
                    feedEnjoyCardLayout.setVisibility(View.VISIBLE);
                    feedEnjoyCardLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.startDealDetail(getActivity(), enjoyDeal.getProductId());
                        }
                    });
                    // The ColorRandom drawable acts as a placeholder until the image loads.
                    picasso.load(entry.getSingleImg())
                            .placeholder(new ColorRandom(getActivity()).getDrawable()).into(feedEnjoyCardImageview);
                    feedEnjoyCardTitleTextview.setText(enjoyDeal.getName());
                    feedCardEntryTextview.setText(
                            " 元/" + entry.getEntityName());
                    feedCardPriceTextview.setText(DealHelper.formatAmount(enjoyDeal.getPrice()));
                    // An original price of exactly 0 gives an empty string, which hides the
                    // old-price view. Otherwise the formatted amount gets the currency suffix and
                    // is struck through along its whole length.
                    String originPriceStr = entry.getOriginPrice() == 0f ? "" : DealHelper.formatAmount(entry.getOriginPrice()) + " 元";
                    if (!Strings.isEmpty(originPriceStr)) {
                        SpannableString spannableString = new SpannableString(originPriceStr);
                        spannableString.setSpan(new StrikethroughSpan(), 0, originPriceStr.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        feedCardOldPriceTextview.setText(spannableString);
                    } else {
                        feedCardOldPriceTextview.setVisibility(View.GONE);
                    }
                }

            } else if (feed.getRestaurant() != null && !GarrorixCollections.isEmpty(feed.getRestaurant().getSealingProductList())) {
                feedDetailEnjoyItemsLayout.setVisibility(View.VISIBLE);
                // Old rows are removed first so that binding again does not add a second copy of
                // every row.
                feedDetailEnjoyItemsCellLayout.removeAllViews();
                List<EnjoyDeal> list = feed.getRestaurant().getSealingProductList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    // The row is inflated with a null parent, so layout attributes on the row's
                    // root are not applied.
                    View view = getActivity().getLayoutInflater().inflate(R.layout.restaurant_detail_enjoy_title_item, null);
                    final EnjoyDeal deal = list.get(i);
                    final EnjoyDealExtension entry = deal.getDealExtension();
                    // A deal without an extension still adds its row, but that row keeps its
                    // layout defaults and gets no click handler.
                    if (entry != null) {
                        // Only the last row hides its separator; with 3 deals, that is the row at
                        // i = 2.
                        if (i + 1 == size) {
                            view.findViewById(R.id.restaurant_detail_enjoy_cell_separator).setVisibility(View.GONE);
                        }

                        ImageView enjoyImage = (ImageView) view.findViewById(R.id.restaurant_detail_enjoy_cell_imageview);
                        TextView enjoyName = (TextView) view.findViewById(R.id.restaurant_detail_enjoy_cell_title_textview);
                        TextView enjoyPrice = (TextView) view.findViewById(R.id.restaurant_detail_enjoy_cell_price_textview);
                        TextView enjoyEntry = (TextView) view.findViewById(R.id.restaurant_detail_enjoy_cell_entry_textview);
                        TextView enjoyOldPrice = (TextView) view.findViewById(R.id.restaurant_detail_enjoy_cell_oldprice_textview);

                        view.findViewById(R.id.restaurant_detail_enjoy_cell).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each listener captures its own row's deal, so each row opens its
                                // own product.
                                Utils.startDealDetail(getActivity(), deal.getProductId());
                            }
                        });
                        picasso.load(entry.getSingleImg())
                                .placeholder(new ColorRandom(getActivity()).getDrawable()).into(enjoyImage);
                        enjoyName.setText(deal.getName());
                        enjoyEntry.setText(" 元/" + entry.getEntityName());
                        enjoyPrice.setText(DealHelper.formatAmount(deal.getPrice()));
                        String originPriceStr = entry.getOriginPrice() == 0f ? "" : DealHelper.formatAmount(entry.getOriginPrice()) + " 元";
                        if (!Strings.isEmpty(originPriceStr)) {
                            SpannableString spannableString = new SpannableString(originPriceStr);
                            spannableString.setSpan(new StrikethroughSpan(), 0, originPriceStr.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            enjoyOldPrice.setText(spannableString);
                        } else {
                            enjoyOldPrice.setVisibility(View.GONE);
                        }
                    }

                    feedDetailEnjoyItemsCellLayout.addView(view);

                }
            }
            // This runs for every non-null feed, whichever deal branch was taken.
            likeView.setCount(feed.isLiked(), feed.getLikeCount());
            if (getActivity() instanceof FeedDetailActivity) {
                ((FeedDetailActivity) getActivity()).setupLikeView(likeView);
            }
            // The restaurant's favourite count goes to showFavoriteCount, which picks the text and
            // the fade.
            showFavoriteCount(feed.getRestaurant().getFavoritedCount());

            TextView feedContent = (TextView) getView().findViewById(R.id.feed_content_txt);
            if (TextUtils.isEmpty(feed.getContent())) {
                ViewHelper.hide(feedContent);
            } else {
                feedContent.setText(feed.getContent());
            }

            TextView avgFee = (TextView) getView().findViewById(R.id.feed_avg_fee_txt);
            // The price passes through its string form and is cast to int, which truncates: 45.8
            // gives 45, while 0.6 gives 0 and hides the fee row.
            float price = Float.parseFloat(String.valueOf(feed.getPrice()));
            int fee = (int) price;
            boolean showTag = false;
            if (fee > 0) {
                avgFee.setText("人均" + fee + "元");
                showTag = true;
            } else {
                getView().findViewById(R.id.feed_avg_fee).setVisibility(View.GONE);
            }
            // The activity line needs type 2, a non-zero id and a non-empty name; if any is
            // missing, the line is hidden.
            if (feed.getActivityType() == 2 && feed.getActivityId() != 0 && !TextUtils.isEmpty(feed.getActivityName())) {
                showTag = true;
                TextView feedActivity = (TextView) getView().findViewById(R.id.feed_activity_of_info_txt);
                StringBuilder sb = new StringBuilder();
                // The activity name is wrapped in an activity element that carries its id.
                // Html.fromHtml hands that unknown tag to CommondTagHandler, and
                // LinkMovementMethod lets taps reach any clickable spans in the result.
                sb.append("来自「")
                        .append(Utils.wrapXmlElement("activity",
                                "" + feed.getActivityName(), String.valueOf(feed.getActivityId())))
                        .append("」活动");

                Spanned textSpan = Html.fromHtml(sb.toString(), null, new CommondTagHandler(getActivity().getApplicationContext()));
                feedActivity.setMovementMethod(LinkMovementMethod.getInstance());
                feedActivity.setText(textSpan);
                getView().findViewById(R.id.feed_activity_of_info).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.feed_activity_of_info).setVisibility(View.GONE);
            }

            TextView userNames = (TextView) getView().findViewById(R.id.feed_user_names);
            bindWithUsers(getView().findViewById(R.id.feed_with_users), userNames, feed.getWithUsers());
            // Companions can only switch showTag on; with no companions it keeps its earlier
            // value.
            showTag = feed.getWithUsers() != null && feed.getWithUsers().length > 0 ? true : showTag;

            TextView rankingList = (TextView) getView().findViewById(R.id.feed_ranking_list);
            // Both ranking helpers write into this one view and report whether they wrote
            // anything; that result sets the view's visibility below.
            boolean isRankingListDisplay = bindRankingLists(rankingList, feed.getAddToRankingLists());
            // The source ranking list is only shown when no added ranking lists were shown
            isRankingListDisplay = isRankingListDisplay || bindRankingList(rankingList, feed.getSourceRankingList());
            if (isRankingListDisplay) {
                rankingList.setVisibility(View.VISIBLE);
            } else {
                rankingList.setVisibility(View.GONE);
            }
            // This acts as a logical or: a shown ranking line sets showTag, and otherwise showTag
            // is unchanged.
            showTag = isRankingListDisplay ? isRankingListDisplay : showTag;

            TextView timeText = (TextView) getView().findViewById(R.id.feed_time);
            timeText.setText(Utils.getRelativeTime(feed.getCreateAt()));

            TextView fromText = (TextView) getView().findViewById(R.id.feed_from);
            // Only the city id of the last known location is used.
            GarrorixLocation location = locationManager.getLastLocation();
            String sourceArea;
            // If the restaurant is in the user's city, its area is shown; in a different city, the
            // city name is shown instead. If the chosen name is empty, fromText keeps whatever
            // text it already had.
            if (feed.getRestaurant().getCityId() == location.getCityId()) {
                sourceArea = feed.getRestaurant().getAreaName();
            } else {
                sourceArea = feed.getRestaurant().getCityName();
            }

            if (!Strings.isEmpty(sourceArea)) {
                sourceArea = "来自" + sourceArea;
                setTextIfNotEmpty(fromText, sourceArea);
            }

            // When nothing set showTag, the info block's visibility is left as it is and only its
            // padding is zeroed.
            if (showTag) {
                getView().findViewById(R.id.feed_info).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.feed_info).setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * The child with this id is assumed to be an ImageView; any other type makes the cast throw.
     */
    private static void setChildImageResource(View view, int res, int imgRes) {
        ((ImageView) view.findViewById(res)).setImageResource(imgRes);
    }

    /**
     * When text is null or empty, the view's current text stays in place.
     */
    private static void setTextIfNotEmpty(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * Builds one line of companion names, each wrapped in a user element with its id for the tag
     * handler. A null or empty array hides both the names view and its layout instead.
     */
    private void bindWithUsers(View feedWithUserLayout, TextView userNames, GarrorixUser[] users) {
        if (users != null && users.length != 0) {
            final StringBuffer sb = new StringBuffer("与");
            int pos = 0;
            for (GarrorixUser user : users) {
                sb.append(Utils.wrapXmlElement("user", user.getNickName(), String.valueOf(user.getUserId())));
                pos++;
                // pos counts the names written so far, so the separator goes only between names; 3
                // users give 2 separators.
                if (pos < users.length) {
                    sb.append("，");
                }
            }
            sb.append(" 在一起");

            Spanned textSpan = Html.fromHtml(sb.toString(), null, new CommondTagHandler(getActivity().getApplicationContext()));
            userNames.setMovementMethod(LinkMovementMethod.getInstance());
            userNames.setText(textSpan);
        } else {
            userNames.setVisibility(View.GONE);
            feedWithUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins every added ranking list into one line, each wrapped in a list element with its id,
     * and returns true. A null or empty array returns false without touching the view.
     */
    private boolean bindRankingLists(TextView rankingListTextView, GarrorixRankinglist[] rankingLists) {
        if (rankingLists != null && rankingLists.length != 0) {
            final StringBuilder sb = new StringBuilder("来自榜单 ");
            for (GarrorixRankinglist rankingList : rankingLists) {
                sb.append(Utils.wrapXmlElement("list", rankingList.getRankingListName(),
                        String.valueOf(rankingList.getRankingListId())));
                sb.append(",");
            }
            // The loop appends a comma after every entry, so the last comma is removed here. The
            // array is non-empty at this point, so there is always a comma to remove.
            sb.deleteCharAt(sb.length() - 1);

            Spanned spanned = Html.fromHtml(sb.toString(), null, new CommondTagHandler(getActivity().getApplicationContext()));
            rankingListTextView.setMovementMethod(LinkMovementMethod.getInstance());
            rankingListTextView.setText(spanned);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null list or a list id of 0 counts as no list; the method then returns false without
     * touching the view.
     */
    private boolean bindRankingList(TextView rankList, GarrorixRankinglist rankingList) {
        if (rankingList == null || rankingList.getRankingListId() == 0) {
            return false;
        }
        final StringBuilder sb;
        sb = new StringBuilder("餐馆被加入榜单 ");
        sb.append(Utils.wrapXmlElement("list", rankingList.getRankingListName(), String.valueOf(rankingList.getRankingListId())));
        Spanned spanned = Html.fromHtml(sb.toString(), null, new CommondTagHandler(getActivity().getApplicationContext()));
        rankList.setMovementMethod(LinkMovementMethod.getInstance());
        rankList.setText(spanned);
        return true;
    }


    /**
     * Showing the generic error also shows the no-comment container and hides the network error.
     * Hiding it leaves the network error container as it is.
     */
    public void setErrorVisible(boolean visible) {
        if (visible) {
            ViewHelper.show(errorContainer);
            ViewHelper.show(noFeedCommentContainer);
            ViewHelper.hide(networkErrorContainer);
        } else {
            ViewHelper.hide(errorContainer);
            ViewHelper.hide(noFeedCommentContainer);
        }
    }

    /**
     * Shows the shared error container with the network error and hides the no-comment container;
     * a false argument changes nothing.
     */
    public void setNetworkErrorVisible(boolean visible) {
        if (visible) {
            ViewHelper.show(errorContainer);
            ViewHelper.show(networkErrorContainer);
            ViewHelper.hide(noFeedCommentContainer);
        }
    }

    @Override
    public void onDestroyView() {
        // unsubscribeAll cancels the controller's subscriptions, and reset nulls the bound views.
        // That is why the fade-out listener checks for null.
        super.onDestroyView();
        subscriptionController.unsubscribeAll();
        ButterKnife.reset(this);
    }

    /**
     * Shows the comment progress bar in place of the network error, then posts a NetworkRetryEvent
     * on the shared bus for any subscriber that reloads.
     */
    public void retryNetwork() {
        ViewHelper.show(commentProgressBar);
        ViewHelper.hide(networkErrorContainer);
        bus.post(new NetworkRetryEvent());
    }

    /**
     * An empty marker event; its type alone tells bus subscribers that a retry was requested.
     */
    public static class NetworkRetryEvent {
    }
}
