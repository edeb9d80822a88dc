/*
 * Gson model of one notification: its sender, type, text, time, and the id and raw JSON of the
 * object it refers to. The referred object is kept unparsed as a JsonObject. formatText, baseFeed,
 * rankinglist and feedContentType are not read from JSON and are filled through setters after
 * parsing.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 通知: who did what to which object (see GarrorixNotificationDeserializer).
 */
public class GarrorixNotification {

    /**
     * Boxed, so a reply without the id reads as null rather than 0.
     */
    @SerializedName("notification_id")
    Long notificationId;

    @SerializedName("type")
    NotificationType type;

    @SerializedName("from_user")
    GarrorixUser fromUser;

    @SerializedName("create_at")
    long createAt;

    @SerializedName("text")
    String text;

    /**
     * Boxed, so it stays null when the reply has no refer_id, unlike createAt, which defaults to
     * 0.
     */
    @SerializedName("refer_id")
    Long referId;

    @SerializedName("refer_object")
    JsonObject referObject;

    private String formatText;

    private BaseGarrorixFeed baseFeed;

    private GarrorixRankinglist rankinglist;

    private int feedContentType;

    public Long getNotificationId() {
        return notificationId;
    }

    public NotificationType getType() {
        return type;
    }

    public GarrorixUser getFromUser() {
        return fromUser;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getText() {
        return text;
    }

    public Long getReferId() {
        return referId;
    }

    public JsonObject getReferObject() {
        return referObject;
    }

    public String getFormatText() {
        return formatText;
    }

    public void setFormatText(String formatText) {
        this.formatText = formatText;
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

    public void setFeedContentType(int feedContentType) {
        this.feedContentType = feedContentType;
    }
}
