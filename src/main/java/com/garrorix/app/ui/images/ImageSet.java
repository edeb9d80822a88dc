/*
 * Describes one picked image by bucket name, file name and path, along with when it was taken,
 * when it was selected, and a rotation option. Hashing and equality use only the bucket name, name
 * and path. Ordering uses the selection time, so sorting a selection lists images in the order
 * they were picked.
 */
package com.garrorix.app.ui.images;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 包括图片的相册名，文件名，路径等信息
 */
public class ImageSet implements Serializable, Comparable<ImageSet> {

    private static final long serialVersionUID = 3683054924197284937L;

    /**
     * Both this initializer and the constructor create an option, so every instance starts with
     * zero degrees rather than null.
     */
    private RBImageOption imageOption = new RBImageOption();
    private String bucketName;
    private String name;
    private String path;
    private long dateTaken;
    private long selectedTime;

    public ImageSet(String bucketName, String name, String path, long dateTaken) {
        this.bucketName = bucketName;
        this.name = name;
        this.path = path;
        this.dateTaken = dateTaken;
        imageOption = new RBImageOption();
        // Selection time defaults to construction time in milliseconds; setSelectedTime can
        // overwrite it.
        selectedTime = System.currentTimeMillis();
    }

    public void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public boolean ifNeedToRewrite() {
        // True only when the bucket name equals a fixed album name. TextUtils.equals makes a null
        // bucket name return false instead of throwing.
        return TextUtils.equals(bucketName, "garrorix");
    }

    public void setImageOption(RBImageOption imageOption) {
        this.imageOption = imageOption;
    }

    public RBImageOption getImageOption() {
        return imageOption;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination of the three identity fields, with null counted as
        // zero. These are the same fields that equals compares.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((bucketName == null) ? 0 : bucketName.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return prime * result + ((path == null) ? 0 : path.hashCode());
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        final ImageSet other = (ImageSet) obj;
        if (bucketName == null) {
            if (other.bucketName != null)
                return false;
        } else if (!bucketName.equals(other.bucketName))
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (path == null) {
            return other.path == null;
        } else
            return path.equals(other.path);
    }

    @Override
    public int compareTo(ImageSet another) {
        // A null argument sorts after this image.
        if (another == null) {
            return -1;
        }
        return compareTimes(getSelectedTime(),
                another.getSelectedTime());
    }

    /**
     * Returns the sign of the difference without subtracting, so no long-to-int overflow can
     * occur. For example, times 100 and 250 give -1, and equal times give 0.
     */
    private int compareTimes(long timeDate1, long timeDate2) {
        if (timeDate1 < timeDate2) {
            return -1;
        } else if (timeDate1 == timeDate2) {
            return 0;
        } else {
            return 1;
        }
    }


}
