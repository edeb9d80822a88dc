/*
 * Lets the user page through selected local images, delete some and send the remaining list back.
 * The image list and start position come from the intent. The same list object is shared with
 * LocalFragmentAdapter, so a deletion through the adapter changes it. onPageSelected tracks the
 * current index and page text, and onDeleteItem or onDone finish with the list under
 * "extra_image_list".
 */
package com.garrorix.app.ui.magicimage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.custom.photoview.HackyViewPager;
import com.garrorix.app.ui.photos.data.LocalImage;

import java.util.ArrayList;

/**
 * 已选图片预览查看
 */
public class LocalImageGalleryActivity extends GarrorixActivity implements OnPageChangeListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private ViewPager viewPager;
    private LocalFragmentAdapter adapter;

    private TextView pageIndicator;
    private ArrayList<LocalImage> images = new ArrayList<>();
    private int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_gallery);
        images = getIntent().getParcelableArrayListExtra("extra_image_list");
        initViews();
    }

    /**
     * init views
     */
    private void initViews() {
        viewPager = (HackyViewPager) findViewById(R.id.activity_magic_image_gallery_hackyViewPager);
        adapter = new LocalFragmentAdapter(images, getFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        pageIndicator = (TextView) findViewById(R.id.tv_page_indicator);
        // The page text always starts at the first page, e.g. "1/5" for five images.
        pageIndicator.setText("1/" + adapter.getCount());

        int position = getIntent().getIntExtra("position", -1);
        // The default of -1, or any index past the end, leaves the pager on its first page.
        if (position >= 0 && position < images.size()) {
            viewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes without calling setResult, so the caller gets RESULT_CANCELED and keeps
                // its own selection.
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onDeleteItem(View view) {
        // Deletes the image on the current page. Example: with three images, deleting index 1
        // leaves two and the text reads "2/2".
        adapter.removeImage(currentPosition);
        images = adapter.getImages();
        updatePageText(currentPosition + 1, adapter.getCount());
        // Deleting the last image returns an empty list and finishes; an empty selection counts as
        // a valid result.
        if (adapter.getCount() <= 0) {
            returnImages(new ArrayList<LocalImage>());
        }
        adapter.notifyDataSetChanged();
    }


    public void onDone(View view) {
        // 更新图片
        updateImages(adapter.getImages());
    }

    private void returnImages(ArrayList<LocalImage> images) {
        Intent data = new Intent();
        // The result uses the same key as the incoming list, so the caller reads the edited list
        // the same way it sent it.
        data.putParcelableArrayListExtra("extra_image_list", images);
        setResult(RESULT_OK, data);
        finish();
    }


    private void updateImages(ArrayList<LocalImage> images) {
        this.images = images;
        returnImages(this.images);
    }

    private void updatePageText(int current, int total) {
        String pageIndicatorText = current + "/" + adapter.getCount();
        pageIndicator.setText(pageIndicatorText);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ignore
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore
    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting index 2 of five pages shows "3/5".
        currentPosition = position;
        updatePageText(position + 1, adapter.getCount());
    }
}
