/*
 * Gson model of one timeline entry, filled partly from JSON and partly through setters after
 * parsing. The JSON fields hold the ids and source, while baseFeed, rankinglist, the content type,
 * the merged flag and the sharing users are set later. The is* methods classify the entry either
 * from feedContentType or from the feed type of the base class. compareTo orders entries by
 * creation time.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.GarrorixCollections;

import java.util.List;

/**
 * 时间线条目: a review, a favourite or a ranking-list entry that points at the object in
 * refer_object (see GarrorixFeedDeserializer). Sorted newest first.
 */
public class GarrorixFeed extends BaseGarrorixFeed implements Comparable<GarrorixFeed> {

    @SerializedName("feed_id")
    long feedId;

    @SerializedName("refer_id")
    long referId;

    @SerializedName("source")
    String source;

    private BaseGarrorixFeed baseFeed;

    private GarrorixRankinglist rankinglist;

    /**
     * 1 review, 2 ranking list, 3 deal, -1 unknown.
     */
    private int feedContentType;

    private boolean feedIsMerged;

    private List<GarrorixUser> sharedByUsers;

    public long getFeedId() {
        return feedId;
    }

    public long getReferId() {
        return referId;
    }

    public void setReferId(long referId) {
        this.referId = referId;
    }

    public String getSource() {
        return source;
    }

    public BaseGarrorixFeed getBaseFeed() {
        return baseFeed;
    }

    public void setBaseFeed(BaseGarrorixFeed baseFeed) {
        this.baseFeed = baseFeed;
    }

    public GarrorixRankinglist getRankinglist() {
        return rankinglist;
    }

    public void setRankinglist(GarrorixRankinglist rankinglist) {
        this.rankinglist = rankinglist;
    }

    public int getFeedContentType() {
        return feedContentType;
    }

    public void setFeedContentType(int feedContentType) {
        this.feedContentType = feedContentType;
    }

    public boolean isBaseFeed() {
        return feedContentType == 1;
    }

    public boolean isRankinglistFeed() {
        return feedContentType == 2;
    }

    public boolean isEnjoy() {
        return feedContentType == 3;
    }

    public boolean isFavFeed() {
        return getFeedType() == FeedType.RESTAURANT_FAV || getFeedType() == FeedType.RANKING_LIST_FAV;
    }

    public boolean isFeedMerged() {
        return feedIsMerged;
    }

    public void setFeedIsMerged(boolean feedIsMerged) {
        this.feedIsMerged = feedIsMerged;
    }

    public List<GarrorixUser> getSharedByUsers() {
        return sharedByUsers;
    }

    public void addSharedUser(GarrorixUser user) {
        // The list is created on the first call even when the user is null, so getSharedByUsers
        // returns null only until addSharedUser has been called once.
        if (sharedByUsers == null)
            sharedByUsers = GarrorixCollections.newArrayList();
        // Null users and users already present by equals are skipped, so each user appears at most
        // once.
        if (user != null && !sharedByUsers.contains(user))
            sharedByUsers.add(user);
    }

    @Override
    public int compareTo(GarrorixFeed another) {
        // The arguments are swapped: an entry created at 200 sorts before one created at 100.
        return Long.compare(another.getCreateAt(), getCreateAt());
    }
}
