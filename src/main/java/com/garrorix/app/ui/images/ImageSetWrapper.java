/*
 * Wraps a list of images so it can be passed on as one serializable object. It is built either by
 * copying a set's elements into a new list or by holding a caller's list directly.
 */
package com.garrorix.app.ui.images;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ImageSetWrapper implements Serializable {

    private static final long serialVersionUID = -8673059743060115314L;

    private List<ImageSet> imageList = new ArrayList<ImageSet>();

    /**
     * Elements are added in the set's iteration order, which a HashSet does not fix.
     */
    public ImageSetWrapper(HashSet<ImageSet> imageSet) {
        for (ImageSet image : imageSet) {
            imageList.add(image);
        }
    }

    public ImageSetWrapper(List<ImageSet> imageList) {
        this.imageList = imageList;
    }

    public void setImageList(List<ImageSet> imageList) {
        this.imageList = imageList;
    }

    public List<ImageSet> getImageSetList() {
        return imageList;
    }
}
