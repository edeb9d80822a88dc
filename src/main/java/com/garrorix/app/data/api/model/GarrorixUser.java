/*
 * Holds one user profile parsed by Gson, with counts for feeds, followers, followings, points,
 * ranking lists and favourites, plus verification state and a following flag. The top10 field has
 * no annotation, so Gson binds it under its own field name. isCurrentLoginUser matches this
 * profile against the id held by a UserManager. Equality and hashing both use userId together with
 * nickName, so the same id with a different nickname counts as a different user.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.core.UserManager;

import java.io.Serializable;

/**
 * 用户类
 */

public class GarrorixUser implements Serializable {

    /**
     * Bound by Gson to a JSON key named top10 if present, otherwise false until setTop10 is
     * called.
     */
    private boolean top10;

    public boolean isTop10() {
        return top10;
    }

    public void setTop10(boolean top10) {
        this.top10 = top10;
    }

    /**
     * The manager must be non-null; returns true only when its user id equals userId, and a
     * profile parsed without user_id keeps userId at 0.
     */
    public boolean isCurrentLoginUser(UserManager userManager) {
        return userManager.getUserId() == userId;
    }

    /**
     * Together with nickName this forms the key used by equals and hashCode.
     */
    @SerializedName("user_id")
    long userId;

    @SerializedName("nick_name")
    String nickName;

    @SerializedName("avatar_image_url")
    String avatarUrl;

    @SerializedName("city_name")
    String cityName;

    @SerializedName("feed_count")
    int feedCount;

    /**
     * verify and verifyReason come from verified and verified_reason and are stored as sent;
     * nothing here requires a reason when verify is true.
     */
    @SerializedName("verified")
    boolean verify;

    @SerializedName("verified_reason")
    String verifyReason;

    /**
     * Gson matches the key exactly as written in the annotation, so this field stays null unless
     * the response carries that exact key.
     */
    @SerializedName("confrim_code")
    String confirmCode;

    /**
     * Gson converts the gender value into a GarrorixGender; if the key is missing the field stays
     * null.
     */
    @SerializedName("gender")
    GarrorixGender gender;

    /**
     * Bound to profile_image_url, not to any key containing the word cover.
     */
    @SerializedName("profile_image_url")
    String coverUrl;

    @SerializedName("mobile_phone")
    String mobilePhone;

    @SerializedName("fans_count")
    long followerCount; //粉丝数

    @SerializedName("following_count")
    long friendsCount;//好友数

    /**
     * Bound to credit_value; stored as a long like the other counters here.
     */
    @SerializedName("credit_value")
    long pointValue;

    @SerializedName("ranking_list_count")
    long rankListCount;

    @SerializedName("fav_restaurant_count")
    long favRestaurantCount;

    @SerializedName("fav_rank_list_count")
    long favRankListCount;

    /**
     * Stored as sent by the server; this class never updates it on its own.
     */
    @SerializedName("following")
    boolean following;

    public GarrorixGender getGender() {
        return gender;
    }

    public void setGender(GarrorixGender gender) {
        this.gender = gender;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }


    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public long getRankListCount() {
        return rankListCount;
    }

    public void setRankListCount(long rankListCount) {
        this.rankListCount = rankListCount;
    }

    public long getFavRestaurantCount() {
        return favRestaurantCount;
    }

    public void setFavRestaurantCount(long favRestaurantCount) {
        this.favRestaurantCount = favRestaurantCount;
    }

    public long getFavRankListCount() {
        return favRankListCount;
    }

    public void setFavRankListCount(long favRankListCount) {
        this.favRankListCount = favRankListCount;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public long getPointValue() {
        return pointValue;
    }

    public void setPointValue(long pointValue) {
        this.pointValue = pointValue;
    }


    public long getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(long followerCount) {
        this.followerCount = followerCount;
    }

    public long getFriendsCount() {
        return friendsCount;
    }

    public void setFriendsCount(long friendsCount) {
        this.friendsCount = friendsCount;
    }

    @Override
    public String toString() {
        return "GarrorixUser{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", cityName='" + cityName + '\'' +
                ", feedCount=" + feedCount +
                ", verify=" + verify +
                ", verifyReason='" + verifyReason + '\'' +
                ", confirmCode='" + confirmCode + '\'' +
                ", gender=" + gender +
                ", coverUrl='" + coverUrl + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", followerCount=" + followerCount +
                ", friendsCount=" + friendsCount +
                ", pointValue=" + pointValue +
                ", rankListCount=" + rankListCount +
                ", favRestaurantCount=" + favRestaurantCount +
                ", favRankListCount=" + favRankListCount +
                ", following=" + following +
                '}';
    }

    /**
     * Two users are equal when both userId and nickName match; two null nicknames count as
     * matching, while null against a non-null nickname does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GarrorixUser that = (GarrorixUser) o;

        if (userId != that.userId) return false;
        if (nickName != null ? !nickName.equals(that.nickName) : that.nickName != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the id folded to 32 bits, then mixes in the nickname hash; userId 7 with a
        // null nickName gives 7 * 31 + 0 = 217, consistent with equals because both use the same
        // two fields.
        int result = (int) (userId ^ (userId >>> 32));
        result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
        return result;
    }
}
