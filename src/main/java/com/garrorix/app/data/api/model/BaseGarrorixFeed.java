/*
 * Serializable Gson model of one feed post: text, rating, average price, images, author,
 * restaurant, companions, linked ranking lists, like and favorite state, activity details and an
 * attached deal. Each field has a getter and setter that store and return values as given, with no
 * validation or copying, so the lists and arrays handed out are the post's own. timelineShowItem
 * is the one field without a @SerializedName key.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.GarrorixCollections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class BaseGarrorixFeed implements Serializable{
    /**
     * Kept as a float, while EnjoyDeal keeps its price as an int.
     */
    @SerializedName("avg_price")
    float price;

    @SerializedName("rating")
    int rating;

    @SerializedName("content")
    String content;

    @SerializedName("feed_type")
    FeedType feedType;

    /**
     * Starts as a list from GarrorixCollections.newArrayList instead of null, so callers can
     * iterate it unless the JSON or setImageUrls replaces it.
     */
    @SerializedName("image_urls")
    List<String> imageUrls = GarrorixCollections.newArrayList();

    @SerializedName("author")
    GarrorixUser author;

    @SerializedName("restaurant")
    GarrorixRestaurant restaurant;

    /**
     * Starts as a zero-length array, so a post without companions reports length 0 instead of null
     * unless something replaces it.
     */
    @SerializedName("with_users")
    GarrorixUser[] withUsers = new GarrorixUser[0];

    //This field indicates which ranking this post is from
    @SerializedName("source_ranking_list")
    GarrorixRankinglist sourceRankingList;

    /**
     * Unlike withUsers this has no initial array, so it stays null until Gson or the setter fills
     * it; toString still works because Arrays.toString prints null.
     */
    @SerializedName("add_to_ranking_lists")
    GarrorixRankinglist[] addToRankingLists;

    @SerializedName("favorited")
    boolean favorited;

    @SerializedName("favorited_count")
    int favoritedCount;

    @SerializedName("create_at")
    long createAt;

    @SerializedName("liked")
    boolean liked;

    @SerializedName("like_count")
    int likeCount;

    /**
     * The JSON key is_join_activity maps to a field without the is prefix; the accessor is
     * isJoinActivity and toString labels it isJoinActivity.
     */
    @SerializedName("is_join_activity")
    boolean joinActivity;

    @SerializedName("activity_type")
    int activityType;

    @SerializedName("activity_id")
    long activityId;

    @SerializedName("activity_name")
    String activityName;

    /**
     * The deal object arrives under product and its id separately as product_id; the two are
     * stored independently and nothing here keeps them in step.
     */
    @SerializedName("product")
    EnjoyDeal enjoyDeal;

    @SerializedName("product_id")
    long productId;

    private boolean timelineShowItem;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public boolean isTimelineShowItem() {
        return timelineShowItem;
    }

    public void setTimelineShowItem(boolean timelineShowItem) {
        this.timelineShowItem = timelineShowItem;
    }

    public EnjoyDeal getEnjoyDeal() {
        return enjoyDeal;
    }

    public void setEnjoyDeal(EnjoyDeal enjoyDeal) {
        this.enjoyDeal = enjoyDeal;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public FeedType getFeedType() {
        return feedType;
    }

    public void setFeedType(FeedType feedType) {
        this.feedType = feedType;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this post.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public GarrorixUser getAuthor() {
        return author;
    }

    public void setAuthor(GarrorixUser author) {
        this.author = author;
    }

    public GarrorixRestaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(GarrorixRestaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public GarrorixUser[] getWithUsers() {
        return withUsers;
    }

    public void setWithUsers(GarrorixUser[] withUsers) {
        this.withUsers = withUsers;
    }

    public GarrorixRankinglist getSourceRankingList() {
        return sourceRankingList;
    }

    public void setSourceRankingList(GarrorixRankinglist sourceRankingList) {
        this.sourceRankingList = sourceRankingList;
    }

    public GarrorixRankinglist[] getAddToRankingLists() {
        return addToRankingLists;
    }

    public void setAddToRankingLists(GarrorixRankinglist[] addToRankingLists) {
        this.addToRankingLists = addToRankingLists;
    }

    public boolean isFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public int getFavoritedCount() {
        return favoritedCount;
    }

    public void setFavoritedCount(int favoritedCount) {
        this.favoritedCount = favoritedCount;
    }

    public boolean isJoinActivity() {
        return joinActivity;
    }

    public void setJoinActivity(boolean joinActivity) {
        this.joinActivity = joinActivity;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        // Both arrays go through Arrays.toString so their elements print instead of an array
        // identity.
        return "BaseGarrorixFeed{" +
                "price=" + price +
                ", rating=" + rating +
                ", content='" + content + '\'' +
                ", feedType=" + feedType +
                ", imageUrls=" + imageUrls +
                ", author=" + author +
                ", restaurant=" + restaurant +
                ", withUsers=" + Arrays.toString(withUsers) +
                ", sourceRankingList=" + sourceRankingList +
                ", addToRankingLists=" + Arrays.toString(addToRankingLists) +
                ", favorited=" + favorited +
                ", favoritedCount=" + favoritedCount +
                ", createAt=" + createAt +
                ", liked=" + liked +
                ", likeCount=" + likeCount +
                ", isJoinActivity=" + joinActivity +
                ", activityType=" + activityType +
                ", activityId=" + activityId +
                ", activityName='" + activityName + '\'' +
                ", enjoyDeal=" + enjoyDeal +
                ", productId=" + productId +
                ", timelineShowItem=" + timelineShowItem +
                '}';
    }

}
