/*
 * Builder-style request object for posting a restaurant feed: chained setters fill the fields,
 * then one of two builders runs. toTypedOutput builds a multipart body carrying the photos
 * themselves, while toMap builds plain fields that refer to photos by image ids. Both enforce the
 * same rules before building: type RECOMMEND or DEBUNK, level 1 to 3, and a restaurant set, or
 * they throw GarrorixException. The notification, success and failure texts and snsLists are
 * carried on the object, but neither builder sends them.
 */
package com.garrorix.app.data.api.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.garrorix.app.data.GarrorixCollections;
import com.garrorix.app.data.api.exception.GarrorixException;
import com.garrorix.app.data.model.enums.SnsType;
import com.garrorix.app.ui.images.Utils.ImageUtils;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.garrorix.app.utils.Strings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedString;

public class PostFeed implements Serializable {

    /**
     * feedLevel must lie from LEVEL_ONE to LEVEL_THREE, as both validate and toMap check.
     */
    public static final int LEVEL_ONE = 1;

    public static final int LEVEL_TWO = 2;

    public static final int LEVEL_THREE = 3;

    private String feedContent;

    /**
     * Defaults to RECOMMEND, one of the only two types the checks accept.
     */
    private FeedType feedType = FeedType.RECOMMEND;

    /**
     * -1 lies outside 1..3, so a caller must set a level before either builder runs, or it throws.
     */
    private int feedLevel = -1;

    private GarrorixRestaurant garrorixRestaurant;

    /**
     * The lists start empty, but the chained setters below store the caller's list object as
     * given, without copying it.
     */
    private List<Long> withUsers = GarrorixCollections.newArrayList();

    private List<Long> joiningLists = GarrorixCollections.newArrayList();

    private List<SnsType> snsLists = GarrorixCollections.newArrayList();

    private ArrayList<LocalImage> uploadImags = GarrorixCollections.newArrayList();

    /**
     * Only a positive price is sent, as avg_price, so 0 means no price.
     */
    private float price = 0;

    private String notificationTitle;

    private String notificationContent;

    private String failedTitle;

    private String successTitle;

    private String successContent;

    private String failedContent;

    // -1 leaves activity_type out of the request
    private int activityType = -1;
    /**
     * activityId is stored and printed, but neither request builder sends it.
     */
    private long activityId;

    private int attitudeLevel;

    /**
     * An orderId of 0 means none; only toMap sends it, as order_id.
     */
    private long orderId;

    public int getAttitudeLevel() {
        return attitudeLevel;
    }

    public void setAttitudeLevel(int attitudeLevel) {
        this.attitudeLevel = attitudeLevel;
    }

    public long getActivityId() {
        return activityId;
    }

    public PostFeed activityId(long activityId) {
        this.activityId = activityId;
        return this;
    }

    public int getActivityType() {
        return activityType;
    }

    public PostFeed activityType(int type) {
        this.activityType = type;
        return this;
    }

    /**
     * Each chained setter returns this so calls can be strung together, as in new
     * PostFeed().content(text).feedLevel(2).restaurant(r).
     */
    public PostFeed snsLists(List<SnsType> snsLists) {
        this.snsLists = snsLists;
        return this;
    }

    public PostFeed orderId(long orderId) {
        this.orderId = orderId;
        return this;
    }

    public PostFeed content(String content) {
        this.feedContent = content;
        return this;
    }

    public PostFeed feedType(FeedType feedType) {
        this.feedType = feedType;
        return this;
    }

    public PostFeed feedLevel(int feedLevel) {
        this.feedLevel = feedLevel;
        return this;
    }

    public PostFeed restaurant(GarrorixRestaurant garrorixRestaurant) {
        this.garrorixRestaurant = garrorixRestaurant;
        return this;
    }

    public PostFeed withUsers(List<Long> withUsers) {
        this.withUsers = withUsers;
        return this;
    }

    public PostFeed rankingList(List<Long> joiningLists) {
        this.joiningLists = joiningLists;
        return this;
    }

    public PostFeed uploadImages(ArrayList<LocalImage> uploadImags) {
        this.uploadImags = uploadImags;
        return this;
    }

    public PostFeed price(float price) {
        this.price = price;
        return this;
    }

    public PostFeed notificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
        return this;
    }

    public PostFeed notificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
        return this;
    }

    public PostFeed failedTitle(String failedTitle) {
        this.failedTitle = failedTitle;
        return this;
    }

    public PostFeed successTitle(String successTitle) {
        this.successTitle = successTitle;
        return this;
    }

    public PostFeed successContent(String successContent) {
        this.successContent = successContent;
        return this;
    }

    public PostFeed failedContent(String failedContent) {
        this.failedContent = failedContent;
        return this;
    }

    public List<SnsType> getSnsLists() {
        return snsLists;
    }

    public void setSnsLists(List<SnsType> snsLists) {
        this.snsLists = snsLists;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public FeedType getFeedType() {
        return feedType;
    }

    public int getFeedLevel() {
        return feedLevel;
    }

    public GarrorixRestaurant getRestaurant() {
        return garrorixRestaurant;
    }

    public List<Long> getWithUsers() {
        return withUsers;
    }

    public List<Long> getJoiningLists() {
        return joiningLists;
    }

    public ArrayList<LocalImage> getUploadImags() {
        return uploadImags;
    }

    public float getPrice() {
        return price;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getFailedTitle() {
        return failedTitle;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public String getSuccessContent() {
        return successContent;
    }

    public String getFailedContent() {
        return failedContent;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Runs validate first, so nothing is built when a rule fails. Then adds a text part for each
     * set field and one "pics" part per photo that loads; the Context is used to read the local
     * images.
     */
    public MultipartTypedOutput toTypedOutput(Context context) {

        validate();

        MultipartTypedOutput multiPart = new MultipartTypedOutput();

        // Empty content adds no part at all.
        if (!Strings.isEmpty(feedContent)) {
            multiPart.addPart("content", new TypedString(feedContent));
        }

        if (activityType != -1) {
            multiPart.addPart("activity_type", new TypedString(String.valueOf(activityType)));
        }

        // type, level and restaurant_id are always sent; garrorixRestaurant is non-null here
        // because validate has checked it.
        multiPart.addPart("type", new TypedString(String.valueOf(feedType.getIndex())));
        multiPart.addPart("level", new TypedString(String.valueOf(feedLevel)));
        multiPart.addPart("restaurant_id", new TypedString(String.valueOf(garrorixRestaurant.getRestaurantId())));

        if (GarrorixCollections.isNotEmpty(withUsers)) {
            // Strings.joinIds turns the id list into a single string field.
            String withUsersIds = Strings.joinIds(withUsers);
            multiPart.addPart("with_user_ids", new TypedString(withUsersIds));
        }

        if (GarrorixCollections.isNotEmpty(joiningLists)) {
            String rankingListIds = Strings.joinIds(joiningLists);
            multiPart.addPart("join_ranking_list_ids", new TypedString(rankingListIds));
        }

        if (price > 0) {
            multiPart.addPart("avg_price", new TypedString(String.valueOf(price)));
        }


        if (GarrorixCollections.isNotEmpty(uploadImags)) {

            // imgPos counts only images that loaded, so part names stay consecutive: with three
            // photos where the second fails, the parts are named "1" and "2".
            int imgPos = 1;

            for (LocalImage imgUri : uploadImags) {
                // A photo whose bitmap comes back null is skipped silently instead of failing the
                // post.
                Bitmap bitmap = ImageUtils.loadRotatedBitmap(context, imgUri);
                if (bitmap != null) {
                    multiPart.addPart("pics", UploadImage.fromBitmapNamed(bitmap, String.valueOf(imgPos)));
                    imgPos++;
                }
            }

        }

        return multiPart;
    }

    /**
     * Throws GarrorixException on the first rule broken, checking type, then level, then
     * restaurant.
     */
    private void validate() {

        int feedTypeIndex = feedType.getIndex();

        // Only indexes 1 (RECOMMEND) and 2 (DEBUNK) pass; SHARE, with index 6, throws.
        if (feedTypeIndex < FeedType.RECOMMEND.getIndex() || feedTypeIndex > FeedType.DEBUNK.getIndex()) {
            throw new GarrorixException("illegal feed type" + feedType.toString(), 3);
        }

        if (feedLevel < LEVEL_ONE || feedLevel > LEVEL_THREE) {
            throw new GarrorixException("illegal feed level" + feedLevel, 3);
        }

        if (garrorixRestaurant == null) {
            throw new GarrorixException("please set restaurant", 3);
        }

    }

    /**
     * Static counterpart of toTypedOutput for photos already uploaded. It repeats the checks
     * inline, then returns string fields, adding order_id when nonzero and image_ids when
     * feedImageIds has entries.
     */
    public static Map<String, String> toMap(PostFeed postFeed, List<Long> feedImageIds) {

        Map<String, String> map = new HashMap<>();

        FeedType feedType = postFeed.getFeedType();

        // Same checks as validate, kept as a separate copy, so any rule change must be made in
        // both places.
        int indedx = postFeed.getFeedType().getIndex();
        if (indedx < FeedType.RECOMMEND.getIndex() || indedx > FeedType.DEBUNK.getIndex()) {
            throw new GarrorixException("illegal feed type" + feedType.toString(), 3);
        }

        int feedLevel = postFeed.getFeedLevel();

        if (feedLevel < LEVEL_ONE || feedLevel > LEVEL_THREE) {
            throw new GarrorixException("illegal feed level" + feedLevel, 3);
        }

        if (postFeed.getRestaurant() == null) {
            throw new GarrorixException("please set restaurant", 3);
        }

        if (postFeed.getOrderId() != 0) {
            map.put("order_id", String.valueOf(postFeed.getOrderId()));
        }

        if (!Strings.isEmpty(postFeed.getFeedContent())) {
            map.put("content", postFeed.getFeedContent());
        }

        if (postFeed.getActivityType() != -1) {
            map.put("activity_type", String.valueOf(postFeed.getActivityType()));
        }

        map.put("type", String.valueOf(feedType.getIndex()));
        map.put("level", String.valueOf(feedLevel));
        map.put("restaurant_id", String.valueOf(postFeed.getRestaurant().getRestaurantId()));

        if (GarrorixCollections.isNotEmpty(postFeed.getWithUsers())) {
            String withUsersIds = Strings.joinIds(postFeed.getWithUsers());
            map.put("with_user_ids", withUsersIds);
        }

        if (GarrorixCollections.isNotEmpty(postFeed.getJoiningLists())) {
            String rankingListIds = Strings.joinIds(postFeed.getJoiningLists());
            map.put("join_ranking_list_ids", rankingListIds);
        }

        if (postFeed.getPrice() > 0) {
            map.put("avg_price", String.valueOf(postFeed.getPrice()));
        }

        if (GarrorixCollections.isNotEmpty(feedImageIds)) {
            map.put("image_ids", Strings.joinIds(feedImageIds));
        }

        return map;
    }

    /**
     * Narrows the long restaurant id to int, keeping its low 32 bits, so larger ids wrap:
     * 4294967297 becomes 1. It needs a restaurant to be set.
     */
    public int notificationID() {
        return (int) garrorixRestaurant.getRestaurantId();
    }

    @Override
    public String toString() {
        return "PostFeed{" + "feedContent='" + feedContent + '\'' + ", feedType=" + feedType + ", feedLevel="
                + feedLevel + ", garrorixRestaurant=" + garrorixRestaurant + ", withUsers=" + withUsers
                + ", joiningLists=" + joiningLists + ", snsLists=" + snsLists + ", uploadImags=" + uploadImags
                + ", price=" + price + ", notificationTitle='" + notificationTitle + '\'' + ", notificationContent='"
                + notificationContent + '\'' + ", failedTitle='" + failedTitle + '\'' + ", successTitle='"
                + successTitle + '\'' + ", successContent='" + successContent + '\'' + ", failedContent='"
                + failedContent + '\'' + ", activityType=" + activityType + ", activityId=" + activityId + ", attitudeLevel=" + attitudeLevel + ", orderId=" + orderId
                + '}';
    }
}
