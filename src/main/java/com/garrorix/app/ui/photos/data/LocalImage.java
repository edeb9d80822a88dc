package com.garrorix.app.ui.photos.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A photo picked from the device, ordered by the time it was picked. Serializable as well, as it
 * travels inside the Serializable PostFeed.
 */
public class LocalImage implements Parcelable, Serializable, Comparable<LocalImage> {

    public String filePath;

    public int orientation;

    public int bucketId;

    public String caption;

    public long selectedTime;

    public LocalImage() {
    }

    /**
     * The same file turned the same way is the same image (PostFeedService2 matches uploads made
     * while composing against the images of the final post this way).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalImage)) {
            return false;
        }
        LocalImage other = (LocalImage) o;
        return orientation == other.orientation
                && (filePath == null ? other.filePath == null : filePath.equals(other.filePath));
    }

    @Override
    public int hashCode() {
        return 31 * (filePath == null ? 0 : filePath.hashCode()) + orientation;
    }

    @Override
    public int compareTo(LocalImage another) {
        return Long.compare(selectedTime, another.selectedTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeInt(orientation);
        dest.writeInt(bucketId);
        dest.writeString(caption);
        dest.writeLong(selectedTime);
    }

    public static final Creator<LocalImage> CREATOR = new Creator<LocalImage>() {
        @Override
        public LocalImage createFromParcel(Parcel in) {
            LocalImage image = new LocalImage();
            image.filePath = in.readString();
            image.orientation = in.readInt();
            image.bucketId = in.readInt();
            image.caption = in.readString();
            image.selectedTime = in.readLong();
            return image;
        }

        @Override
        public LocalImage[] newArray(int size) {
            return new LocalImage[size];
        }
    };
}
