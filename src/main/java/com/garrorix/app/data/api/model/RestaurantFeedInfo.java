/*
 * Carries the feed summary for one restaurant as Gson reads it: a friend feed with counts of
 * friend and non-friend feeds, a trust feed, and two EnjoyDeal entries from the enjoy keys.
 * Getters and setters expose each field directly. As the class is Serializable, the GarrorixFeed
 * and EnjoyDeal objects it holds must be serializable too for it to be written.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantFeedInfo implements Serializable {

    @SerializedName("friend_feed")
    GarrorixFeed friendFeed;


    /**
     * Counts come separately from the single friend_feed object, so a count above one still leaves
     * just one feed held here.
     */
    @SerializedName("friend_feed_count")
    int friendFeedCount;

    @SerializedName("not_friend_feed_count")
    int notFriendFeedCount;

    @SerializedName("trust_feed")
    GarrorixFeed trustFeed;

    /**
     * Unlike in RestaurantFeedInfoResult, these two keys map to EnjoyDeal rather than
     * GarrorixFeed.
     */
    @SerializedName("trust_enjoy_feed")
    EnjoyDeal trustEnjoyDeal;
    @SerializedName("normal_enjoy_feed")
    EnjoyDeal normalEnjoyDeal;

    @Override
    public String toString() {
        return "RestaurantFeedInfo{" +
                "friendFeed=" + friendFeed +
                ", friendFeedCount=" + friendFeedCount +
                ", notFriendFeedCount=" + notFriendFeedCount +
                ", trustFeed=" + trustFeed +
                ", trustEnjoyDeal=" + trustEnjoyDeal +
                ", normalEnjoyDeal=" + normalEnjoyDeal +
                '}';
    }

    public EnjoyDeal getTrustEnjoyDeal() {
        return trustEnjoyDeal;
    }

    public void setTrustEnjoyDeal(EnjoyDeal trustEnjoyDeal) {
        this.trustEnjoyDeal = trustEnjoyDeal;
    }

    public EnjoyDeal getNormalEnjoyDeal() {
        return normalEnjoyDeal;
    }

    public void setNormalEnjoyDeal(EnjoyDeal normalEnjoyDeal) {
        this.normalEnjoyDeal = normalEnjoyDeal;
    }

    public GarrorixFeed getFriendFeed() {
        return friendFeed;
    }

    public void setFriendFeed(GarrorixFeed friendFeed) {
        this.friendFeed = friendFeed;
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
