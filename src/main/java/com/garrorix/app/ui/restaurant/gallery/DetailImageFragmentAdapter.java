/*
 * Pager adapter with one DetailImageFragment page per photo. Each page receives the whole photo
 * list, the restaurant id and the URL of its own photo. A null list leaves the default empty list,
 * so the count is 0 and restaurantId stays 0.
 */
package com.garrorix.app.ui.restaurant.gallery;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.garrorix.app.data.api.model.RestaurantPhoto;

import java.util.ArrayList;
import java.util.List;

public class DetailImageFragmentAdapter extends FragmentStatePagerAdapter {
    private List<RestaurantPhoto> photos = new ArrayList<>();
    private long restaurantId;

    public DetailImageFragmentAdapter(List<RestaurantPhoto> images, long restaurantId, FragmentManager fm) {
        super(fm);
        // restaurantId is only set when images is non-null.
        if (images != null) {
            photos = images;
            this.restaurantId = restaurantId;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // The cast requires the constructor to have been given an ArrayList. The list is passed as
        // a Serializable so each page can forward it to the gallery.
        return DetailImageFragment.newInstance((ArrayList<RestaurantPhoto>) photos,
                                                restaurantId,
                                                photos.get(position).getImageUrl());
    }

    @Override
    public int getCount() {
        return photos.size();
    }
}
