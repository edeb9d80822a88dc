/*
 * Bundles a list of albums so they can be passed on as one serializable object. It also gathers
 * every album's selection, either as a list that keeps album order and duplicates, or as a set
 * that merges images that are equal across albums.
 */
package com.garrorix.app.ui.images;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AlbumSetWrapper implements Serializable {

    private static final long serialVersionUID = 5952229036514297270L;

    private List<AlbumSet> albumList;


    public AlbumSetWrapper() {
        this.albumList = new ArrayList<AlbumSet>();
    }

    /**
     * Stores the given list itself, so later changes to that list show up here.
     */
    public AlbumSetWrapper(List<AlbumSet> albumList) {
        this.albumList = albumList;
    }

    public List<AlbumSet> getAlbumList() {
        return albumList;
    }


    public List<ImageSet> getSelectedImageList() {
        List<ImageSet> imageList = new ArrayList<ImageSet>();
        for (AlbumSet albumSet : albumList) {
            imageList.addAll(albumSet.getSelectedImages());
        }
        return imageList;
    }


    public HashSet<ImageSet> getSelectedImageSet() {
        HashSet<ImageSet> imageSet = new HashSet<ImageSet>();
        for (AlbumSet albumSet : albumList) {
            imageSet.addAll(albumSet.getSelectedImages());
        }
        return imageSet;
    }

}
