/*
 * Holds one comment as Gson reads it: the author, comment id, creation time, target id and text,
 * plus, for a reply, a flag and the user replied to. replyComment has no @SerializedName and can
 * be set through its setter to link another comment object.
 */
package com.garrorix.app.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 评论类
 */
public class GarrorixComment implements Serializable {

    @SerializedName("author")
    GarrorixUser author;

    @SerializedName("comment_id")
    long commentId;
    /**
     * Read and written through getCrateAt and setCrateAt; the long is kept in whatever unit the
     * server sends.
     */
    @SerializedName("create_at")
    long createAt;

    @SerializedName("is_reply_to")
    boolean replyTo;
    /**
     * getReplyToUser and getReplayToUser return this same field, and both setters write it.
     */
    @SerializedName("reply_to_user")
    GarrorixUser replyToUser;
    @SerializedName("target_id")
    long targetId;

    @SerializedName("content")
    String content;

    /**
     * Left out of toString. Since it is itself a GarrorixComment, serializing a comment also
     * writes any chain of linked comments.
     */
    GarrorixComment replyComment;

    @Override
    public String toString() {
        return "GarrorixComment{" +
                "author=" + author +
                ", commentId=" + commentId +
                ", crateAt=" + createAt +
                ", isReplyTo=" + replyTo +
                ", replyToUser=" + replyToUser +
                ", target_id=" + targetId +
                ", content='" + content + '\'' +
                '}';
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GarrorixUser getAuthor() {
        return author;
    }

    public void setAuthor(GarrorixUser author) {
        this.author = author;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCrateAt() {
        return createAt;
    }

    public void setCrateAt(long createAt) {
        this.createAt = createAt;
    }

    public boolean isReplyTo() {
        return replyTo;
    }

    public void setReplyTo(boolean replyTo) {
        this.replyTo = replyTo;
    }

    public GarrorixUser getReplyToUser() {
        return replyToUser;
    }

    public void setReplyToUser(GarrorixUser replyToUser) {
        this.replyToUser = replyToUser;
    }

    /**
     * These accessors keep the target_id spelling of the JSON key, so callers use getTarget_id and
     * setTarget_id.
     */
    public long getTarget_id() {
        return targetId;
    }

    public void setTarget_id(long target_id) {
        this.targetId = target_id;
    }

    public GarrorixUser getReplayToUser() {
        return replyToUser;
    }

    public void setReplayToUser(GarrorixUser replyToUser) {
        this.replyToUser = replyToUser;
    }

    public GarrorixComment getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(GarrorixComment replyComment) {
        this.replyComment = replyComment;
    }
}
