/*
 * Gson fills this model from the activity-detail JSON, one field per key, and the getters only
 * read it back. To pass an activity between screens, writeToParcel turns the whole object into one
 * JSON string and CREATOR parses that string back with Gson. Fields inherited from
 * BaseUserActivity ride along, because Gson serializes superclass fields too. Nothing is checked
 * or derived here, so callers read raw server values; for example, a unitPrice of 12800 fen is
 * 128.00 yuan on screen.
 */
package com.garrorix.app.ui.personaltailor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.garrorix.app.data.model.enums.UserActivityState;

/**
 * 活动详情: type 1 is a paid event (私人订制), type 2 a local food event. Prices are in fen, times
 * in milliseconds. The viewer's sign-up state and order come with it.
 */
public class UserActivity extends BaseUserActivity implements Parcelable {

    /**
     * Callers branch on 1 or 2; the JSON can still carry another number, and Gson stores it
     * unchanged.
     */
    @SerializedName("type")
    int type;

    @SerializedName("title")
    String title;

    @SerializedName("name")
    String name;

    @SerializedName("activity_title")
    String activityTitle;

    @SerializedName("short_name")
    String shortName;

    @SerializedName("tag")
    String tag;

    @SerializedName("introduction")
    String introduction;

    @SerializedName("detail")
    String detail;

    @SerializedName("rule")
    String rule;

    @SerializedName("detail_url")
    String detailUrl;

    @SerializedName("cover_url")
    String coverUrl;

    @SerializedName("header_image_url")
    String headerImageUrl;

    @SerializedName("image_url")
    String imageUrl;

    /**
     * These three pairs of window bounds are plain copies of the server values; nothing here
     * compares them with each other or with the clock.
     */
    @SerializedName("start_time")
    long startTime;

    @SerializedName("end_time")
    long endTime;

    @SerializedName("secondary_start_time")
    long secondaryStartTime;

    @SerializedName("secondary_end_time")
    long secondaryEndTime;

    @SerializedName("activity_begin_ts")
    long activityBeginTs;

    @SerializedName("activity_end_ts")
    long activityEndTs;

    @SerializedName("remaining_time")
    long remainingTime;

    /**
     * Unlike the millisecond times above, this count is in seconds, as its key says.
     */
    @SerializedName("remaining_pay_seconds")
    int remainingPaySeconds;

    @SerializedName("remaining_count")
    int remainingCount;

    /**
     * A key missing from the JSON leaves a price field at 0, so a free activity and a missing
     * price look the same here.
     */
    @SerializedName("unit_price")
    int unitPrice;

    /**
     * This is the only price kept as a float; the other amounts are ints.
     */
    @SerializedName("price")
    float price;

    @SerializedName("base_price")
    int basePrice;

    @SerializedName("member_price")
    int memberPrice;

    @SerializedName("deposit")
    int deposit;

    @SerializedName("is_full_payment")
    boolean fullPayment;

    @SerializedName("payment_hint")
    String paymentHint;

    @SerializedName("order_fee_label")
    String orderFeeLabel;

    @SerializedName("min_num")
    int minNum;

    @SerializedName("max_num")
    int maxNum;

    @SerializedName("is_member")
    boolean member;

    @SerializedName("required_points")
    long requiredPoints;

    @SerializedName("is_active")
    boolean active;

    @SerializedName("is_full")
    boolean full;

    @SerializedName("user_activity_state")
    UserActivityState userActivityState;

    /**
     * This stays null when the reply has no order object, for example before the viewer has signed
     * up.
     */
    @SerializedName("order")
    OrderResult orderResult;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTag() {
        return tag;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDetail() {
        return detail;
    }

    public String getRule() {
        return rule;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getSecondaryStartTime() {
        return secondaryStartTime;
    }

    public long getSecondaryEndTime() {
        return secondaryEndTime;
    }

    public long getActivityBeginTs() {
        return activityBeginTs;
    }

    public long getActivityEndTs() {
        return activityEndTs;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getRemainingPaySeconds() {
        return remainingPaySeconds;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public float getPrice() {
        return price;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public int getDeposit() {
        return deposit;
    }

    public boolean isFullPayment() {
        return fullPayment;
    }

    public String getPaymentHint() {
        return paymentHint;
    }

    public String getOrderFeeLabel() {
        return orderFeeLabel;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public boolean isMember() {
        return member;
    }

    public long getRequiredPoints() {
        return requiredPoints;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFull() {
        return full;
    }

    public UserActivityState getUserActivityState() {
        return userActivityState;
    }

    public OrderResult getOrderResult() {
        return orderResult;
    }

    @Override
    public int describeContents() {
        // The value 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Everything goes into one JSON string, so createFromParcel has to read exactly one string
        // back; writing any other value here breaks the round trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<UserActivity> CREATOR = new Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel in) {
            // This builds a fresh UserActivity from the JSON, so the receiver gets a new object
            // with the same field values, not the sender's instance.
            return new Gson().fromJson(in.readString(), UserActivity.class);
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };
}
