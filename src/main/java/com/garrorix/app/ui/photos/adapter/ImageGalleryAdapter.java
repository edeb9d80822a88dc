/*
 * Pages of the photo viewer: one ScalableImageFragment per photo.
 */
package com.garrorix.app.ui.photos.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.ui.photos.fragment.ScalableImageFragment;

import java.util.List;

/**
 * FragmentStatePagerAdapter creates a page fragment only when the pager asks getItem for it, and
 * may destroy off-screen pages while keeping their saved state.
 */
public class ImageGalleryAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is held by reference; if the caller changes it, getCount and getItem change with
     * it, and the pager has to be told.
     */
    private final List<RestaurantPhoto> photos;

    public ImageGalleryAdapter(FragmentManager fm, List<RestaurantPhoto> photos) {
        super(fm);
        this.photos = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return ScalableImageFragment.newInstance(photos.get(position));
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
