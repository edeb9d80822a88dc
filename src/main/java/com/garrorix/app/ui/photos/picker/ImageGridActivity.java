/*
 * Photo picker, second step: a grid of one album's photos where photos are ticked on and off (at
 * most AlbumListActivity.MAX_IMAGES in all). Back returns the changed selection to the album list;
 * the done button returns it with EXTRA_DONE so the album list finishes too.
 */
package com.garrorix.app.ui.photos.picker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The grid edits its own copy of the selection and always finishes with RESULT_OK: back and up
 * send the list with done false, and the done button sends it with done true. Each tap either
 * toggles one photo or is refused at the limit.
 */
public class ImageGridActivity extends GarrorixActivity implements AdapterView.OnItemClickListener {

    @Inject
    Picasso picasso;

    /**
     * The bucketId arrives from the album list, or is 0 when missing. It filters the query and is
     * stamped on every loaded image, so the album list can count picks per album.
     */
    private int bucketId;
    private ArrayList<LocalImage> selectedImages;
    private ImageGridAdapter adapter;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_grid);
        setHomeAsUpEnabled(true);

        bucketId = getIntent().getIntExtra(AlbumListActivity.EXTRA_BUCKET_ID, 0);
        setTitle(getIntent().getStringExtra(AlbumListActivity.EXTRA_BUCKET_NAME));
        // Saved state wins over the intent, so ticks made before a rotation are kept.
        if (savedInstanceState != null) {
            selectedImages = savedInstanceState.getParcelableArrayList(AlbumListActivity.EXTRA_IMAGE_LIST);
        } else {
            selectedImages = getIntent().getParcelableArrayListExtra(AlbumListActivity.EXTRA_IMAGE_LIST);
        }
        if (selectedImages == null) {
            selectedImages = new ArrayList<LocalImage>();
        }

        GridView gridView = (GridView) findViewById(R.id.imagegrid);
        adapter = new ImageGridAdapter(loadImages());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        doneButton = (Button) findViewById(R.id.button_picker_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnImages(true);
            }
        });
        updateDoneButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(AlbumListActivity.EXTRA_IMAGE_LIST, selectedImages);
    }

    /**
     * This loads only the images whose BUCKET_ID matches, newest first. orientation stays 0, and
     * selectedTime stays 0 until the photo is picked.
     */
    private List<LocalImage> loadImages() {
        List<LocalImage> images = new ArrayList<LocalImage>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[]{String.valueOf(bucketId)}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    LocalImage image = new LocalImage();
                    image.filePath = cursor.getString(0);
                    image.caption = cursor.getString(1);
                    image.bucketId = bucketId;
                    images.add(image);
                }
            } finally {
                cursor.close();
            }
        }
        return images;
    }

    /**
     * This matches on filePath alone, not LocalImage.equals, which would also require equal
     * orientations. It returns -1 when the photo is not selected.
     */
    private int indexOfSelected(LocalImage image) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).filePath.equals(image.filePath)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A tap on a selected photo removes it. At the limit a tap on a new photo only shows a toast,
     * so 9 stays 9, while a tap on one of the 9 brings it down to 8. Otherwise the photo is
     * stamped with the current time, so compareTo orders picks by when they were made, and is then
     * added.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalImage image = adapter.getItem(position);
        int index = indexOfSelected(image);
        if (index >= 0) {
            selectedImages.remove(index);
        } else if (selectedImages.size() >= AlbumListActivity.MAX_IMAGES) {
            Toast.makeText(getApplicationContext(), "一次只能上传9张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            image.selectedTime = System.currentTimeMillis();
            selectedImages.add(image);
        }
        adapter.notifyDataSetChanged();
        updateDoneButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back and returns the edits instead of dropping them.
        if (item.getItemId() == android.R.id.home) {
            returnImages(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never yields RESULT_CANCELED and the album list always gets
        // the edited list.
        returnImages(false);
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selectedImages.size() + "/" + AlbumListActivity.MAX_IMAGES + ")");
    }

    /**
     * The done flag tells the album list whether to finish as well (true) or just refresh (false).
     */
    private void returnImages(boolean done) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(AlbumListActivity.EXTRA_IMAGE_LIST, selectedImages);
        data.putExtra(AlbumListActivity.EXTRA_DONE, done);
        setResult(RESULT_OK, data);
        finish();
    }

    class ImageGridAdapter extends ItemBaseAdapter<LocalImage> {

        ImageGridAdapter(List<LocalImage> images) {
            super(ImageGridActivity.this, images);
        }

        @Override
        public View newView(int position, View convertView) {
            return getInflater().inflate(R.layout.layout_grid_image_item, null);
        }

        @Override
        public void bindView(int position, View view) {
            LocalImage image = getItem(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_imageview);
            View selectedView = view.findViewById(R.id.item_selected_imageview);
            // The tick is recomputed from selectedImages on every bind, so notifyDataSetChanged
            // after a toggle is enough to update it.
            selectedView.setVisibility(indexOfSelected(image) >= 0 ? View.VISIBLE : View.INVISIBLE);
            int size = getResources().getDimensionPixelSize(R.dimen.picker_grid_image_size);
            // This loads from the file path as a file Uri, resized to the cell size in pixels so
            // the grid decodes small bitmaps.
            picasso.load(Uri.fromFile(new File(image.filePath))).resize(size, size).centerCrop()
                    .placeholder(R.color.image_placeholder).into(imageView);
        }
    }
}
