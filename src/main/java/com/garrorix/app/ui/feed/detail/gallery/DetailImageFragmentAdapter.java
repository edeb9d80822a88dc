/*
 * Pager adapter that makes one DetailImageFragment per image URL. Each page gets the full list and
 * its own URL, so it can tell whether it is the first image and open the photo viewer at its own
 * position.
 */
package com.garrorix.app.ui.feed.detail.gallery;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentStatePagerAdapter;

import com.garrorix.app.data.GarrorixCollections;

import java.util.List;

public class DetailImageFragmentAdapter extends FragmentStatePagerAdapter {

  private List<String> imageUrls = GarrorixCollections.newArrayList();

  public DetailImageFragmentAdapter(List<String> imageUrls, FragmentManager fm) {
    super(fm);
    // A null or empty list leaves the empty default in place, so getCount returns 0 instead of
    // failing. A non-empty list is kept by reference and not copied.
    if (GarrorixCollections.isNotEmpty(imageUrls)) {
      this.imageUrls = imageUrls;
    }
  }

  @Override public Fragment getItem(int position) {
    // A new array is built each time a page is created, and position must be below getCount.
    return DetailImageFragment.newInstance(imageUrls.toArray(new String[0]), imageUrls.get
        (position));
  }

  @Override public int getCount() {
    return imageUrls.size();
  }
}
