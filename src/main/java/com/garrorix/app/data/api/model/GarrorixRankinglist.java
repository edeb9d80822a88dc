/*
 * Gson model of a ranking list with its author, its entries, and its favourite and like state and
 * counts. Equality and hashing use only the list id, so two copies with different names or counts
 * are equal. favorited is the only field with a setter.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 榜单: a user's list of restaurants.
 */
public class GarrorixRankinglist implements Serializable {

    @SerializedName("ranking_list_id")
    long rankingListId;

    @SerializedName("name")
    String rankingListName;

    @SerializedName("content")
    String content;

    @SerializedName("image_url")
    String imageUrl;

    @SerializedName("author")
    GarrorixUser author;

    /**
     * Its elements are Serializable as well, so serializing the list also carries its entries.
     */
    @SerializedName("ranking_list_objects")
    List<GarrorixRankinglistObjects> rankingListObjects;

    @SerializedName("favorited")
    boolean favorited;

    @SerializedName("create_at")
    long crateAt;

    @SerializedName("is_delete")
    boolean delete;

    public long getRankingListId() {
        return rankingListId;
    }

    public String getRankingListName() {
        return rankingListName;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public GarrorixUser getAuthor() {
        return author;
    }

    public List<GarrorixRankinglistObjects> getRankingListObjects() {
        return rankingListObjects;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public long getCrateAt() {
        return crateAt;
    }

    public boolean isDelete() {
        return delete;
    }

    @SerializedName("favorited_count")
    int favoritedCount;

    @SerializedName("liked")
    boolean liked;

    @SerializedName("like_count")
    int likeCount;

    public int getFavoritedCount() {
        return favoritedCount;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a GarrorixRankinglist, null included, is unequal.
        return o instanceof GarrorixRankinglist && ((GarrorixRankinglist) o).rankingListId == rankingListId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does; for example, id 5 hashes to
        // 5, which keeps it consistent with equals.
        return (int) (rankingListId ^ (rankingListId >>> 32));
    }
}
