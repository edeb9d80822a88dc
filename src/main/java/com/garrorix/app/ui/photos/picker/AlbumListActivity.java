/*
 * Photo picker, first step: lists the device's photo albums (MediaStore buckets) with how many of
 * their photos are selected. An album opens ImageGridActivity; the selection travels both ways as
 * an ArrayList<LocalImage> under "extra_image_list" and is returned to the caller with RESULT_OK.
 */
package com.garrorix.app.ui.photos.picker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.app.R;
import com.garrorix.app.ui.base.GarrorixActivity;
import com.garrorix.app.ui.base.ItemBaseAdapter;
import com.garrorix.app.ui.images.AlbumSet;
import com.garrorix.app.ui.images.ImageSet;
import com.garrorix.app.ui.photos.data.LocalImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * selectedImages is the one selection across all albums. Each album screen gets a copy of it, and
 * the returned list replaces it whole; it also survives recreation through onSaveInstanceState.
 */
public class AlbumListActivity extends GarrorixActivity implements AdapterView.OnItemClickListener {

    /**
     * These extra keys are shared with ImageGridActivity, which reads and writes the same names.
     */
    public static final String EXTRA_IMAGE_LIST = "extra_image_list";
    public static final String EXTRA_BUCKET_ID = "extra_bucket_id";
    public static final String EXTRA_BUCKET_NAME = "extra_bucket_name";
    public static final String EXTRA_DONE = "extra_done";
    /**
     * The grid enforces this limit when photos are ticked; here it only appears in the done label.
     */
    public static final int MAX_IMAGES = 9;

    private static final int REQUEST_GRID = 1;

    @Inject
    Picasso picasso;

    /**
     * Each LocalImage in this list carries the bucketId the grid stamped on it, and countSelected
     * relies on that.
     */
    private ArrayList<LocalImage> selectedImages;
    private AlbumAdapter adapter;
    private Button doneButton;

    /**
     * MediaStore's BUCKET_ID of a folder is the hash of its lower-cased path.
     */
    public static int getBucketId(String path) {
        return path.toLowerCase().hashCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        setTitle("选择相册");
        setHomeAsUpEnabled(true);

        // Saved state wins over the launch intent, so changes made after launch survive a
        // rotation. The null fallback means the rest of the class never needs a null check.
        if (savedInstanceState != null) {
            selectedImages = savedInstanceState.getParcelableArrayList(EXTRA_IMAGE_LIST);
        } else {
            selectedImages = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_LIST);
        }
        if (selectedImages == null) {
            selectedImages = new ArrayList<LocalImage>();
        }

        ListView listView = (ListView) findViewById(R.id.list_album);
        listView.setEmptyView(findViewById(R.id.text_album_empty));
        adapter = new AlbumAdapter(loadAlbums());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        doneButton = (Button) findViewById(R.id.button_picker_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnImages();
            }
        });
        // The label is set once the list exists, so it starts as, for example, "完成(0/9)".
        updateDoneButton();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(EXTRA_IMAGE_LIST, selectedImages);
    }

    /**
     * This makes one pass over all external images, newest first. The LinkedHashMap keeps albums
     * in the order they first appear, so the album with the most recent photo comes first. Each
     * album's image list is newest first too, which makes item 0 its newest photo, used as the
     * cover.
     */
    private List<AlbumSet> loadAlbums() {
        Map<Integer, AlbumSet> albums = new LinkedHashMap<Integer, AlbumSet>();
        String[] projection = {
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_TAKEN};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        // The query can return null; the list then stays empty and the list view shows its empty
        // view.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int bucketId = cursor.getInt(0);
                    AlbumSet album = albums.get(bucketId);
                    if (album == null) {
                        album = new AlbumSet(bucketId, cursor.getString(1));
                        albums.put(bucketId, album);
                    }
                    album.getImageList().add(new ImageSet(cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getLong(4)));
                }
            } finally {
                // The cursor is closed in finally, so a failing row still releases it.
                cursor.close();
            }
        }
        return new ArrayList<AlbumSet>(albums.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The current selection goes to the grid so it can show ticks from other albums and count
        // them against MAX_IMAGES.
        AlbumSet album = adapter.getItem(position);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(EXTRA_BUCKET_ID, album.getBucketId());
        intent.putExtra(EXTRA_BUCKET_NAME, album.getBucketName());
        intent.putParcelableArrayListExtra(EXTRA_IMAGE_LIST, selectedImages);
        startActivityForResult(intent, REQUEST_GRID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid returns RESULT_OK from back, up and done. Any other ending, such as
        // RESULT_CANCELED, leaves the selection as it was.
        if (requestCode == REQUEST_GRID && resultCode == RESULT_OK && data != null) {
            ArrayList<LocalImage> images = data.getParcelableArrayListExtra(EXTRA_IMAGE_LIST);
            if (images != null) {
                selectedImages = images;
            }
            // With done set, the same list goes straight back to this picker's caller, and the
            // refresh below is skipped.
            if (data.getBooleanExtra(EXTRA_DONE, false)) {
                returnImages();
                return;
            }
            // The refresh is needed because the per-album selected counts in the rows come from
            // selectedImages at bind time.
            adapter.notifyDataSetChanged();
            updateDoneButton();
        }
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selectedImages.size() + "/" + MAX_IMAGES + ")");
    }

    /**
     * This returns RESULT_OK even when the list is empty, so callers can tell "picked nothing"
     * apart from a cancel.
     */
    private void returnImages() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_IMAGE_LIST, selectedImages);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * This is a linear scan, run once per bound row; with at most 9 selected it stays cheap. For
     * example, 3 picks in one album make that row read "120（已选3）".
     */
    private int countSelected(int bucketId) {
        int count = 0;
        for (LocalImage image : selectedImages) {
            if (image.bucketId == bucketId) {
                count++;
            }
        }
        return count;
    }

    class AlbumAdapter extends ItemBaseAdapter<AlbumSet> {

        AlbumAdapter(List<AlbumSet> albums) {
            super(AlbumListActivity.this, albums);
        }

        @Override
        public View newView(int position, View convertView) {
            return getInflater().inflate(R.layout.layout_album_item, null);
        }

        @Override
        public void bindView(int position, View convertView) {
            AlbumSet album = getItem(position);
            ImageView cover = (ImageView) convertView.findViewById(R.id.image_icon);
            TextView title = (TextView) convertView.findViewById(R.id.image_title);
            TextView count = (TextView) convertView.findViewById(R.id.textview_count);

            title.setText(album.getBucketName());
            int selected = countSelected(album.getBucketId());
            String countText = String.valueOf(album.getImageList().size());
            count.setText(selected > 0 ? countText + "（已选" + selected + "）" : countText);
            // The cover is the album's newest image; resize gives Picasso the target size in
            // pixels, so it decodes a small bitmap instead of the full photo.
            if (!album.getImageList().isEmpty()) {
                Uri uri = Uri.fromFile(new File(album.getImageList().get(0).getPath()));
                int size = getResources().getDimensionPixelSize(R.dimen.picker_album_cover_size);
                picasso.load(uri).resize(size, size).centerCrop().placeholder(R.color.image_placeholder).into(cover);
            }
        }
    }
}
