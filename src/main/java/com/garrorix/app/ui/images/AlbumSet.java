/*
 * Holds one photo album: its bucket id and name, the images it contains, and the subset of them
 * currently selected. Two albums are equal when both id and name match. Hashing uses only the id,
 * so equal albums always share a hash.
 */
package com.garrorix.app.ui.images;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 包括相册id，相册名等相册信息
 */
public class AlbumSet implements Serializable {

    private static final long serialVersionUID = 7824503126129449795L;
    //相册id
    private int bucketId;
    //相册名字
    private String bucketName;
    //相册包括的图片
    private List<ImageSet> imageList;
    //从相册中选中的图片
    private HashSet<ImageSet> selectedImages;


    /**
     * Starts with an empty image list and an empty selection. The getters return these collections
     * themselves, so callers fill them directly.
     */
    public AlbumSet(int bucketId, String bucketName) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.imageList = new ArrayList<ImageSet>();
        selectedImages = new HashSet<ImageSet>();
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public List<ImageSet> getImageList() {
        return imageList;
    }

    public int getSelectedCount(){
        return selectedImages.size();
    }

    public HashSet<ImageSet> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Replaces the selection set as a whole; getSelectedCount then reports the size of the new
     * set.
     */
    public void setSelectedImages(HashSet<ImageSet> selectedImages) {
        this.selectedImages = selectedImages;
    }

    @Override
    public int hashCode() {
        return bucketId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final AlbumSet other = (AlbumSet) obj;
        if (bucketId != other.bucketId) {
            return false;
        }
        // A null name matches only another null name.
        if (bucketName == null) {
            return other.bucketName == null;
        } else
            return bucketName.equals(other.bucketName);
    }
}
