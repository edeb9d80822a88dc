/*
 * Drives the favorite or detail button shown for one timeline feed. The constructor injects
 * services, notes whether the current user authored the feed's ranking list, and copies the feed's
 * favorite state, id and name. updateButton draws the button from that state. onClick then does
 * one of three things: opens a deal, toggles the favorite locally in FavCache when logged out, or
 * sends a create or destroy request. The boolean result of that request comes back on the main
 * thread through onNext to onFavoriteResult, which shows a toast and, when logged in, posts a
 * TimelineFavoriteEvent on the bus.
 */
package com.garrorix.app.ui.timeline;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.garrorix.app.R;
import com.garrorix.app.GarrorixApp;
import com.garrorix.app.core.UserManager;
import com.garrorix.app.core.events.BusProvider;
import com.garrorix.app.core.events.TimelineFavoriteEvent;
import com.garrorix.app.data.api.model.CommonResult;
import com.garrorix.app.data.api.model.FeedType;
import com.garrorix.app.data.api.model.GarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRankinglist;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.service.FavoritesService;
import com.garrorix.app.data.cache.CacheManager;
import com.garrorix.app.utils.FavCache;
import com.garrorix.app.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

public class TimelineActions implements View.OnClickListener, Observer {
    @Inject
    FavoritesService favoritesService;
    @Inject
    CacheManager cacheManager;
    @Inject
    FavCache favCache;
    private final Activity activity;
    private final GarrorixFeed feed;
    /**
     * The button is held weakly, so updateButton does nothing once the view has been collected.
     */
    private final WeakReference<Button> buttonRef;
    private boolean ownRankinglist;
    private String itemName;
    private final int index;
    private boolean favorited;
    /**
     * For ranking-list feeds this holds the ranking list id, not a restaurant id; the favorite
     * requests pass it either way.
     */
    private long restaurantId;
    private boolean baseFeed;
    private boolean rankinglistFeed;
    private boolean enjoyFeed;
    private boolean visible;
    private UserManager userManager;

    public TimelineActions(Activity activity, UserManager userManager, Button button, GarrorixFeed feed, int index) {
        this.visible = true;
        this.ownRankinglist = false;
        GarrorixApp.get(activity).inject(this);

        this.activity = activity;
        this.feed = feed;
        this.index = index;
        this.buttonRef = new WeakReference<>(button);
        this.userManager = userManager;

        if (feed.isRankinglistFeed()) {
            // Matching user ids mark the viewer's own ranking list, and updateButton then hides
            // its button.
            if (userManager.getUserId() == feed.getRankinglist().getAuthor().getUserId()) {
                ownRankinglist = true;
            }
        }

        bindFeedState();
    }

    private void bindFeedState() {
        baseFeed = feed.isBaseFeed();
        rankinglistFeed = feed.isRankinglistFeed();
        enjoyFeed = feed.isEnjoy();
        // A feed that is neither a base feed nor a ranking-list feed leaves favorited false,
        // restaurantId 0 and itemName null.
        if (baseFeed) {
            favorited = feed.getBaseFeed().getRestaurant().isFavorited();
            restaurantId = feed.getBaseFeed().getRestaurant().getRestaurantId();
            itemName = feed.getBaseFeed().getRestaurant().getRestaurantName();
        } else if (rankinglistFeed) {
            favorited = feed.getRankinglist().isFavorited();
            restaurantId = feed.getRankinglist().getRankingListId();
            itemName = feed.getRankinglist().getRankingListName();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void updateButton() {
        Button button = this.buttonRef.get();
        if (button != null) {
            final Resources resources = activity.getResources();
            // A hidden button also loses its click listener, so it cannot reach onClick.
            if ((this.ownRankinglist) || (!this.visible)) {
                button.setVisibility(View.GONE);
                button.setOnClickListener(null);
                return;
            }
            button.setVisibility(View.VISIBLE);

            // Enjoy feeds get a detail label in the normal style and open the deal on click,
            // ignoring the favorite state.
            if (this.enjoyFeed) {
                button.setText("详情");
                button.setOnClickListener(this);
                button.setBackgroundResource(R.drawable.bg_white_corner_selector);
                button.setTextColor(resources.getColor(android.R.color.white));
            } else {
                // Logged-out users have no server state to rely on. The locally cached favorite
                // list therefore overrides the feed's flag when the cache key exists and the item
                // is found by indexOf, which depends on the model's equals.
                if (!userManager.isLoggedIn()) {
                    if (baseFeed) {
                        if (cacheManager.contains("key_collect_restaurant")) {
                            GarrorixRestaurant currentRestaurant = feed.getBaseFeed().getRestaurant();
                            List<GarrorixRestaurant> favRestaurants = favCache.getFavoriteRestaurants();
                            int position = favRestaurants.indexOf(currentRestaurant);
                            if (position != -1) {
                                favorited = favRestaurants.get(position).isFavorited();
                            }
                        }
                    } else {
                        if (cacheManager.contains("key_collect_rank")) {
                            GarrorixRankinglist currentRankinglist = feed.getRankinglist();
                            List<GarrorixRankinglist> favRankinglists = favCache.getFavoriteRankinglists();
                            int position = favRankinglists.indexOf(currentRankinglist);
                            if (position != -1) {
                                favorited = favRankinglists.get(position).isFavorited();
                            }
                        }
                    }
                }

                // Favorited items get the disabled background and text color but keep the click
                // listener, so a second tap unfavorites.
                if (favorited) {
                    button.setText("已收藏");
                    button.setBackgroundResource(R.drawable.bg_disabled_corner);
                    button.setTextColor(resources.getColor(R.color.button_text_color_disabled));
                } else {
                    button.setText("收藏");
                    button.setBackgroundResource(R.drawable.bg_white_corner_selector);
                    button.setTextColor(resources.getColor(android.R.color.white));
                }
                button.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (this.enjoyFeed) {
            Utils.startDealDetail(activity, feed.getBaseFeed().getEnjoyDeal().getProductId());
            return;
        }
        Observable<CommonResult> favRequest;
        if (baseFeed) {
            long recommendId = feed.getFeedId();
            // For RESTAURANT_FAV feeds the request carries getReferId as the recommendation id;
            // other base feeds send their own feed id.
            if (feed.getFeedType().getIndex() == FeedType.RESTAURANT_FAV.getIndex()) {
                recommendId = feed.getReferId();
            }

            if (!userManager.isLoggedIn()) {
                // onFavoriteResult runs before the toggle, so its toast reads favorited as the
                // state before the tap. Its bus post is skipped because the user is logged out.
                onFavoriteResult(true);
                favorited = !favorited;
                feed.getBaseFeed().getRestaurant().setFavorited(favorited);
                favCache.updateRestaurant(feed.getBaseFeed().getRestaurant());
                updateButton();
                return;
            }

            // The current state picks the request: a favorited item is destroyed, anything else is
            // created. favorited itself is not changed here.
            favRequest = favorited ?
                    favoritesService.destroyRestaurantFavorite(restaurantId) :
                    favoritesService.createRestaurantFavoriteFromFeed(restaurantId, recommendId);
        } else {
            if (!userManager.isLoggedIn()) {
                onFavoriteResult(true);
                favorited = !favorited;
                feed.getRankinglist().setFavorited(favorited);
                favCache.updateRankinglist(feed.getRankinglist());
                updateButton();
                return;
            }

            favRequest = favorited ?
                    favoritesService.destroyRankingListFavorite(restaurantId) :
                    favoritesService.createRankingListFavorite(restaurantId);
        }
        sendFavoriteRequest(favRequest);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "failed");
    }

    @Override
    public void onNext(Object o) {
        // The mapped stream from sendFavoriteRequest emits a Boolean, which is why this cast
        // holds.
        onFavoriteResult((Boolean) o);
    }


    public void onFavoriteResult(Boolean success) {
        // A null or false result does nothing: no toast and no event.
        if (success != null && success) {
            StringBuilder stringBuilder = new StringBuilder();
            if (favorited) {
                stringBuilder.append("取消收藏 ");
            } else {
                stringBuilder.append("成功收藏 ");
            }
            stringBuilder.append(itemName);
            Toast.makeText(activity, stringBuilder.toString(), Toast.LENGTH_LONG).show();
            // The event carries !favorited as the new state, since favorited still holds the state
            // from before the request.
            TimelineFavoriteEvent event = new TimelineFavoriteEvent(this.index, feed.getFeedId(), !favorited);
            Timber.d("##post TimelineFavoriteEvent##");
            if (userManager.isLoggedIn()) {
                BusProvider.getBus().post(event);
            }
        }
    }

    private void sendFavoriteRequest(Observable<CommonResult> favRequest) {
        // Each CommonResult becomes its success flag and is delivered on the main thread, where
        // the toast and bus post in onFavoriteResult run.
        favRequest.map(new Func1<CommonResult, Boolean>() {
            @Override
            public Boolean call(CommonResult commonResult) {
                return commonResult.isSuccess();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }
}
