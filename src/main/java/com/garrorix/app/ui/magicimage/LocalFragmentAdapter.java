/*
 * Pager adapter that makes one ImageDetailFragment per LocalImage in a list it shares with its
 * owner. removeImage deletes an entry and notifies the pager. getItemPosition then makes every
 * page rebuild from the shortened list.
 */
package com.garrorix.app.ui.magicimage;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.garrorix.app.ui.photos.data.LocalImage;

import java.util.ArrayList;

public class LocalFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor replaces this empty list with the caller's own list object, so removeImage
     * also changes the list the caller holds.
     */
    private ArrayList<LocalImage> images = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return createDetailFragment(position);
    }

    public LocalFragmentAdapter(ArrayList<LocalImage> images, FragmentManager fm) {
        super(fm);
        this.images = images;
    }


    public ImageDetailFragment createDetailFragment(int position) {
        return ImageDetailFragment.newInstance(images.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public ArrayList<LocalImage> getImages() {
        return images;
    }

    public void removeImage(int mPosition) {
        // An index outside the list, such as -1 or size(), is ignored and the pager is not
        // notified.
        if (mPosition >= 0 && mPosition < images.size()) {
            images.remove(mPosition);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
