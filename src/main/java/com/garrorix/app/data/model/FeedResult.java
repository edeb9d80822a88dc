/*
 * What the compose screen reports back after handing a review to the upload service: how many
 * photos, share targets and rank lists went with it, its type (1 recommend, 2 complain), the
 * restaurant and its favourite state. The result dialog shows getPoints() as "+N积分".
 */
package com.garrorix.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedResult implements Parcelable {

    private final int imageCount;
    private final int snsCount;
    private final int rankingListCount;
    private final int recommendType;
    private boolean favorited;
    private long restaurantId;

    public FeedResult(int imageCount, int snsCount, int rankingListCount, int recommendType) {
        this.imageCount = imageCount;
        this.snsCount = snsCount;
        this.rankingListCount = rankingListCount;
        this.recommendType = recommendType;
    }

    /**
     * A review earns 2 points, plus 1 per photo, per share target and per rank list it joins,
     * whether it recommends or complains (as a rank list earns 5 plus 1 per item with text).
     */
    public int getPoints() {
        return 2 + imageCount + snsCount + rankingListCount;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public void setRestaurantId(long restaurantId) {
        this.restaurantId = restaurantId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageCount);
        dest.writeInt(snsCount);
        dest.writeInt(rankingListCount);
        dest.writeInt(recommendType);
        dest.writeByte((byte) (favorited ? 1 : 0));
        dest.writeLong(restaurantId);
    }

    public static final Creator<FeedResult> CREATOR = new Creator<FeedResult>() {
        @Override
        public FeedResult createFromParcel(Parcel in) {
            FeedResult result = new FeedResult(in.readInt(), in.readInt(), in.readInt(), in.readInt());
            result.favorited = in.readByte() != 0;
            result.restaurantId = in.readLong();
            return result;
        }

        @Override
        public FeedResult[] newArray(int size) {
            return new FeedResult[size];
        }
    };
}
