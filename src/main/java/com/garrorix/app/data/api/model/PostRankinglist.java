/*
 * Parcelable holder for a ranking list being created: a title, text fields, image fields, share
 * fields and a list of entries. writeToParcel and the Parcel constructor must handle fields in
 * exactly the same order, because Parcel reads are positional. The entries travel through
 * writeTypedList and readTypedList with GarrorixRankinglistObjects.CREATOR. equals and hashCode
 * cover every field except shareUrl, so two lists that differ only in share URL are equal.
 */
package com.garrorix.app.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PostRankinglist implements Parcelable {

    private String title;

    private String description;

    /**
     * May stay null on an instance built with the no-arg constructor; equals and hashCode treat
     * two nulls as matching.
     */
    private List<GarrorixRankinglistObjects> objects;

    private String thumbnail;

    private String picture;

    private String banner;

    private String icon;

    private String tagline;

    private String shareTitle;

    private String shareContent;

    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<GarrorixRankinglistObjects> getObjects() {
        return objects;
    }

    public void setObjects(List<GarrorixRankinglistObjects> objects) {
        this.objects = objects;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Compares field by field, with two nulls counting as equal; objects uses List.equals, which
     * compares entries in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PostRankinglist that = (PostRankinglist) o;

        if (shareContent != null ? !shareContent.equals(that.shareContent) : that.shareContent != null) return false;
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
        if (banner != null ? !banner.equals(that.banner) : that.banner != null) return false;
        if (picture != null ? !picture.equals(that.picture) : that.picture != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (objects != null ? !objects.equals(that.objects) : that.objects != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (shareTitle != null ? !shareTitle.equals(that.shareTitle) : that.shareTitle != null) return false;
        if (tagline != null ? !tagline.equals(that.tagline) : that.tagline != null) return false;
        // The last test is negated so that true means the thumbnails also match.
        return !(thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null);

    }

    /**
     * Combines the same fields equals uses, multiplying by 31 at each step, so equal objects get
     * equal hashes; shareUrl is left out of both.
     */
    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (objects != null ? objects.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (picture != null ? picture.hashCode() : 0);
        result = 31 * result + (banner != null ? banner.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (tagline != null ? tagline.hashCode() : 0);
        result = 31 * result + (shareTitle != null ? shareTitle.hashCode() : 0);
        result = 31 * result + (shareContent != null ? shareContent.hashCode() : 0);
        return result;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one, so a
     * new field must go in the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeTypedList(objects);
        dest.writeString(this.thumbnail);
        dest.writeString(this.picture);
        dest.writeString(this.banner);
        dest.writeString(this.icon);
        dest.writeString(this.tagline);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareUrl);
    }

    public PostRankinglist() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side puts every
     * later value into the wrong member.
     */
    PostRankinglist(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // A fresh instance has no list yet, and readTypedList fills a list it is given, so one is
        // created first.
        if (objects == null) {
            objects = new ArrayList<>();
        }
        in.readTypedList(objects, GarrorixRankinglistObjects.CREATOR);
        this.thumbnail = in.readString();
        this.picture = in.readString();
        this.banner = in.readString();
        this.icon = in.readString();
        this.tagline = in.readString();
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create arrays of them.
     */
    public static Parcelable.Creator<PostRankinglist> CREATOR = new Parcelable.Creator<PostRankinglist>() {
        @Override
        public PostRankinglist createFromParcel(Parcel source) {
            return new PostRankinglist(source);
        }

        @Override
        public PostRankinglist[] newArray(int size) {
            return new PostRankinglist[size];
        }
    };

}
