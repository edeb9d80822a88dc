/*
 * Holds the feed result for one restaurant as Gson reads it: friend, non-friend and trust feeds,
 * counts of friend and non-friend feeds, and two enjoy entries. It reads the keys of
 * RestaurantFeedInfo plus not_friend_feed, but types both enjoy keys as GarrorixFeed rather than
 * EnjoyDeal. Like that class, it is Serializable.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantFeedInfoResult implements Serializable {

    @SerializedName("friend_feed")
    GarrorixFeed friendFeed;

    @SerializedName("not_friend_feed")
    GarrorixFeed notFriendFeed;

    @SerializedName("trust_feed")
    GarrorixFeed trustFeed;

    /**
     * The counts stand apart from the feeds: at most one friend feed and one non-friend feed are
     * held, whatever the counts say.
     */
    @SerializedName("friend_feed_count")
    int friendFeedCount;

    @SerializedName("not_friend_feed_count")
    int notFriendFeedCount;

    /**
     * Named as deals but typed GarrorixFeed, so Gson parses these objects with GarrorixFeed's
     * fields and, by default, drops keys it has no field for.
     */
    @SerializedName("trust_enjoy_feed")
    GarrorixFeed trustEnjoyDeal;

    @SerializedName("normal_enjoy_feed")
    GarrorixFeed normalEnjoyDeal;

    @Override
    public String toString() {
        // Prints the enjoy fields first, in a different order from the declarations.
        return "RestaurantFeedInfoResult{" +
                "trustEnjoyDeal=" + trustEnjoyDeal +
                ", normalEnjoyDeal=" + normalEnjoyDeal +
                ", friendFeed=" + friendFeed +
                ", notFriendFeed=" + notFriendFeed +
                ", trustFeed=" + trustFeed +
                ", friendFeedCount=" + friendFeedCount +
                ", notFriendFeedCount=" + notFriendFeedCount +
                '}';
    }

    public GarrorixFeed getNormalEnjoyDeal() {
        return normalEnjoyDeal;
    }

    public void setNormalEnjoyDeal(GarrorixFeed normalEnjoyDeal) {
        this.normalEnjoyDeal = normalEnjoyDeal;
    }

    public GarrorixFeed getTrustEnjoyDeal() {
        return trustEnjoyDeal;
    }

    public void setTrustEnjoyDeal(GarrorixFeed trustEnjoyDeal) {
        this.trustEnjoyDeal = trustEnjoyDeal;
    }

    public GarrorixFeed getFriendFeed() {
        return friendFeed;
    }

    public void setFriendFeed(GarrorixFeed friendFeed) {
        this.friendFeed = friendFeed;
    }

    public GarrorixFeed getNotFriendFeed() {
        return notFriendFeed;
    }

    public void setNotFriendFeed(GarrorixFeed notFriendFeed) {
        this.notFriendFeed = notFriendFeed;
    }

    public GarrorixFeed getTrustFeed() {
        return trustFeed;
    }

    public void setTrustFeed(GarrorixFeed trustFeed) {
        this.trustFeed = trustFeed;
    }

    public int getFriendFeedCount() {
        return friendFeedCount;
    }

    public void setFriendFeedCount(int friendFeedCount) {
        this.friendFeedCount = friendFeedCount;
    }

    public int getNotFriendFeedCount() {
        return notFriendFeedCount;
    }

    public void setNotFriendFeedCount(int notFriendFeedCount) {
        this.notFriendFeedCount = notFriendFeedCount;
    }
}
