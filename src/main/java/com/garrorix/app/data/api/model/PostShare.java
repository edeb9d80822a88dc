/*
 * Bundles what one share request needs: the SnsType, a feed id and a ranklist id, the text and
 * image path to post, and a title and text for each of the ongoing, failed and succeeded
 * notifications. All values come in through the one constructor and can be changed later by
 * setters. Being Serializable, a whole request can be passed to another component.
 * getNotificationId derives a notification id from the object itself.
 */
package com.garrorix.app.data.api.model;

import com.garrorix.app.data.model.enums.SnsType;

import java.io.Serializable;

public class PostShare implements Serializable {

    /**
     * Nothing checks this or any other field, so null values are kept as given.
     */
    private SnsType snsType;
    private long feedId;
    private long ranklistId;
    private String shareContent;
    private String shareBitmapPath;

    private String notificationTitle;
    private String notificationContent;

    private String failedTitle;
    private String failedContent;

    private String successTitle;
    private String successContent;


    /**
     * Takes eleven arguments, and the last eight are all Strings in a row, so swapping two of them
     * still compiles. Keep this order: share content, bitmap path, then title and content for the
     * notification, for failure and for success.
     */
    public PostShare(SnsType snsType, long feedId, long ranklistId, String shareContent, String shareBitmapPath,
                     String notificationTitle, String notificationContent, String failedTitle, String failedContent,
                     String successTitle, String successContent) {
        this.snsType = snsType;
        this.feedId = feedId;
        this.ranklistId = ranklistId;
        this.shareContent = shareContent;
        this.shareBitmapPath = shareBitmapPath;
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.failedTitle = failedTitle;
        this.failedContent = failedContent;
        this.successTitle = successTitle;
        this.successContent = successContent;
    }

    /**
     * Debug text of every field; the strings show 'null' inside quotes when unset.
     */
    @Override
    public String toString() {
        return "PostShare{" +
                ", snsType=" + snsType +
                ", feedId=" + feedId +
                ", ranklistId=" + ranklistId +
                ", shareContent='" + shareContent + '\'' +
                ", shareBitmapPath='" + shareBitmapPath + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationContent='" + notificationContent + '\'' +
                ", failedTitle='" + failedTitle + '\'' +
                ", failedContent='" + failedContent + '\'' +
                ", successTitle='" + successTitle + '\'' +
                ", successContent='" + successContent + '\'' +
                '}';
    }

    /**
     * PostShare does not override hashCode, so this is Object's identity hash. It stays the same
     * for this instance throughout one process. A copy rebuilt by deserialization gets a new
     * value, and two different instances may share one.
     */
    public int getNotificationId() {
        return this.hashCode();
    }

    public SnsType getSnsType() {
        return snsType;
    }

    public void setSnsType(SnsType snsType) {
        this.snsType = snsType;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getRanklistId() {
        return ranklistId;
    }

    public void setRanklistId(long ranklistId) {
        this.ranklistId = ranklistId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareBitmapPath() {
        return shareBitmapPath;
    }

    public void setShareBitmapPath(String shareBitmapPath) {
        this.shareBitmapPath = shareBitmapPath;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public String getFailedTitle() {
        return failedTitle;
    }

    public void setFailedTitle(String failedTitle) {
        this.failedTitle = failedTitle;
    }

    public String getSuccessTitle() {
        return successTitle;
    }

    public void setSuccessTitle(String successTitle) {
        this.successTitle = successTitle;
    }

    public String getSuccessContent() {
        return successContent;
    }

    public void setSuccessContent(String successContent) {
        this.successContent = successContent;
    }

    public String getFailedContent() {
        return failedContent;
    }

    public void setFailedContent(String failedContent) {
        this.failedContent = failedContent;
    }
}
