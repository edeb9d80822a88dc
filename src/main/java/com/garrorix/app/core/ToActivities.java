/*
 * Static helpers that each build an explicit Intent for one screen, attach its extras under string
 * keys and start it. The receiving activities must read the same keys with matching types. Methods
 * taking a Context set FLAG_ACTIVITY_NEW_TASK so they can be called from outside an Activity. Two
 * methods start for a result, so the outcome arrives in the caller's onActivityResult under the
 * given request code.
 */
package com.garrorix.app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrorix.app.data.api.model.BaseGarrorixFeed;
import com.garrorix.app.data.api.model.GarrorixRestaurant;
import com.garrorix.app.data.api.model.GarrorixUser;
import com.garrorix.app.ui.collect.FriendCollectEateryListActivity;
import com.garrorix.app.ui.collect.MyCollectionListActivity;
import com.garrorix.app.ui.feed.detail.FeedDetailActivity;
import com.garrorix.app.ui.others.SelectCityActivity;
import com.garrorix.app.ui.profile.PeoplePageActivity;
import com.garrorix.app.ui.ranklist.RankListDetailActivity;
import com.garrorix.app.ui.restaurant.detail.RestaurantActivity;
import com.garrorix.app.ui.settings.PeopleSettingActivity;

public class ToActivities {

    public static void openFriendCollectList(Context context, long userId, long sumNumber, String activityTitle) {
        Intent intent = new Intent(context, FriendCollectEateryListActivity.class);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_user_id", userId);
        intent.putExtra("extra_actionbar_title", activityTitle);
        intent.putExtra("extra_sum_number", sumNumber);
        context.startActivity(intent);
    }

    public static void openPeopleSettingForResult(Activity activity, GarrorixUser user, int requestCode) {
        Intent intent = new Intent(activity, PeopleSettingActivity.class);
        // The result comes back to activity.onActivityResult with requestCode; no new-task flag is
        // set, since a new task would break result delivery.
        intent.putExtra("extra_user", user);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openPeoplePage(Context context, long userId) {
        Intent intent = new Intent(context, PeoplePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Long.valueOf makes Java pick the putExtra overload taking a Serializable, so the id is
        // stored as a boxed Long rather than through the long overload used elsewhere.
        intent.putExtra("extra_user_id", Long.valueOf(userId));
        context.startActivity(intent);
    }

    public static void openRankListDetail(Context cxt, long rankId) {
        Intent intent = new Intent(cxt, RankListDetailActivity.class);
        // addFlags keeps any existing flags, unlike the setFlags calls in the other methods.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_ranklist_id", Long.valueOf(rankId));
        cxt.startActivity(intent);
    }

    public static void openRestaurant(Context context, long restaurantId) {
        Intent intent = new Intent(context, RestaurantActivity.class);
        intent.putExtra("extra_restaurant_id", restaurantId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openRestaurantWithData(Activity context, long restaurantId, GarrorixRestaurant restaurant) {
        // Changes the caller's own object, so the caller's restaurant also has null feed infos
        // after this call.
        restaurant.setFeedInfos(null);
        Intent intent = new Intent(context, RestaurantActivity.class);
        intent.putExtra("extra_restaurant_id", restaurantId);
        intent.putExtra("extra_restaurant", restaurant);
        context.startActivity(intent);
    }


    public static void openFeedDetail(Activity context, BaseGarrorixFeed feed, long feedId) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        // Both the feed and its id are sent, so the screen receives the id alongside the feed
        // object.
        intent.putExtra("extra_feed", feed);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_feed_id", feedId);
        context.startActivity(intent);
    }

    /**
     * feedId is a boxed Long, so it is stored through the Serializable overload, and a null id is
     * stored as a null extra.
     */
    public static void openFeedDetailById(Activity context, Long feedId) {
        Intent intent = new Intent(context, FeedDetailActivity.class);
        intent.putExtra("extra_feed_id", feedId);
        context.startActivity(intent);
    }


    /**
     * The chosen city, if any, reaches the caller's onActivityResult under requestCode.
     */
    public static void openSelectCityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    public static void openMyCollectionList(Activity activity) {
        Intent intent = new Intent(activity, MyCollectionListActivity.class);
        activity.startActivity(intent);
    }
}
