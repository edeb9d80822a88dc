/*
 * Shows a list of restaurant photos from the launching Intent, either as one fragment or as a
 * swipeable pager. onCreate binds the toolbar and overlay views, then reads the list. A single
 * photo goes into a frame; longer lists go into a ViewPager that starts at the requested index and
 * can show an "n/total" title. enterFullScreen, which is also the FullScreenCallBack entry point,
 * runs on every resume: it shows the overlay and dims the system bars.
 */
package com.garrorix.app.ui.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.garrorix.app.R;
import com.garrorix.app.data.api.model.RestaurantPhoto;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.DepthPageTransformer;
import com.garrorix.app.ui.custom.photoview.HackyViewPager;
import com.garrorix.app.ui.photos.adapter.ImageGalleryAdapter;
import com.garrorix.app.ui.photos.fragment.ScalableImageFragment;
import com.garrorix.app.ui.photos.fragment.ScalableImageFragment$FullScreenCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片的滑动显示
 */
public class ImageGalleryActivity extends GarrorixActivity
        implements ScalableImageFragment$FullScreenCallBack {

    private View immersiveView;
    private View overlayView;
    private boolean isFullScreen = false;

    private ArrayList<RestaurantPhoto> photos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        immersiveView = findViewById(R.id.layout_immersive);
        overlayView = findViewById(R.id.layout_overlay);
        // Empty title by default; a page counter replaces it only when the title extra is set.
        setTitle("");
        loadPhotos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once in onCreate, so the overlay and dimmed bars are set
        // again after returning to the activity.
        enterFullScreen();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void loadPhotos() {
        Intent intent = getIntent();
        photos = (ArrayList<RestaurantPhoto>) intent.getSerializableExtra(Intents.EXTRA_IMAGE_LIST);
        // A missing list leaves both containers untouched; an empty list goes to the pager.
        if (photos != null) {
            if (photos.size() == 1) {
                showSinglePhoto(photos.get(0));
            } else {
                showPhotoPager(photos);
            }
        }
    }

    private void showSinglePhoto(RestaurantPhoto photo) {
        Intent intent = getIntent();
        boolean hasTitle = intent.getBooleanExtra(Intents.EXTRA_HAS_TITLE, false);
        if (hasTitle) {
            setTitle("1/1");
        }

        // Hides the pager and shows the frame, so only the single fragment is visible.
        findViewById(R.id.view_pager).setVisibility(View.GONE);
        findViewById(R.id.frame_single_image).setVisibility(View.VISIBLE);
        ScalableImageFragment fragment = ScalableImageFragment.newInstance(photo);
        getFragmentManager().beginTransaction().replace(R.id.frame_single_image, fragment)
                .commit();
    }

    private void showPhotoPager(final List<RestaurantPhoto> photos) {
        ViewPager viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        Intent intent = getIntent();
        int currentItem = intent.getIntExtra(Intents.EXTRA_IMAGE_INDEX, 0);
        // Negative indexes and indexes above the list size reset to 0.
        if (currentItem < 0 || currentItem > photos.size()) {
            currentItem = 0;
        }

        // The adapter must be set before setCurrentItem; ViewPager ignores the index while it has
        // no adapter.
        viewPager.setAdapter(new ImageGalleryAdapter(getFragmentManager(), photos));
        viewPager.setCurrentItem(currentItem);

        boolean hasTitle = intent.getBooleanExtra(Intents.EXTRA_HAS_TITLE, false);
        if (hasTitle) {
            final int pageCount = photos.size();
            // Reads the pager's position after setCurrentItem; e.g. index 2 of 5 photos shows 3/5.
            setTitle((viewPager.getCurrentItem() + 1) + "/" + pageCount);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Updated on each scroll callback; position is zero-based, hence the +1.
                    setTitle((position + 1) + "/" + pageCount);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    public void enterFullScreen() {
        overlayView.setVisibility(View.VISIBLE);
        // LOW_PROFILE dims the status and navigation bars without hiding them; setting it replaces
        // any other system UI flags on this view.
        immersiveView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

}
